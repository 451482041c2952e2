/*
 * Creates EditProfileViewModel instances from six stored providers, covering repositories for
 * profile data, date of birth, profile-picture upload, settings and chat, plus a Context. The
 * constructor only stores the providers. Each call to create resolves all six at that moment and
 * passes them positionally to the view model constructor. A provider that fails on get makes
 * create fail, and no view model is returned.
 */
package com.syvodor.cabo.view.home.settings.profile.edit_profile;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import com.syvodor.cabo.DaggerMainApplication_HiltComponents_ApplicationC;
import com.syvodor.cabo.data.repository.CaboRepository;
import com.syvodor.cabo.data.repository.ChatRepository;
import com.syvodor.cabo.data.repository.DobRepository;
import com.syvodor.cabo.data.repository.SettingsRepository;
import com.syvodor.cabo.view.add_profile_picture.UploadProfilePicRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class EditProfileViewModel_AssistedFactory implements ViewModelAssistedFactory<EditProfileViewModel> {
  public final Provider<CaboRepository> caboRepository;

  public final Provider<DobRepository> dobRepository;

  public final Provider<UploadProfilePicRepository> uploadProfilePicRepository;

  public final Provider<SettingsRepository> settingsRepository;

  public final Provider<ChatRepository> chatRepository;

  /**
   * A Context supplied through the application component's provider rather than any fragment
   * context, so it does not depend on the fragment being attached.
   */
  public final Provider<Context> context;

  /**
   * All six arguments share the SwitchingProvider type, so parameter order alone decides which
   * provider lands in which field.
   */
  @Inject
  public EditProfileViewModel_AssistedFactory(DaggerMainApplication_HiltComponents_ApplicationC.SwitchingProvider caboRepository,
            DaggerMainApplication_HiltComponents_ApplicationC.SwitchingProvider dobRepository,
            DaggerMainApplication_HiltComponents_ApplicationC.SwitchingProvider uploadProfilePicRepository,
            DaggerMainApplication_HiltComponents_ApplicationC.SwitchingProvider settingsRepository,
            DaggerMainApplication_HiltComponents_ApplicationC.SwitchingProvider chatRepository,
            DaggerMainApplication_HiltComponents_ApplicationC.SwitchingProvider context) {
    this.caboRepository = caboRepository;
    this.dobRepository = dobRepository;
    this.uploadProfilePicRepository = uploadProfilePicRepository;
    this.settingsRepository = settingsRepository;
    this.chatRepository = chatRepository;
    this.context = context;
  }

  @Override
  @NonNull
  public final ViewModel create() {
    // Arguments follow the EditProfileViewModel constructor order: cabo, dob, upload-picture,
    // settings, chat, then context. Swapping two same-shaped dependencies here would compile only
    // if the types matched, so the order must be kept in step with that constructor.
    return new EditProfileViewModel(caboRepository.get(), dobRepository.get(), uploadProfilePicRepository.get(), settingsRepository.get(), chatRepository.get(), context.get());
  }
}
