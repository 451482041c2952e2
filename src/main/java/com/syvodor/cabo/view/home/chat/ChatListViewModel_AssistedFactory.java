/*
 * Builds ChatListViewModel instances for the view model factory from seven injected providers. The
 * constructor only stores the providers, so no dependency is resolved at that point. When create()
 * runs, it calls get() on each provider once per view model and passes the results in a fixed
 * order.
 */
package com.syvodor.cabo.view.home.chat;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import com.syvodor.cabo.DaggerMainApplication_HiltComponents_ApplicationC;
import com.syvodor.cabo.data.remote.network.token.SyvodorTokenRepository;
import com.syvodor.cabo.data.repository.CaboRepository;
import com.syvodor.cabo.data.repository.ChatRepository;
import com.syvodor.cabo.data.repository.SettingsRepository;
import com.syvodor.cabo.data.repository.TranslationRepository;
import com.syvodor.cabo.view.home.friendlist.ContactSyncStatus;

import javax.inject.Inject;
import javax.inject.Provider;

public final class ChatListViewModel_AssistedFactory implements ViewModelAssistedFactory<ChatListViewModel> {
  public final Provider<CaboRepository> caboRepository;

  public final Provider<ChatRepository> chatRepository;

  public final Provider<TranslationRepository> translationRepository;

  public final Provider<SyvodorTokenRepository> tokenRepository;

  public final Provider<ContactSyncStatus> contactSyncStatus;

  public final Provider<SettingsRepository> settingsRepository;

  public final Provider<Context> context;

  /**
   * All seven parameters share the SwitchingProvider type, so only position decides which
   * dependency each one supplies. Reordering the arguments here or at the call site still
   * compiles, but it wires the wrong object into each field. Assigning them to Provider fields
   * relies on SwitchingProvider being a Provider.
   */
  @Inject
  public ChatListViewModel_AssistedFactory(
      DaggerMainApplication_HiltComponents_ApplicationC.SwitchingProvider caboRepository,
      DaggerMainApplication_HiltComponents_ApplicationC.SwitchingProvider chatRepository,
      DaggerMainApplication_HiltComponents_ApplicationC.SwitchingProvider translationRepository,
      DaggerMainApplication_HiltComponents_ApplicationC.SwitchingProvider tokenRepository,
      DaggerMainApplication_HiltComponents_ApplicationC.SwitchingProvider contactSyncStatus,
      DaggerMainApplication_HiltComponents_ApplicationC.SwitchingProvider settingsRepository,
      DaggerMainApplication_HiltComponents_ApplicationC.SwitchingProvider context) {
    this.caboRepository = caboRepository;
    this.chatRepository = chatRepository;
    this.translationRepository = translationRepository;
    this.tokenRepository = tokenRepository;
    this.contactSyncStatus = contactSyncStatus;
    this.settingsRepository = settingsRepository;
    this.context = context;
  }

  @Override
  @NonNull
  public final ViewModel create() {
    // Argument order must match the ChatListViewModel constructor. Each provider, not this method,
    // decides whether repeated calls share instances.
    return new ChatListViewModel(caboRepository.get(), chatRepository.get(), translationRepository.get(), tokenRepository.get(), contactSyncStatus.get(), settingsRepository.get(), context.get());
  }
}
