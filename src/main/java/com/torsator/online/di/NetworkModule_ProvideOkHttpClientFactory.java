/*
 * Builds the OkHttpClient binding from an AuthInterceptor. get pulls the interceptor from its
 * provider, and provideOkHttpClient passes it to NetworkModule. The OkHttpClient type returned
 * here is what the provider of NetworkModule_ProvideRetrofitFactory must supply.
 */
package com.torsator.online.di;

import com.torsator.online.data.network.AuthInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

import dagger.internal.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider authInterceptorProvider;

  public NetworkModule_ProvideOkHttpClientFactory(Provider authInterceptorProvider) {
    this.authInterceptorProvider = authInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The cast fails with ClassCastException if the raw provider yields a different type. Every
    // call asks NetworkModule for a new client.
    return provideOkHttpClient((AuthInterceptor) authInterceptorProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(
      Provider authInterceptorProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(authInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(AuthInterceptor authInterceptor) {
    // A null client from the module method is rejected here with a NullPointerException, so
    // dependents never receive null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClient(authInterceptor));
  }
}
