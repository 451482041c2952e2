/*
 * Builds a ResetPasswordViewModel from providers for the Cabo repository, the settings repository
 * and a Context. The providers are kept as fields and only read inside create, so the dependencies
 * are resolved when a view model is requested, not when the factory is built.
 */
package com.syvodor.cabo.view.login.forgot_password.reset_password;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import com.syvodor.cabo.DaggerMainApplication_HiltComponents_ApplicationC;
import com.syvodor.cabo.data.repository.CaboRepository;
import com.syvodor.cabo.data.repository.SettingsRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class ResetPasswordViewModel_AssistedFactory implements ViewModelAssistedFactory<ResetPasswordViewModel> {
  public final Provider<CaboRepository> caboRepository;

  public final Provider<SettingsRepository> settingsRepository;

  public final Provider<Context> context;

  /**
   * Marked for constructor injection; each SwitchingProvider argument is stored as a Provider of
   * the matching type.
   */
  @Inject
  public ResetPasswordViewModel_AssistedFactory(DaggerMainApplication_HiltComponents_ApplicationC.SwitchingProvider caboRepository,
      DaggerMainApplication_HiltComponents_ApplicationC.SwitchingProvider settingsRepository,
      DaggerMainApplication_HiltComponents_ApplicationC.SwitchingProvider context) {
    this.caboRepository = caboRepository;
    this.settingsRepository = settingsRepository;
    this.context = context;
  }

  @NonNull
  @Override
  public final ViewModel create() {
    // Reads all three providers on each call, in constructor order, and passes the results to the
    // view model.
    return new ResetPasswordViewModel(caboRepository.get(), settingsRepository.get(), context.get());
  }
}
