/*
 * Creates LanguageSelectionViewModel instances from injected providers of a Context, the settings
 * repository and the translation repository. Construction only stores the providers; create
 * resolves them and passes them in that same order to a new view model on each call.
 */
package com.syvodor.cabo.view.language_selection;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import com.syvodor.cabo.DaggerMainApplication_HiltComponents_ApplicationC;
import com.syvodor.cabo.data.repository.SettingsRepository;
import com.syvodor.cabo.data.repository.TranslationRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class LanguageSelectionViewModel_AssistedFactory implements ViewModelAssistedFactory<LanguageSelectionViewModel> {
  public final Provider<Context> context;

  public final Provider<SettingsRepository> settingsRepository;

  public final Provider<TranslationRepository> translationRepository;

  /**
   * The three parameters share one type, so their order alone matches each one to its field.
   */
  @Inject
  public LanguageSelectionViewModel_AssistedFactory(DaggerMainApplication_HiltComponents_ApplicationC.SwitchingProvider context,
      DaggerMainApplication_HiltComponents_ApplicationC.SwitchingProvider settingsRepository,
      DaggerMainApplication_HiltComponents_ApplicationC.SwitchingProvider translationRepository) {
    this.context = context;
    this.settingsRepository = settingsRepository;
    this.translationRepository = translationRepository;
  }

  @Override
  @NonNull
  public final ViewModel create() {
    return new LanguageSelectionViewModel(context.get(), settingsRepository.get(), translationRepository.get());
  }
}
