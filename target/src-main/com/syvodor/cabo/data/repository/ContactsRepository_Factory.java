package com.syvodor.cabo.data.repository;

import com.syvodor.cabo.data.local.FriendDao;
import com.syvodor.cabo.data.remote.CaboService;

import javax.inject.Provider;

/**
 * Provider for ContactsRepository. It stores providers and defers resolving them until get().
 */
public final class ContactsRepository_Factory implements Provider<ContactsRepository> {
  private final Provider<FriendDao> friendDaoProvider;

  private final Provider<CaboService> caboServiceProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public ContactsRepository_Factory(Provider<FriendDao> friendDaoProvider,
      Provider<CaboService> caboServiceProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.friendDaoProvider = friendDaoProvider;
    this.caboServiceProvider = caboServiceProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public ContactsRepository get() {
    // The order is friendDao, caboService, settingsRepository, matching newInstance. Each call
    // yields a separate ContactsRepository.
    return newInstance(friendDaoProvider.get(), caboServiceProvider.get(), settingsRepositoryProvider.get());
  }

  public static ContactsRepository_Factory create(Provider<FriendDao> friendDaoProvider,
      Provider<CaboService> caboServiceProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new ContactsRepository_Factory(friendDaoProvider, caboServiceProvider, settingsRepositoryProvider);
  }

  /**
   * Can be called directly with ready instances, without any providers.
   */
  public static ContactsRepository newInstance(FriendDao friendDao, CaboService caboService,
      SettingsRepository settingsRepository) {
    return new ContactsRepository(friendDao, caboService, settingsRepository);
  }
}
