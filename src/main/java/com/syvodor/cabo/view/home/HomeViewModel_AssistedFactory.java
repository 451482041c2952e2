/*
 * Builds HomeViewModel from seven providers. The constructor stores them unresolved and create
 * calls get on each, so the repositories, token repository, database and context are fetched only
 * when the ViewModel is actually made.
 */
package com.syvodor.cabo.view.home;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import com.syvodor.cabo.DaggerMainApplication_HiltComponents_ApplicationC;
import com.syvodor.cabo.data.local.AppDatabase;
import com.syvodor.cabo.data.remote.network.token.SyvodorTokenRepository;
import com.syvodor.cabo.data.repository.CaboRepository;
import com.syvodor.cabo.data.repository.ChatRepository;
import com.syvodor.cabo.data.repository.SettingsRepository;
import com.syvodor.cabo.data.repository.TranslationRepository;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Fields are declared in a different order from the constructor parameters and the HomeViewModel
 * arguments, so matching must go by name, not position.
 */
public final class HomeViewModel_AssistedFactory implements ViewModelAssistedFactory<HomeViewModel> {
    public final Provider<CaboRepository> caboRepository;
    public final Provider<ChatRepository> chatRepository;
    public final Provider<SyvodorTokenRepository> syvodorTokenRepository;
    public final Provider<TranslationRepository> translationRepository;
    public final Provider<AppDatabase> appDatabase;
    public final Provider<SettingsRepository> settingsRepository;
    public final Provider<Context> context;

    /**
     * Parameters come in the same order that create passes values to HomeViewModel, and each
     * SwitchingProvider is stored without calling get.
     */
    @Inject
    public HomeViewModel_AssistedFactory(
        DaggerMainApplication_HiltComponents_ApplicationC.SwitchingProvider caboRepository,
        DaggerMainApplication_HiltComponents_ApplicationC.SwitchingProvider chatRepository,
        DaggerMainApplication_HiltComponents_ApplicationC.SwitchingProvider settingsRepository,
        DaggerMainApplication_HiltComponents_ApplicationC.SwitchingProvider context,
        DaggerMainApplication_HiltComponents_ApplicationC.SwitchingProvider syvodorTokenRepository,
        DaggerMainApplication_HiltComponents_ApplicationC.SwitchingProvider translationRepository,
        DaggerMainApplication_HiltComponents_ApplicationC.SwitchingProvider appDatabase) {
        this.caboRepository = caboRepository;
        this.chatRepository = chatRepository;
        this.settingsRepository = settingsRepository;
        this.context = context;
        this.syvodorTokenRepository = syvodorTokenRepository;
        this.translationRepository = translationRepository;
        this.appDatabase = appDatabase;
    }

    /**
     * Arguments follow the HomeViewModel constructor: caboRepository, chatRepository,
     * settingsRepository, context, syvodorTokenRepository, translationRepository, appDatabase.
     */
    @Override
    @NonNull
    public final ViewModel create() {
        // Every create call invokes get on all seven providers, so separate ViewModels share
        // instances only when the providers return shared ones.
        return new HomeViewModel(caboRepository.get(), chatRepository.get(), settingsRepository.get(), context.get(), syvodorTokenRepository.get(), translationRepository.get(), appDatabase.get());
    }
}
