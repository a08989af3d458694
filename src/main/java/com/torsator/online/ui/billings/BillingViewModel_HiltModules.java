package com.torsator.online.ui.billings;

/**
 * Hilt's modules for BillingViewModel. KeyModule gives the key under which ViewModelComponentImpl's
 * map holds its provider.
 */
public final class BillingViewModel_HiltModules {
  private BillingViewModel_HiltModules() {}

  public static final class KeyModule {
    private KeyModule() {}

    public static String provide() {
      return "com.torsator.online.ui.billings.BillingViewModel";
    }
  }
}
