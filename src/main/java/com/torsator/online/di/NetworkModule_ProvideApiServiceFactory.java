/*
 * Produces the ApiService binding. It takes a Retrofit instance from its provider and delegates to
 * NetworkModule's provideApiService, and the static provideApiService lets callers skip the
 * factory object. The Retrofit it consumes is the type built by
 * NetworkModule_ProvideRetrofitFactory.
 */
package com.torsator.online.di;

import com.torsator.online.data.network.ApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideApiServiceFactory implements Factory<ApiService> {
  private final Provider retrofitProvider;

  public NetworkModule_ProvideApiServiceFactory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    // This does no caching. Each call fetches Retrofit again and runs the module method again.
    return provideApiService((Retrofit) retrofitProvider.get());
  }

  public static NetworkModule_ProvideApiServiceFactory create(Provider retrofitProvider) {
    return new NetworkModule_ProvideApiServiceFactory(retrofitProvider);
  }

  public static ApiService provideApiService(Retrofit retrofit) {
    // The module's result goes through a null check, so a null ApiService from NetworkModule
    // throws a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideApiService(retrofit));
  }
}
