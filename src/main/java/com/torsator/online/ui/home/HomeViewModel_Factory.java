/*
 * Builds HomeViewModel objects for Dagger from two providers, one for ApiService and one for
 * TokenManager. Each get() call fetches from both providers and hands the values to newInstance,
 * which calls the constructor, so every call yields a new view model.
 */
package com.torsator.online.ui.home;

import com.torsator.online.data.local.TokenManager;
import com.torsator.online.data.network.ApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider apiServiceProvider;

  private final Provider tokenManagerProvider;

  public HomeViewModel_Factory(Provider apiServiceProvider,
      Provider tokenManagerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public HomeViewModel get() {
    // Both providers are raw, so a provider of the wrong type surfaces here as ClassCastException.
    // The arguments follow newInstance's order, service first and token manager second.
    return newInstance((ApiService) apiServiceProvider.get(), (TokenManager) tokenManagerProvider.get());
  }

  public static HomeViewModel_Factory create(Provider apiServiceProvider,
      Provider tokenManagerProvider) {
    return new HomeViewModel_Factory(apiServiceProvider, tokenManagerProvider);
  }

  public static HomeViewModel newInstance(ApiService apiService, TokenManager tokenManager) {
    return new HomeViewModel(apiService, tokenManager);
  }
}
