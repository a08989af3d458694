/*
 * Creates each singleton-level object chosen by id, pulling its dependencies through the
 * component's providers, so the chain runs from API service to Retrofit to HTTP client to token
 * manager. SingletonComponentImpl wraps each of these providers in a caching provider.
 */
package app.navigation;

import com.torsator.online.data.local.TokenManager;
import com.torsator.online.data.network.AuthInterceptor;
import com.torsator.online.di.NetworkModule_ProvideApiServiceFactory;
import com.torsator.online.di.NetworkModule_ProvideOkHttpClientFactory;
import com.torsator.online.di.NetworkModule_ProvideRetrofitFactory;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class SingletonSwitchingProvider implements Provider<Object> {
    public final SingletonComponentImpl singletonImpl;

    public final int id;

    public SingletonSwitchingProvider(SingletonComponentImpl singletonImpl, int id) {
        this.singletonImpl = singletonImpl;
        this.id = id;
    }

    @Override
    public Object get() {
        // Example: id 1 asks retrofitProvider (id 2), which asks okHttpClientProvider (id 3),
        // which asks tokenManagerProvider (id 4); later calls are answered from the caches.
        switch (id) {
            case 0:
                return new NotificationWorkerAssistedFactory(this);
            case 1:
                return NetworkModule_ProvideApiServiceFactory.provideApiService((Retrofit) singletonImpl.retrofitProvider.get());
            case 2:
                return NetworkModule_ProvideRetrofitFactory.provideRetrofit((OkHttpClient) singletonImpl.okHttpClientProvider.get());
            case 3:
                return NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient(new AuthInterceptor((TokenManager) singletonImpl.tokenManagerProvider.get()));
            case 4:
                return new TokenManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.applicationContextModule));
            default:
            // Only ids 0 to 4 are assigned, and any other id fails fast.
            throw new AssertionError(id);
        }
    }
}
