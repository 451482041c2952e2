/*
 * Builds a ForgotPasswordViewModel whose only dependency is the Cabo repository, held as a
 * provider until a view model is requested.
 */
package com.syvodor.cabo.view.login.forgot_password;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import com.syvodor.cabo.DaggerMainApplication_HiltComponents_ApplicationC;
import com.syvodor.cabo.data.repository.CaboRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class ForgotPasswordViewModel_AssistedFactory implements ViewModelAssistedFactory<ForgotPasswordViewModel> {
  public final Provider<CaboRepository> caboRepository;

  @Inject
  public ForgotPasswordViewModel_AssistedFactory(DaggerMainApplication_HiltComponents_ApplicationC.SwitchingProvider caboRepository) {
    this.caboRepository = caboRepository;
  }

  @NonNull
  @Override
  public final ViewModel create() {
    // Fetches the repository from its provider on each call and hands it to a new view model.
    return new ForgotPasswordViewModel(caboRepository.get());
  }
}
