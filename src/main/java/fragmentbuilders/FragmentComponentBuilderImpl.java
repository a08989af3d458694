/*
 * Implements Hilt's FragmentComponentBuilder: the constructor receives the parent singleton,
 * activity-retained and activity components. fragment() must run before build(), which checks that
 * the fragment was set and then creates FragmentComponentImpl from the three parents only; the
 * fragment itself is not passed on.
 */
package fragmentbuilders;

import androidx.fragment.app.Fragment;

import app.navigation.ActivityComponentImpl;
import app.navigation.ActivityRetainedComponentImpl;
import app.navigation.FragmentComponentImpl;
import app.navigation.SingletonComponentImpl;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Hilt must supply the fragment before build.
 */
public final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
    /**
     * The parent components are handed unchanged to each component that build() creates.
     */
    public final SingletonComponentImpl singletonImpl;

    public final ActivityRetainedComponentImpl activityRetainedImpl;

    public final ActivityComponentImpl activityImpl;

    /**
     * Null until fragment() runs, and build() rejects null.
     */
    public Fragment fragment;

    public FragmentComponentBuilderImpl(SingletonComponentImpl singletonImpl,
            ActivityRetainedComponentImpl activityRetainedImpl, ActivityComponentImpl activityImpl) {
        this.singletonImpl = singletonImpl;
        this.activityRetainedImpl = activityRetainedImpl;
        this.activityImpl = activityImpl;
    }

    @Override
    public FragmentComponentBuilderImpl fragment(Fragment fragmentParam) {
        // checkNotNull throws NullPointerException on null, so the field only ever holds a real
        // fragment. Returning this allows chained calls.
        this.fragment = Preconditions.checkNotNull(fragmentParam);
        return this;
    }

    @Override
    public FragmentComponent build() {
        // Throws IllegalStateException naming Fragment if fragment() was never called.
        Preconditions.checkBuilderRequirement(fragment, Fragment.class);
        // Each call to build() creates a new component.
        return new FragmentComponentImpl(singletonImpl, activityRetainedImpl, activityImpl);
    }
}
