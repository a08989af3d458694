package com.torsator.online.ui.expenses;

/**
 * Hilt's modules for ExpensesViewModel. KeyModule gives the key under which ViewModelComponentImpl's
 * map holds its provider.
 */
public final class ExpensesViewModel_HiltModules {
  private ExpensesViewModel_HiltModules() {}

  public static final class KeyModule {
    private KeyModule() {}

    public static String provide() {
      return "com.torsator.online.ui.expenses.ExpensesViewModel";
    }
  }
}
