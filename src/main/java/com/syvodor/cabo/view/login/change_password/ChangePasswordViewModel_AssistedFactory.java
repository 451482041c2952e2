/*
 * Builds a ChangePasswordViewModel from four providers: the Cabo, settings and chat repositories
 * plus a Context. The providers are stored at construction, and their values are only fetched
 * inside create, so nothing is resolved until a view model is requested.
 */
package com.syvodor.cabo.view.login.change_password;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import com.syvodor.cabo.DaggerMainApplication_HiltComponents_ApplicationC;
import com.syvodor.cabo.data.repository.CaboRepository;
import com.syvodor.cabo.data.repository.ChatRepository;
import com.syvodor.cabo.data.repository.SettingsRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class ChangePasswordViewModel_AssistedFactory implements ViewModelAssistedFactory<ChangePasswordViewModel> {
  public final Provider<CaboRepository> caboRepository;

  public final Provider<SettingsRepository> settingsRepository;

  public final Provider<ChatRepository> chatRepository;

  public final Provider<Context> context;

  /**
   * Marked for constructor injection; each SwitchingProvider argument is stored as a plain
   * Provider, so the fields hold providers, not resolved objects.
   */
  @Inject
  public ChangePasswordViewModel_AssistedFactory(
      DaggerMainApplication_HiltComponents_ApplicationC.SwitchingProvider caboRepository,
      DaggerMainApplication_HiltComponents_ApplicationC.SwitchingProvider settingsRepository,
      DaggerMainApplication_HiltComponents_ApplicationC.SwitchingProvider chatRepository,
      DaggerMainApplication_HiltComponents_ApplicationC.SwitchingProvider context) {
    this.caboRepository = caboRepository;
    this.settingsRepository = settingsRepository;
    this.chatRepository = chatRepository;
    this.context = context;
  }

  @NonNull
  @Override
  public final ViewModel create() {
    return new ChangePasswordViewModel(caboRepository.get(), settingsRepository.get(), chatRepository.get(), context.get());
  }
}
