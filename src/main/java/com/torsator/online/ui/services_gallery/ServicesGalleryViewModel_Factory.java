/*
 * Builds ServicesGalleryViewModel objects for Dagger from a provider of ApiService. Each get()
 * call asks the provider for a service and passes it to newInstance, which calls the constructor,
 * so every call yields a new view model. create() and the constructor only store the provider.
 */
package com.torsator.online.ui.services_gallery;

import com.torsator.online.data.network.ApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServicesGalleryViewModel_Factory implements Factory<ServicesGalleryViewModel> {
  private final Provider apiServiceProvider;

  public ServicesGalleryViewModel_Factory(Provider apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ServicesGalleryViewModel get() {
    // The provider is raw, so a provider of the wrong type fails here with ClassCastException
    // rather than when the factory is built.
    return newInstance((ApiService) apiServiceProvider.get());
  }

  public static ServicesGalleryViewModel_Factory create(Provider apiServiceProvider) {
    return new ServicesGalleryViewModel_Factory(apiServiceProvider);
  }

  public static ServicesGalleryViewModel newInstance(ApiService apiService) {
    return new ServicesGalleryViewModel(apiService);
  }
}
