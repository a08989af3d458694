/*
 * Builds LoginViewModel objects for Dagger from two providers, one for ApiService and one for
 * TokenManager. Each get() call fetches from both providers and hands the values to newInstance,
 * which calls the constructor, so every call yields a new view model.
 */
package com.torsator.online.ui.login;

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
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider apiServiceProvider;

  private final Provider tokenManagerProvider;

  public LoginViewModel_Factory(Provider apiServiceProvider,
      Provider tokenManagerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public LoginViewModel get() {
    // Both providers are raw, so a provider of the wrong type surfaces here as ClassCastException.
    // The arguments follow newInstance's order, service first and token manager second.
    return newInstance((ApiService) apiServiceProvider.get(), (TokenManager) tokenManagerProvider.get());
  }

  public static LoginViewModel_Factory create(Provider apiServiceProvider,
      Provider tokenManagerProvider) {
    return new LoginViewModel_Factory(apiServiceProvider, tokenManagerProvider);
  }

  public static LoginViewModel newInstance(ApiService apiService, TokenManager tokenManager) {
    return new LoginViewModel(apiService, tokenManager);
  }
}
