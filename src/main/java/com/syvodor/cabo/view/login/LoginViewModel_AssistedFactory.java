/*
 * Builds LoginViewModel for the androidx Hilt view-model integration. It holds one provider per
 * dependency and resolves them only when create is called. Each create call asks every provider
 * again, so the view model receives whatever each provider hands out at that moment.
 */
package com.syvodor.cabo.view.login;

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

public final class LoginViewModel_AssistedFactory implements ViewModelAssistedFactory<LoginViewModel> {
   public final Provider<Context> applicationContext;
   public final Provider<AppDatabase> appDatabase;
   public final Provider<CaboRepository> caboRepository;
   public final Provider<ChatRepository> chatRepository;
   public final Provider<SettingsRepository> settingsRepository;

   /**
    * Parameters arrive in a different order from the field declarations; each is stored under its
    * matching name, and create passes them on in the LoginViewModel constructor's order.
    */
   @Inject
   public LoginViewModel_AssistedFactory(DaggerMainApplication_HiltComponents_ApplicationC.SwitchingProvider caboRepository,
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
      // Java evaluates the arguments left to right, so the three repositories are resolved before
      // the database and the application context.
      return new LoginViewModel(this.caboRepository.get(), this.settingsRepository.get(), this.chatRepository.get(), this.appDatabase.get(), this.applicationContext.get());
   }
}
