/*
 * Builds ExpensesViewModel objects for Dagger from a provider of ApiService. Each get() call asks
 * the provider for a service and passes it to newInstance, which calls the constructor, so every
 * call yields a new view model. create() and the constructor only store the provider.
 */
package com.torsator.online.ui.expenses;

import com.torsator.online.data.network.ApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ExpensesViewModel_Factory implements Factory<ExpensesViewModel> {
  private final Provider apiServiceProvider;

  public ExpensesViewModel_Factory(Provider apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ExpensesViewModel get() {
    // The provider is raw, so a provider of the wrong type fails here with ClassCastException
    // rather than when the factory is built.
    return newInstance((ApiService) apiServiceProvider.get());
  }

  public static ExpensesViewModel_Factory create(Provider apiServiceProvider) {
    return new ExpensesViewModel_Factory(apiServiceProvider);
  }

  public static ExpensesViewModel newInstance(ApiService apiService) {
    return new ExpensesViewModel(apiService);
  }
}
