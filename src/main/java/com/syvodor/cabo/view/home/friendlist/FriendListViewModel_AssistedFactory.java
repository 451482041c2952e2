/*
 * Builds FriendListViewModel instances. The injected constructor stores three providers. Each
 * create() call asks every provider for its value at that moment and passes the three values to
 * the view model's constructor.
 */
package com.syvodor.cabo.view.home.friendlist;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import com.syvodor.cabo.DaggerMainApplication_HiltComponents_ApplicationC;
import com.syvodor.cabo.data.repository.CaboRepository;
import com.syvodor.cabo.data.repository.SettingsRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class FriendListViewModel_AssistedFactory implements ViewModelAssistedFactory<FriendListViewModel> {
  public final Provider<CaboRepository> caboRepository;

  public final Provider<SettingsRepository> settingsRepository;

  public final Provider<Context> context;

  /**
   * The SwitchingProvider arguments are kept only through the Provider interface, and nothing is
   * resolved until create runs.
   */
  @Inject
  public FriendListViewModel_AssistedFactory(DaggerMainApplication_HiltComponents_ApplicationC.SwitchingProvider caboRepository,
      DaggerMainApplication_HiltComponents_ApplicationC.SwitchingProvider settingsRepository,
      DaggerMainApplication_HiltComponents_ApplicationC.SwitchingProvider context) {
    this.caboRepository = caboRepository;
    this.settingsRepository = settingsRepository;
    this.context = context;
  }

  @NonNull
  @Override
  public final ViewModel create() {
    // The argument order must match FriendListViewModel's constructor: repository, then settings
    // repository, then context.
    return new FriendListViewModel(caboRepository.get(), settingsRepository.get(), context.get());
  }
}
