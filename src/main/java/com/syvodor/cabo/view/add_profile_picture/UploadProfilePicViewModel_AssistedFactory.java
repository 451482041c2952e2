/*
 * Creates UploadProfilePicViewModel from three providers held since construction. It calls get on
 * each only when create runs, so the repositories are obtained when the ViewModel is created.
 */
package com.syvodor.cabo.view.add_profile_picture;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import com.syvodor.cabo.DaggerMainApplication_HiltComponents_ApplicationC;
import com.syvodor.cabo.data.repository.CaboRepository;
import com.syvodor.cabo.data.repository.ChatRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class UploadProfilePicViewModel_AssistedFactory implements ViewModelAssistedFactory<UploadProfilePicViewModel> {
    public final Provider<CaboRepository> caboRepository;
    public final Provider<ChatRepository> chatRepository;
    public final Provider<UploadProfilePicRepository> uploadProfilePicRepository;

    /**
     * Parameters arrive as SwitchingProvider instances and are stored under the Provider-typed
     * fields of the same name; parameter and field order match here.
     */
    @Inject
    public UploadProfilePicViewModel_AssistedFactory(
        DaggerMainApplication_HiltComponents_ApplicationC.SwitchingProvider caboRepository,
        DaggerMainApplication_HiltComponents_ApplicationC.SwitchingProvider chatRepository,
        DaggerMainApplication_HiltComponents_ApplicationC.SwitchingProvider uploadProfilePicRepository) {
        this.caboRepository = caboRepository;
        this.chatRepository = chatRepository;
        this.uploadProfilePicRepository = uploadProfilePicRepository;
    }

    @Override
    @NonNull
    public final ViewModel create() {
        // Arguments go in constructor order caboRepository, chatRepository,
        // uploadProfilePicRepository, and each create call asks every provider again.
        return new UploadProfilePicViewModel(caboRepository.get(), chatRepository.get(), uploadProfilePicRepository.get());
    }
}
