/*
 * Implements the retained component: it keeps one lazily made retained lifecycle object and
 * creates activity component builders that share the singleton component and this instance.
 */
package app.navigation;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
    public final SingletonComponentImpl singletonImpl;

    public final ActivityRetainedComponentImpl self = this;

    /**
     * Wrapped in DoubleCheck, so the lifecycle is created on the first get and the same object is
     * returned after that.
     */
    public Provider activityRetainedLifecycleProvider;

    public ActivityRetainedComponentImpl(SingletonComponentImpl singletonImpl) {
        this.singletonImpl = singletonImpl;
        // Must run in the constructor so that the provider exists before
        // getActivityRetainedLifecycle is called.
        initialize();
    }

    private void initialize() {
        this.activityRetainedLifecycleProvider = DoubleCheck.provider(new ActivityRetainedLifecycleProvider());
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) activityRetainedLifecycleProvider.get();
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new activitybuilders.ActivityComponentBuilderImpl(singletonImpl, self, 0);
    }
}
