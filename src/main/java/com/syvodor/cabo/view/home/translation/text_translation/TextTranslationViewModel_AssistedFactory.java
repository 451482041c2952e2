/*
 * Creates TextTranslationViewModel instances from six injected providers: translation, token,
 * settings and cabo repositories, an Android Context, and a second token repository provider. The
 * constructor only stores them, and nothing is resolved until create runs, which builds a new view
 * model on every call.
 */
package com.syvodor.cabo.view.home.translation.text_translation;

import android.content.Context;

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

public final class TextTranslationViewModel_AssistedFactory implements ViewModelAssistedFactory<TextTranslationViewModel> {
  public final Provider<TranslationRepository> translationRepository;

  public final Provider<SyvodorTokenRepository> syvodorTokenRepository;

  public final Provider<SettingsRepository> settingsRepository;

  /**
   * The Context is taken from a provider, so the view model receives whatever Context the
   * component binds, resolved at create time.
   */
  public final Provider<Context> context;

  public final Provider<CaboRepository> caboRepository;

  /**
   * Same type as syvodorTokenRepository, so swapping the two compiles without error.
   */
  public final Provider<SyvodorTokenRepository> tokenRepository;

  /**
   * All six parameters share one type, so callers must keep this positional order; swapping any
   * two compiles and gives the view model the wrong dependency.
   */
  @Inject
  public TextTranslationViewModel_AssistedFactory(DaggerMainApplication_HiltComponents_ApplicationC.SwitchingProvider translationRepository,
      DaggerMainApplication_HiltComponents_ApplicationC.SwitchingProvider syvodorTokenRepository,
      DaggerMainApplication_HiltComponents_ApplicationC.SwitchingProvider settingsRepository,
      DaggerMainApplication_HiltComponents_ApplicationC.SwitchingProvider context,
      DaggerMainApplication_HiltComponents_ApplicationC.SwitchingProvider caboRepository,
      DaggerMainApplication_HiltComponents_ApplicationC.SwitchingProvider tokenRepository) {
    this.translationRepository = translationRepository;
    this.syvodorTokenRepository = syvodorTokenRepository;
    this.settingsRepository = settingsRepository;
    this.context = context;
    this.caboRepository = caboRepository;
    this.tokenRepository = tokenRepository;
  }

  /**
   * Calls get() on every provider each time. Arguments follow the view model constructor's order,
   * and the two SyvodorTokenRepository values go second and sixth.
   */
  @Override
  @NonNull
  public final ViewModel create() {
    return new TextTranslationViewModel(translationRepository.get(), syvodorTokenRepository.get(), settingsRepository.get(), context.get(), caboRepository.get(), tokenRepository.get());
  }
}
