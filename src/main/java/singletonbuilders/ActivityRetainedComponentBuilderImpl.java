/*
 * Implements Hilt's ActivityRetainedComponentBuilder. savedStateHandleHolder() must be called
 * before build(). build() only checks that the holder is set and then creates
 * ActivityRetainedComponentImpl from the singleton component alone.
 */
package singletonbuilders;

import app.navigation.ActivityRetainedComponentImpl;
import app.navigation.SingletonComponentImpl;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Preconditions;

/**
 * Hilt must supply the saved state handle holder before build.
 */
public final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {
    public final SingletonComponentImpl singletonImpl;

    public final int id;

    /**
     * Null until savedStateHandleHolder() runs, and build() rejects null.
     */
    public SavedStateHandleHolder savedStateHandleHolder;

    public ActivityRetainedComponentBuilderImpl(SingletonComponentImpl singletonImpl, int id) {
        this.singletonImpl = singletonImpl;
        this.id = id;
    }

    @Override
    public ActivityRetainedComponentBuilderImpl savedStateHandleHolder(SavedStateHandleHolder holder) {
        // Throws NullPointerException on a null holder. Returning this allows chained calls.
        this.savedStateHandleHolder = Preconditions.checkNotNull(holder);
        return this;
    }

    @Override
    public ActivityRetainedComponent build() {
        // Throws IllegalStateException naming SavedStateHandleHolder if the holder was never set.
        Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
        // The holder is only checked here; it is not passed to the new component.
        return new ActivityRetainedComponentImpl(singletonImpl);
    }
}
