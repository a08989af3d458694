/*
 * Builds TokenManager objects for the dependency graph. It takes an application Context from the
 * supplied provider and passes it to the TokenManager constructor. The static create and
 * newInstance methods let a component build the factory, or the object directly, without the
 * other.
 */
package com.torsator.online.data.local;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class TokenManager_Factory implements Factory<TokenManager> {
  private final Provider contextProvider;

  public TokenManager_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TokenManager get() {
    // Nothing is cached here. Each get call asks the provider for a Context and constructs a fresh
    // TokenManager, and the cast fails if the raw provider yields anything else.
    return newInstance((Context) contextProvider.get());
  }

  public static TokenManager_Factory create(Provider contextProvider) {
    return new TokenManager_Factory(contextProvider);
  }

  public static TokenManager newInstance(Context context) {
    return new TokenManager(context);
  }
}
