/*
 * Supplies AuthInterceptor objects. It fetches a TokenManager from the held provider and hands it
 * to the AuthInterceptor constructor, so every interceptor depends on whatever the TokenManager
 * binding returns.
 */
package com.torsator.online.data.network;

import com.torsator.online.data.local.TokenManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthInterceptor_Factory implements Factory<AuthInterceptor> {
  private final Provider tokenManagerProvider;

  public AuthInterceptor_Factory(Provider tokenManagerProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public AuthInterceptor get() {
    // The raw provider is untyped, so this cast throws ClassCastException if it returns something
    // other than a TokenManager. No instance is reused, and each call builds a new interceptor.
    return newInstance((TokenManager) tokenManagerProvider.get());
  }

  public static AuthInterceptor_Factory create(Provider tokenManagerProvider) {
    return new AuthInterceptor_Factory(tokenManagerProvider);
  }

  public static AuthInterceptor newInstance(TokenManager tokenManager) {
    return new AuthInterceptor(tokenManager);
  }
}
