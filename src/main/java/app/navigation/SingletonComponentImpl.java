/*
 * Holds the application-wide providers for the token manager, HTTP client, Retrofit, API service
 * and notification worker factory, each backed by a SingletonSwitchingProvider with its own id.
 * Child components reach these providers through this instance, so they all share one token
 * manager and one API service.
 */
package app.navigation;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import java.util.Collections;
import java.util.Set;

public final class SingletonComponentImpl extends SingletonComponentBase {
    public final ApplicationContextModule applicationContextModule;

    public final SingletonComponentImpl self = this;

    public Provider tokenManagerProvider;

    public Provider okHttpClientProvider;

    public Provider retrofitProvider;

    public Provider apiServiceProvider;

    /**
     * Supplies NotificationWorker's assisted factory. HiltApplicationBase maps NotificationWorker to
     * this provider.
     */
    public Provider notificationWorkerFactoryProvider;

    public SingletonComponentImpl(
            ApplicationContextModule applicationContextModuleParam) {
        this.applicationContextModule = applicationContextModuleParam;
        initialize();
    }

    private void initialize() {
        // DoubleCheck makes each of these four a thread-safe single instance. Each switching
        // provider reads the other fields only when get is called, so the order of assignment does
        // not matter as long as all of them are set before the first get.
        this.tokenManagerProvider = DoubleCheck.provider(new SingletonSwitchingProvider(this, 4));
        this.okHttpClientProvider = DoubleCheck.provider(new SingletonSwitchingProvider(this, 3));
        this.retrofitProvider = DoubleCheck.provider(new SingletonSwitchingProvider(this, 2));
        this.apiServiceProvider = DoubleCheck.provider(new SingletonSwitchingProvider(this, 1));
        // SingleCheck also caches one value, but without locking, so concurrent first calls may
        // each create a factory.
        this.notificationWorkerFactoryProvider = SingleCheck.provider(new SingletonSwitchingProvider(this, 0));
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        // Empty set: no module contributes a value that would disable the fragment context fix.
        return Collections.emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new singletonbuilders.ActivityRetainedComponentBuilderImpl(self, 0);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        return new singletonbuilders.ServiceComponentBuilderImpl(self);
    }
}
