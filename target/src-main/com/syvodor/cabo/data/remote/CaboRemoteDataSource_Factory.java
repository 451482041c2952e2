package com.syvodor.cabo.data.remote;

import com.syvodor.cabo.data.repository.SettingsRepository;

import javax.inject.Provider;

/**
 * Provider that builds a new CaboRemoteDataSource on every get(). It caches nothing, so sharing an
 * instance is up to whatever wraps it.
 */
public final class CaboRemoteDataSource_Factory implements Provider<CaboRemoteDataSource> {
  private final Provider<CaboService> caboServiceProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public CaboRemoteDataSource_Factory(Provider<CaboService> caboServiceProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.caboServiceProvider = caboServiceProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public CaboRemoteDataSource get() {
    // Both providers are called on each get(), in the constructor's argument order.
    return newInstance(caboServiceProvider.get(), settingsRepositoryProvider.get());
  }

  public static CaboRemoteDataSource_Factory create(Provider<CaboService> caboServiceProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new CaboRemoteDataSource_Factory(caboServiceProvider, settingsRepositoryProvider);
  }

  public static CaboRemoteDataSource newInstance(CaboService caboService,
      SettingsRepository settingsRepository) {
    return new CaboRemoteDataSource(caboService, settingsRepository);
  }
}
