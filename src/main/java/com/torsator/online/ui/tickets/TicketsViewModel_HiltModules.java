package com.torsator.online.ui.tickets;

/**
 * Hilt's modules for TicketsViewModel. KeyModule gives the key under which ViewModelComponentImpl's
 * map holds its provider.
 */
public final class TicketsViewModel_HiltModules {
  private TicketsViewModel_HiltModules() {}

  public static final class KeyModule {
    private KeyModule() {}

    public static String provide() {
      return "com.torsator.online.ui.tickets.TicketsViewModel";
    }
  }
}
