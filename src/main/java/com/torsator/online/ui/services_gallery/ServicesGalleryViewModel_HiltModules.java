package com.torsator.online.ui.services_gallery;

/**
 * Hilt's modules for ServicesGalleryViewModel. KeyModule gives the key under which ViewModelComponentImpl's
 * map holds its provider.
 */
public final class ServicesGalleryViewModel_HiltModules {
  private ServicesGalleryViewModel_HiltModules() {}

  public static final class KeyModule {
    private KeyModule() {}

    public static String provide() {
      return "com.torsator.online.ui.services_gallery.ServicesGalleryViewModel";
    }
  }
}
