package com.torsator.online.ui.incidents;

/**
 * Hilt's modules for IncidentsViewModel. KeyModule gives the key under which ViewModelComponentImpl's
 * map holds its provider.
 */
public final class IncidentsViewModel_HiltModules {
  private IncidentsViewModel_HiltModules() {}

  public static final class KeyModule {
    private KeyModule() {}

    public static String provide() {
      return "com.torsator.online.ui.incidents.IncidentsViewModel";
    }
  }
}
