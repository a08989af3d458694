package com.torsator.online.ui.home;

/**
 * Hilt's modules for HomeViewModel. KeyModule gives the key under which ViewModelComponentImpl's
 * map holds its provider.
 */
public final class HomeViewModel_HiltModules {
  private HomeViewModel_HiltModules() {}

  public static final class KeyModule {
    private KeyModule() {}

    public static String provide() {
      return "com.torsator.online.ui.home.HomeViewModel";
    }
  }
}
