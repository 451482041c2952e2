/*
 * Builds a RegistrationViewModel from five injected providers. The @Inject constructor stores
 * them, and each create call takes one value from every provider and passes them to the view model
 * constructor.
 */
package com.syvodor.cabo.view.registration;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import com.syvodor.cabo.DaggerMainApplication_HiltComponents_ApplicationC;
import com.syvodor.cabo.data.repository.CaboRepository;
import com.syvodor.cabo.data.repository.ChatRepository;
import com.syvodor.cabo.data.repository.DobRepository;
import com.syvodor.cabo.data.repository.SettingsRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class RegistrationViewModel_AssistedFactory implements ViewModelAssistedFactory<RegistrationViewModel> {
  public final Provider<CaboRepository> caboRepository;

  public final Provider<ChatRepository> chatRepository;

  public final Provider<DobRepository> dobRepository;

  public final Provider<SettingsRepository> settingsRepository;

  public final Provider<Context> context;

  /**
   * Each argument is a SwitchingProvider but is kept only through the Provider interface, so
   * create depends on get() alone.
   */
  @Inject
  public RegistrationViewModel_AssistedFactory(DaggerMainApplication_HiltComponents_ApplicationC.SwitchingProvider caboRepository,
      DaggerMainApplication_HiltComponents_ApplicationC.SwitchingProvider chatRepository,
      DaggerMainApplication_HiltComponents_ApplicationC.SwitchingProvider dobRepository,
      DaggerMainApplication_HiltComponents_ApplicationC.SwitchingProvider settingsRepository,
      DaggerMainApplication_HiltComponents_ApplicationC.SwitchingProvider context) {
    this.caboRepository = caboRepository;
    this.chatRepository = chatRepository;
    this.dobRepository = dobRepository;
    this.settingsRepository = settingsRepository;
    this.context = context;
  }

  @Override
  @NonNull
  public final ViewModel create() {
    // Values are fetched per create call, not at construction. Argument order must match
    // RegistrationViewModel's constructor: cabo, chat, dob, settings, context.
    return new RegistrationViewModel(caboRepository.get(), chatRepository.get(), dobRepository.get(), settingsRepository.get(), context.get());
  }
}
