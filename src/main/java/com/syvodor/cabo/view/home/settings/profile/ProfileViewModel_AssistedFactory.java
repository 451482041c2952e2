/*
 * Creates ProfileViewModel instances from three stored providers. The constructor keeps each
 * provider unresolved, and create calls get on all three only when a view model is requested.
 * Whether those calls yield shared or fresh instances depends on how each binding is scoped.
 */
package com.syvodor.cabo.view.home.settings.profile;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import com.syvodor.cabo.DaggerMainApplication_HiltComponents_ApplicationC;
import com.syvodor.cabo.data.remote.CaboRemoteDataSource;
import com.syvodor.cabo.data.repository.CaboRepository;
import com.syvodor.cabo.data.repository.SettingsRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class ProfileViewModel_AssistedFactory implements ViewModelAssistedFactory<ProfileViewModel> {
  public final Provider<CaboRepository> caboRepository;

  public final Provider<SettingsRepository> settingsRepository;

  public final Provider<CaboRemoteDataSource> caboRemoteDataSource;

  /**
   * Each argument is a SwitchingProvider from the application component, stored as a Provider of
   * the matching dependency type.
   */
  @Inject
  public ProfileViewModel_AssistedFactory(DaggerMainApplication_HiltComponents_ApplicationC.SwitchingProvider caboRepository,
            DaggerMainApplication_HiltComponents_ApplicationC.SwitchingProvider settingsRepository,
            DaggerMainApplication_HiltComponents_ApplicationC.SwitchingProvider caboRemoteDataSource) {
    this.caboRepository = caboRepository;
    this.settingsRepository = settingsRepository;
    this.caboRemoteDataSource = caboRemoteDataSource;
  }

  @Override
  @NonNull
  public final ViewModel create() {
    // Providers are resolved in constructor order (CaboRepository, SettingsRepository, then
    // CaboRemoteDataSource), so reordering either side breaks the call.
    return new ProfileViewModel(caboRepository.get(), settingsRepository.get(), caboRemoteDataSource.get());
  }
}
