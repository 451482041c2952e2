/*
 * Creates ScanViewModel instances on request, pulling each dependency from its provider when the
 * ViewModel is created. Dagger builds the factory through its @Inject constructor, passing five
 * providers from the application component. create calls get on each provider and passes the
 * results to ScanViewModel in its constructor's parameter order.
 */
package com.syvodor.cabo.view.home.scan;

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

public final class ScanViewModel_AssistedFactory implements ViewModelAssistedFactory<ScanViewModel> {
    public final Provider<CaboRepository> caboRepository;

    public final Provider<SettingsRepository> settingsRepository;

    public final Provider<ChatRepository> chatRepository;

    public final Provider<CaboRemoteDataSource> caboRemoteDataSource;

    public final Provider<Context> applicationContext;

    /**
     * All five parameters share one declared type, so only their position links each provider to
     * its field; reordering them would wire the wrong dependency.
     */
    @Inject
    public ScanViewModel_AssistedFactory(DaggerMainApplication_HiltComponents_ApplicationC.SwitchingProvider caboRepository,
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
        // Providers are read on every call, so whether two ViewModels share a repository depends
        // on how that binding is scoped; the argument order mirrors ScanViewModel's constructor.
        return new ScanViewModel(caboRepository.get(), settingsRepository.get(), chatRepository.get(), caboRemoteDataSource.get(), applicationContext.get());
    }
}
