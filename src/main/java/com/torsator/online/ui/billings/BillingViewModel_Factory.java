/*
 * Constructs BillingViewModel instances. It takes an ApiService from the held provider and passes
 * it to the view model's constructor, and the static helpers allow building the factory or the
 * view model directly.
 */
package com.torsator.online.ui.billings;

import com.torsator.online.data.network.ApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BillingViewModel_Factory implements Factory<BillingViewModel> {
  private final Provider apiServiceProvider;

  public BillingViewModel_Factory(Provider apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public BillingViewModel get() {
    // Each call fetches an ApiService and creates a separate BillingViewModel. The cast throws if
    // the raw provider yields another type.
    return newInstance((ApiService) apiServiceProvider.get());
  }

  public static BillingViewModel_Factory create(Provider apiServiceProvider) {
    return new BillingViewModel_Factory(apiServiceProvider);
  }

  public static BillingViewModel newInstance(ApiService apiService) {
    return new BillingViewModel(apiService);
  }
}
