package com.syvodor.cabo.data.repository;

import android.content.Context;

import javax.inject.Provider;

/**
 * Provider for ChatRepository. The repository holds whichever Context the context binding
 * supplies.
 */
public final class ChatRepository_Factory implements Provider<ChatRepository> {
  private final Provider<CaboRepository> caboRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<Context> contextProvider;

  public ChatRepository_Factory(Provider<CaboRepository> caboRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider, Provider<Context> contextProvider) {
    this.caboRepositoryProvider = caboRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ChatRepository get() {
    // CaboRepository comes through its provider, so it is whatever instance that binding returns,
    // whether shared or new.
    return newInstance(caboRepositoryProvider.get(), settingsRepositoryProvider.get(), contextProvider.get());
  }

  public static ChatRepository_Factory create(Provider<CaboRepository> caboRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider, Provider<Context> contextProvider) {
    return new ChatRepository_Factory(caboRepositoryProvider, settingsRepositoryProvider, contextProvider);
  }

  public static ChatRepository newInstance(CaboRepository caboRepository,
      SettingsRepository settingsRepository, Context context) {
    return new ChatRepository(caboRepository, settingsRepository, context);
  }
}
