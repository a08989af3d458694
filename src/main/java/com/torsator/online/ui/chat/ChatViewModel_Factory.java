/*
 * Builds ChatViewModel objects. It pulls an ApiService from its provider and hands it to the
 * ChatViewModel constructor, and the static methods create the factory or the view model without
 * one another.
 */
package com.torsator.online.ui.chat;

import com.torsator.online.data.network.ApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatViewModel_Factory implements Factory<ChatViewModel> {
  private final Provider apiServiceProvider;

  public ChatViewModel_Factory(Provider apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ChatViewModel get() {
    // No instance is shared between calls, and every get yields a new ChatViewModel. The cast
    // fails if the provider returns a non-ApiService.
    return newInstance((ApiService) apiServiceProvider.get());
  }

  public static ChatViewModel_Factory create(Provider apiServiceProvider) {
    return new ChatViewModel_Factory(apiServiceProvider);
  }

  public static ChatViewModel newInstance(ApiService apiService) {
    return new ChatViewModel(apiService);
  }
}
