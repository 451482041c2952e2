/*
 * Builds a TranslationViewModel on demand from four repository providers handed to its injected
 * constructor. The constructor only stores the providers. create resolves them and passes them in
 * the order cabo, token, translation, settings. Whether two view models share a repository
 * instance depends on those providers, not on this class.
 */
package com.syvodor.cabo.view.home.translation;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import com.syvodor.cabo.DaggerMainApplication_HiltComponents_ApplicationC;
import com.syvodor.cabo.data.remote.network.token.SyvodorTokenRepository;
import com.syvodor.cabo.data.repository.CaboRepository;
import com.syvodor.cabo.data.repository.SettingsRepository;
import com.syvodor.cabo.data.repository.TranslationRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class TranslationViewModel_AssistedFactory implements ViewModelAssistedFactory<TranslationViewModel> {
  public final Provider<CaboRepository> caboRepository;

  public final Provider<SyvodorTokenRepository> tokenRepository;

  public final Provider<TranslationRepository> translationRepository;

  public final Provider<SettingsRepository> settingsRepository;

  /**
   * All four parameters have one type, so only their position decides which field each fills; the
   * assignments compile because SwitchingProvider is usable as a Provider.
   */
  @Inject
  public TranslationViewModel_AssistedFactory(DaggerMainApplication_HiltComponents_ApplicationC.SwitchingProvider caboRepository,
      DaggerMainApplication_HiltComponents_ApplicationC.SwitchingProvider tokenRepository,
      DaggerMainApplication_HiltComponents_ApplicationC.SwitchingProvider translationRepository,
      DaggerMainApplication_HiltComponents_ApplicationC.SwitchingProvider settingsRepository) {
    this.caboRepository = caboRepository;
    this.tokenRepository = tokenRepository;
    this.translationRepository = translationRepository;
    this.settingsRepository = settingsRepository;
  }

  @Override
  @NonNull
  public final ViewModel create() {
    // Nothing is cached here: two create calls return two separate view models.
    return new TranslationViewModel(caboRepository.get(), tokenRepository.get(), translationRepository.get(), settingsRepository.get());
  }
}
