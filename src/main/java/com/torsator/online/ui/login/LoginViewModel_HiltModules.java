package com.torsator.online.ui.login;

/**
 * Hilt's modules for LoginViewModel. KeyModule gives the key under which ViewModelComponentImpl's
 * map holds its provider.
 */
public final class LoginViewModel_HiltModules {
  private LoginViewModel_HiltModules() {}

  public static final class KeyModule {
    private KeyModule() {}

    public static String provide() {
      return "com.torsator.online.ui.login.LoginViewModel";
    }
  }
}
