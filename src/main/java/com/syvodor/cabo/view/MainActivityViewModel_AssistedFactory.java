/*
 * Builds MainActivityViewModel on demand. The constructor stores five providers, and create pulls
 * a value from each at call time and passes them in the order the MainActivityViewModel
 * constructor expects.
 */
package com.syvodor.cabo.view;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import com.syvodor.cabo.DaggerMainApplication_HiltComponents_ApplicationC;
import com.syvodor.cabo.data.remote.CaboRemoteDataSource;
import com.syvodor.cabo.data.repository.CaboRepository;
import com.syvodor.cabo.data.repository.ChatRepository;
import com.syvodor.cabo.data.repository.SettingsRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class MainActivityViewModel_AssistedFactory implements ViewModelAssistedFactory<MainActivityViewModel> {
    public final Provider<ChatRepository> chatRepository;
    public final Provider<CaboRepository> caboRepository;
    public final Provider<CaboRemoteDataSource> caboRemoteDataSource;
    public final Provider<SettingsRepository> settingsRepository;
    public final Provider<Context> applicationContext;

    /**
     * Each SwitchingProvider is stored without being resolved, so nothing is fetched until create
     * runs; the parameters come in the order caboRepository, settingsRepository, chatRepository,
     * caboRemoteDataSource, applicationContext.
     */
    @Inject
    public MainActivityViewModel_AssistedFactory(
        DaggerMainApplication_HiltComponents_ApplicationC.SwitchingProvider caboRepository,
        DaggerMainApplication_HiltComponents_ApplicationC.SwitchingProvider settingsRepository,
        DaggerMainApplication_HiltComponents_ApplicationC.SwitchingProvider chatRepository,
        DaggerMainApplication_HiltComponents_ApplicationC.SwitchingProvider caboRemoteDataSource,
        DaggerMainApplication_HiltComponents_ApplicationC.SwitchingProvider applicationContext) {
        this.caboRepository = caboRepository;
        this.settingsRepository = settingsRepository;
        this.chatRepository = chatRepository;
        this.caboRemoteDataSource = caboRemoteDataSource;
        this.applicationContext = applicationContext;
    }

    @Override
    @NonNull
    public final ViewModel create() {
        // Each call invokes get on all five providers, so whether instances are shared between
        // ViewModels depends on what the providers return, not on this class.
        return new MainActivityViewModel(caboRepository.get(), settingsRepository.get(), chatRepository.get(), caboRemoteDataSource.get(), applicationContext.get());
    }
}
