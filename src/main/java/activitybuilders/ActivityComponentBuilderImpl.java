/*
 * Builds the activity-scoped component for one activity. The caller first passes the activity
 * through activity(). build() then checks that it was set and creates an ActivityComponentImpl
 * from the singleton and retained components given to the constructor.
 */
package activitybuilders;

import android.app.Activity;

import app.navigation.ActivityComponentImpl;
import app.navigation.ActivityRetainedComponentImpl;
import app.navigation.SingletonComponentImpl;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Hilt must supply the activity before build.
 */
public final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
    public final SingletonComponentImpl singletonImpl;

    public final ActivityRetainedComponentImpl activityRetainedImpl;

    public final int id;

    public Activity activity;

    public ActivityComponentBuilderImpl(SingletonComponentImpl singletonImpl,
            ActivityRetainedComponentImpl activityRetainedImpl, int id) {
        this.singletonImpl = singletonImpl;
        this.activityRetainedImpl = activityRetainedImpl;
        this.id = id;
    }

    @Override
    public ActivityComponentBuilderImpl activity(Activity activityParam) {
        // A null activity fails here at once, not later in build(). Returning this lets the call
        // chain straight into build().
        this.activity = Preconditions.checkNotNull(activityParam);
        return this;
    }

    @Override
    public ActivityComponent build() {
        // Throws if activity() was never called, so a component can't be built before its activity
        // is known.
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityComponentImpl(singletonImpl, activityRetainedImpl);
    }
}
