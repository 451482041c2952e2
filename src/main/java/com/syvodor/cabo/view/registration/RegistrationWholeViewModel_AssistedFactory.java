/*
 * Creates RegistrationWholeViewModel instances from five stored providers. The injected
 * constructor keeps the providers, and create reads each one on every call and hands the values to
 * the view model constructor in a fixed order.
 */
package com.syvodor.cabo.view.registration;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import com.syvodor.cabo.DaggerMainApplication_HiltComponents_ApplicationC;
import com.syvodor.cabo.data.local.AppDatabase;
import com.syvodor.cabo.data.repository.CaboRepository;
import com.syvodor.cabo.data.repository.ChatRepository;
import com.syvodor.cabo.data.repository.SettingsRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class RegistrationWholeViewModel_AssistedFactory implements ViewModelAssistedFactory<RegistrationWholeViewModel> {
  public final Provider<CaboRepository> caboRepository;

  public final Provider<SettingsRepository> settingsRepository;

  public final Provider<ChatRepository> chatRepository;

  public final Provider<AppDatabase> appDatabase;

  public final Provider<Context> applicationContext;

  /**
   * Parameters are matched to fields by name, so their order here does not have to follow the view
   * model's constructor.
   */
  @Inject
  public RegistrationWholeViewModel_AssistedFactory(DaggerMainApplication_HiltComponents_ApplicationC.SwitchingProvider caboRepository,
      DaggerMainApplication_HiltComponents_ApplicationC.SwitchingProvider settingsRepository,
      DaggerMainApplication_HiltComponents_ApplicationC.SwitchingProvider chatRepository,
      DaggerMainApplication_HiltComponents_ApplicationC.SwitchingProvider appDatabase,
      DaggerMainApplication_HiltComponents_ApplicationC.SwitchingProvider applicationContext) {
    this.caboRepository = caboRepository;
    this.settingsRepository = settingsRepository;
    this.chatRepository = chatRepository;
    this.appDatabase = appDatabase;
    this.applicationContext = applicationContext;
  }

  @Override
  @NonNull
  public final ViewModel create() {
    // No provider is read until a view model is requested. The order passed is cabo, settings,
    // chat, database, application context, which must match RegistrationWholeViewModel's
    // parameters.
    return new RegistrationWholeViewModel(caboRepository.get(), settingsRepository.get(), chatRepository.get(), appDatabase.get(), applicationContext.get());
  }
}
