package com.syvodor.cabo.data.remote.network.token;

import com.syvodor.cabo.data.repository.SettingsRepository;

import javax.inject.Provider;

/**
 * Builds a new SyvodorTokenRepository on each get(). SettingsRepository is taken from its provider
 * at that moment, not when the factory is created.
 */
public final class SyvodorTokenRepository_Factory implements Provider<SyvodorTokenRepository> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public SyvodorTokenRepository_Factory(Provider<SettingsRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public SyvodorTokenRepository get() {
    return newInstance(settingsRepositoryProvider.get());
  }

  public static SyvodorTokenRepository_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new SyvodorTokenRepository_Factory(settingsRepositoryProvider);
  }

  public static SyvodorTokenRepository newInstance(SettingsRepository settingsRepository) {
    return new SyvodorTokenRepository(settingsRepository);
  }
}
