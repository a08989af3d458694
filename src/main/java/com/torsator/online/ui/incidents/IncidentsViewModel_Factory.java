/*
 * Builds IncidentsViewModel objects for Dagger from a provider of ApiService. Each get() call asks
 * the provider for a service and passes it to newInstance, which calls the constructor, so every
 * call yields a new view model. create() and the constructor only store the provider.
 */
package com.torsator.online.ui.incidents;

import com.torsator.online.data.network.ApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IncidentsViewModel_Factory implements Factory<IncidentsViewModel> {
  private final Provider apiServiceProvider;

  public IncidentsViewModel_Factory(Provider apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public IncidentsViewModel get() {
    // The provider is raw, so a provider of the wrong type fails here with ClassCastException
    // rather than when the factory is built.
    return newInstance((ApiService) apiServiceProvider.get());
  }

  public static IncidentsViewModel_Factory create(Provider apiServiceProvider) {
    return new IncidentsViewModel_Factory(apiServiceProvider);
  }

  public static IncidentsViewModel newInstance(ApiService apiService) {
    return new IncidentsViewModel(apiService);
  }
}
