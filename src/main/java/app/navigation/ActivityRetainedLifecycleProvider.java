/*
 * Delegates every get to the library factory for the retained lifecycle;
 * ActivityRetainedComponentImpl wraps this provider in DoubleCheck, so it runs at most once per
 * component.
 */
package app.navigation;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.internal.Provider;

public final class ActivityRetainedLifecycleProvider implements Provider<Object> {
    @Override
    public Object get() {
        return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
    }
}
