/*
 * Creates SettingsViewModel instances, fetching each dependency from its provider at the moment of
 * creation. Dagger builds the factory through its @Inject constructor with five providers from the
 * application component. create calls get on each provider and passes the results to
 * SettingsViewModel in its constructor's parameter order.
 */
package com.syvodor.cabo.view.home.settings;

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

public final class SettingsViewModel_AssistedFactory implements ViewModelAssistedFactory<SettingsViewModel> {
    public final Provider<CaboRepository> caboRepository;

    public final Provider<ChatRepository> chatRepository;

    public final Provider<SettingsRepository> settingsRepository;

    public final Provider<AppDatabase> appDatabase;

    public final Provider<Context> applicationContext;

    /**
     * All five parameters share one declared type, so position alone ties each provider to its
     * field; swapping two would swap the dependencies.
     */
    @Inject
    public SettingsViewModel_AssistedFactory(DaggerMainApplication_HiltComponents_ApplicationC.SwitchingProvider caboRepository,
        DaggerMainApplication_HiltComponents_ApplicationC.SwitchingProvider chatRepository,
        DaggerMainApplication_HiltComponents_ApplicationC.SwitchingProvider settingsRepository,
        DaggerMainApplication_HiltComponents_ApplicationC.SwitchingProvider appDatabase,
        DaggerMainApplication_HiltComponents_ApplicationC.SwitchingProvider applicationContext) {
        this.caboRepository = caboRepository;
        this.chatRepository = chatRepository;
        this.settingsRepository = settingsRepository;
        this.appDatabase = appDatabase;
        this.applicationContext = applicationContext;
    }

    @Override
    @NonNull
    public final ViewModel create() {
        // Providers are queried on every call, so sharing of the repositories or database between
        // ViewModels depends on their bindings' scope; the argument order follows
        // SettingsViewModel's constructor.
        return new SettingsViewModel(caboRepository.get(), chatRepository.get(), settingsRepository.get(), appDatabase.get(), applicationContext.get());
    }
}
