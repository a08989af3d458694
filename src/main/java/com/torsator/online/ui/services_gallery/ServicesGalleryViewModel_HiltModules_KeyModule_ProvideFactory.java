/*
 * Supplies the String that the qualifier puts into Hilt's view-model key set for
 * ServicesGalleryViewModel. get() and provide() both return
 * ServicesGalleryViewModel_HiltModules.KeyModule.provide() after
 * Preconditions.checkNotNullFromProvides, which throws if it is null. create() returns one shared
 * factory.
 */
package com.torsator.online.ui.services_gallery;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ServicesGalleryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ServicesGalleryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ServicesGalleryViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built when this holder is first initialized, on the first create() call. Class
   * initialization makes it a single object for all callers, and the private constructor keeps the
   * holder itself from being instantiated.
   */
  public static final class InstanceHolder {
    private static final ServicesGalleryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ServicesGalleryViewModel_HiltModules_KeyModule_ProvideFactory();

    public static ServicesGalleryViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {}
  }
}
