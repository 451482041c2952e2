package com.syvodor.cabo.data.repository;

import com.syvodor.cabo.data.remote.network.token.SyvodorTokenRepository;
import com.syvodor.cabo.data.remote.translation.TranslationService;

import javax.inject.Provider;

/**
 * Provider for TranslationRepository with four dependencies. Two of them, CaboRepository and
 * SyvodorTokenRepository, have their own provider factories.
 */
public final class TranslationRepository_Factory implements Provider<TranslationRepository> {
  private final Provider<TranslationService> translationServiceProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<CaboRepository> caboRepositoryProvider;

  private final Provider<SyvodorTokenRepository> tokenRepositoryProvider;

  public TranslationRepository_Factory(
      Provider<TranslationService> translationServiceProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<CaboRepository> caboRepositoryProvider,
      Provider<SyvodorTokenRepository> tokenRepositoryProvider) {
    this.translationServiceProvider = translationServiceProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.caboRepositoryProvider = caboRepositoryProvider;
    this.tokenRepositoryProvider = tokenRepositoryProvider;
  }

  @Override
  public TranslationRepository get() {
    // If the CaboRepository binding is CaboRepository_Factory, this call also builds a fresh
    // CaboRepository along with its six dependencies.
    return newInstance(translationServiceProvider.get(), settingsRepositoryProvider.get(), caboRepositoryProvider.get(), tokenRepositoryProvider.get());
  }

  public static TranslationRepository_Factory create(
      Provider<TranslationService> translationServiceProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<CaboRepository> caboRepositoryProvider,
      Provider<SyvodorTokenRepository> tokenRepositoryProvider) {
    return new TranslationRepository_Factory(translationServiceProvider, settingsRepositoryProvider, caboRepositoryProvider, tokenRepositoryProvider);
  }

  public static TranslationRepository newInstance(TranslationService translationService,
      SettingsRepository settingsRepository, CaboRepository caboRepository,
      SyvodorTokenRepository tokenRepository) {
    return new TranslationRepository(translationService, settingsRepository, caboRepository, tokenRepository);
  }
}
