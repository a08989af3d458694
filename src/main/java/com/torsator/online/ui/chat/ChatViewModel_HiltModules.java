package com.torsator.online.ui.chat;

/**
 * Hilt's modules for ChatViewModel. KeyModule gives the key under which ViewModelComponentImpl's
 * map holds its provider.
 */
public final class ChatViewModel_HiltModules {
  private ChatViewModel_HiltModules() {}

  public static final class KeyModule {
    private KeyModule() {}

    public static String provide() {
      return "com.torsator.online.ui.chat.ChatViewModel";
    }
  }
}
