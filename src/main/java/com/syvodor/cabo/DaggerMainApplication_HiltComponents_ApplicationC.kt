/*
 * Builds and holds the application-wide object graph: one lazily created instance each of the
 * networking stack, the database and its DAOs, and the repositories, made on first request and
 * reused afterward. Each getter builds its own prerequisites by calling other getters, so callers
 * need no set-up order. The shared state is the volatile fields, each holding either a
 * MemoizedSentinel or the finished object. SwitchingProvider ids map onto these getters, so
 * view-model factories receive Providers and trigger construction only when they ask. Nested
 * component classes for the retained-activity, activity, fragment and service scopes assemble the
 * view-model factory map and fill the injected fields of MainActivity, CaboBroadcastReceiver and
 * ContactSyncService.
 */
package com.syvodor.cabo

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Context
import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.hilt.lifecycle.HiltViewModelFactory
import androidx.hilt.lifecycle.ViewModelAssistedFactory
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.syvodor.cabo.data.local.AppDatabase
import com.syvodor.cabo.data.local.ConnectionRequestsDao
import com.syvodor.cabo.data.local.FriendDao
import com.syvodor.cabo.data.local.ReportDao
import com.syvodor.cabo.data.local.ThreadModelDao
import com.syvodor.cabo.data.local.UserDao
import com.syvodor.cabo.data.remote.CaboRemoteDataSource
import com.syvodor.cabo.data.remote.CaboService
import com.syvodor.cabo.data.remote.network.token.AuthInterceptor
import com.syvodor.cabo.data.remote.network.token.SyvodorTokenRepository
import com.syvodor.cabo.data.remote.network.token.RetrofitObjHolder
import com.syvodor.cabo.data.remote.translation.TranslationService
import com.syvodor.cabo.data.repository.CaboRepository
import com.syvodor.cabo.data.repository.ChatRepository
import com.syvodor.cabo.data.repository.ContactsRepository
import com.syvodor.cabo.data.repository.DobRepository
import com.syvodor.cabo.data.repository.SettingsRepository
import com.syvodor.cabo.data.repository.TranslationRepository
import com.syvodor.cabo.di.AppModule_ProvideCaboRepositoryFactory
import com.syvodor.cabo.di.AppModule_ProvideRetrofitFactory
import com.syvodor.cabo.service.CaboBroadcastReceiver
import com.syvodor.cabo.utils.PreferenceStorage
import com.syvodor.cabo.utils.SharedPreferenceStorage
import com.syvodor.cabo.view.MainActivity
import com.syvodor.cabo.view.MainActivityViewModel_AssistedFactory
import com.syvodor.cabo.view.add_profile_picture.UploadProfilePicRepository
import com.syvodor.cabo.view.add_profile_picture.UploadProfilePicViewModel_AssistedFactory
import com.syvodor.cabo.view.home.HomeViewModel_AssistedFactory
import com.syvodor.cabo.view.home.chat.ChatListViewModel_AssistedFactory
import com.syvodor.cabo.view.home.friendlist.ContactSyncService
import com.syvodor.cabo.view.home.friendlist.ContactSyncStatus
import com.syvodor.cabo.view.home.friendlist.FriendListViewModel_AssistedFactory
import com.syvodor.cabo.view.home.scan.ScanViewModel_AssistedFactory
import com.syvodor.cabo.view.home.settings.SettingsViewModel_AssistedFactory
import com.syvodor.cabo.view.home.settings.profile.ProfileViewModel_AssistedFactory
import com.syvodor.cabo.view.home.settings.profile.edit_profile.EditProfileViewModel_AssistedFactory
import com.syvodor.cabo.view.home.translation.TranslationViewModel_AssistedFactory
import com.syvodor.cabo.view.home.translation.text_translation.TextTranslationViewModel_AssistedFactory
import com.syvodor.cabo.view.language_selection.LanguageSelectionViewModel_AssistedFactory
import com.syvodor.cabo.view.login.LoginViewModel_AssistedFactory
import com.syvodor.cabo.view.login.change_password.ChangePasswordViewModel_AssistedFactory
import com.syvodor.cabo.view.login.forgot_password.ForgotPasswordViewModel_AssistedFactory
import com.syvodor.cabo.view.login.forgot_password.reset_password.ResetPasswordViewModel_AssistedFactory
import com.syvodor.cabo.view.registration.RegistrationViewModel_AssistedFactory
import com.syvodor.cabo.view.registration.RegistrationWholeViewModel_AssistedFactory
import com.google.common.collect.ImmutableMap
import com.google.common.collect.ImmutableSet
import com.squareup.moshi.Moshi

import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.MemoizedSentinel
import dagger.internal.Preconditions

import java.util.concurrent.TimeUnit

import javax.inject.Provider

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit

/**
 * Root of the component tree: every nested builder and component reaches back to this instance for
 * application-level objects. The ApplicationContextModule passed in is the only source of Context
 * here. The database, preference storage, chat repository, provider id 3 and both view-model
 * factory methods read it.
 */
class DaggerMainApplication_HiltComponents_ApplicationC(
  @JvmField val applicationContextModule: ApplicationContextModule,
) : MainApplication_HiltComponents.ApplicationC() {
  /**
   * Provider handles for the view-model factories start null and, once set, hold a
   * SwitchingProvider with a fixed id. This one (id 10) is filled only by activity-level cases 8,
   * 9 and 13, because no companion getter exists for it. A race between threads can create two
   * handles for the same id; both behave alike, because get() depends only on the id and this
   * component.
   */
  @JvmField @Volatile var provideCaboRemoteDataSourceProvider: SwitchingProvider<CaboRemoteDataSource>? = null

  @JvmField @Volatile var provideCaboRepositoryProvider: SwitchingProvider<CaboRepository>? = null

  @JvmField @Volatile var provideChatRepositoryProvider: SwitchingProvider<ChatRepository>? = null

  /**
   * Id 3, filled through getContextProvider; its get() reads the module each time.
   */
  @JvmField @Volatile var provideContextProvider: SwitchingProvider<Context>? = null

  @JvmField @Volatile var provideDatabaseProvider: SwitchingProvider<AppDatabase>? = null

  /**
   * Id 7 here and id 8 below are filled only by activity-level cases 2, 10 and 17, and each get()
   * on them constructs a new repository.
   */
  @JvmField @Volatile var provideDobRepositoryProvider: SwitchingProvider<DobRepository>? = null

  @JvmField @Volatile var provideImageUploadRepositoryProvider: SwitchingProvider<UploadProfilePicRepository>? = null

  @JvmField @Volatile var provideSettingsRepositoryProvider: SwitchingProvider<SettingsRepository>? = null

  /**
   * Id 6, filled only by activity-level case 1. Its get() returns the memoized ContactSyncStatus,
   * so view models share that object with ContactSyncService.
   */
  @JvmField @Volatile var provideSyncStatusProvider: SwitchingProvider<ContactSyncStatus>? = null

  @JvmField @Volatile var provideTokenRepositoryProvider: SwitchingProvider<SyvodorTokenRepository>? = null

  @JvmField @Volatile var provideTranslationRepositoryProvider: SwitchingProvider<TranslationRepository>? = null

  /**
   * Each memo field starts as its own fresh MemoizedSentinel, and the matching getter replaces it
   * once. The getter also locks on that sentinel, so first builds of unrelated objects don't block
   * one another unless one depends on the other.
   */
  @JvmField @Volatile var httpLoggingInterceptor: Any = MemoizedSentinel()

  @JvmField @Volatile var preferenceStorage: Any = MemoizedSentinel()

  @JvmField @Volatile var settingsRepository: Any = MemoizedSentinel()

  /**
   * One holder shared by AuthInterceptor, the Retrofit factory and the CaboRepository factory,
   * which all receive this single instance.
   */
  @JvmField @Volatile var retrofitObjHolder: Any = MemoizedSentinel()

  @JvmField @Volatile var authInterceptor: Any = MemoizedSentinel()

  /**
   * Holds the single client, so every Retrofit service made here shares one connection pool and
   * one pair of interceptors.
   */
  @JvmField @Volatile var okHttpClient: Any = MemoizedSentinel()

  @JvmField @Volatile var moshi: Any = MemoizedSentinel()

  @JvmField @Volatile var retrofit: Any = MemoizedSentinel()

  /**
   * Also reached through provider id 10, so view models get the very instance that CaboRepository
   * wraps.
   */
  @JvmField @Volatile var caboRemoteDataSource: Any = MemoizedSentinel()

  @JvmField @Volatile var appDatabase: Any = MemoizedSentinel()

  @JvmField @Volatile var friendDao: Any = MemoizedSentinel()

  @JvmField @Volatile var userDao: Any = MemoizedSentinel()

  @JvmField @Volatile var connectionRequestsDao: Any = MemoizedSentinel()

  @JvmField @Volatile var reportDao: Any = MemoizedSentinel()

  @JvmField @Volatile var threadModelDao: Any = MemoizedSentinel()

  @JvmField @Volatile var caboRepository: Any = MemoizedSentinel()

  @JvmField @Volatile var chatRepository: Any = MemoizedSentinel()

  @JvmField @Volatile var translationRepository: Any = MemoizedSentinel()

  /**
   * Written by the companion getContactSyncStatus and read through provider id 6 and by
   * ContactSyncService injection.
   */
  @JvmField @Volatile var contactSyncStatus: Any = MemoizedSentinel()

  /**
   * Memoized on the application component although only ServiceCImpl writes it, so every
   * ContactSyncService injected over the app's life gets the same ContactsRepository.
   */
  @JvmField @Volatile var contactsRepository: Any = MemoizedSentinel()

  /**
   * These helpers take the component as an explicit argument, so both the application-level and
   * activity-level SwitchingProvider classes can call them. Each provider getter checks its field
   * for null, stores a new SwitchingProvider on first use and returns the stored one after that,
   * without a lock.
   */
  companion object {
    // Provider id 3 hands out the application Context from the module; only the handle itself is
    // cached.
    @JvmStatic
    fun getContextProvider(c: DaggerMainApplication_HiltComponents_ApplicationC):
        DaggerMainApplication_HiltComponents_ApplicationC.SwitchingProvider<Context> {
      var provideContextProvider = c.provideContextProvider
      if (provideContextProvider == null) {
        provideContextProvider = c.SwitchingProvider<Context>(3)
        c.provideContextProvider = provideContextProvider
      }
      return provideContextProvider
    }

    // Provider id 4 resolves to getTranslationRepository below, so every holder of this handle
    // reaches one TranslationRepository.
    @JvmStatic
    fun getTranslationRepositoryProvider(c: DaggerMainApplication_HiltComponents_ApplicationC):
        DaggerMainApplication_HiltComponents_ApplicationC.SwitchingProvider<TranslationRepository> {
      var provideTranslationRepositoryProvider = c.provideTranslationRepositoryProvider
      if (provideTranslationRepositoryProvider == null) {
        provideTranslationRepositoryProvider = c.SwitchingProvider<TranslationRepository>(4)
        c.provideTranslationRepositoryProvider = provideTranslationRepositoryProvider
      }
      return provideTranslationRepositoryProvider
    }

    // The handle for id 5 is cached like the others; only the handle is shared, not what its get()
    // yields.
    @JvmStatic
    fun getTokenRepositoryProvider(c: DaggerMainApplication_HiltComponents_ApplicationC):
        DaggerMainApplication_HiltComponents_ApplicationC.SwitchingProvider<SyvodorTokenRepository> {
      var provideTokenRepositoryProvider = c.provideTokenRepositoryProvider
      if (provideTokenRepositoryProvider == null) {
        provideTokenRepositoryProvider = c.SwitchingProvider<SyvodorTokenRepository>(5)
        c.provideTokenRepositoryProvider = provideTokenRepositoryProvider
      }
      return provideTokenRepositoryProvider
    }

    // Provider id 9 resolves to getAppDatabase. Passing a Provider lets view-model factories put
    // off opening the database until a view model asks.
    @JvmStatic
    fun getDatabaseProvider(c: DaggerMainApplication_HiltComponents_ApplicationC):
        DaggerMainApplication_HiltComponents_ApplicationC.SwitchingProvider<AppDatabase> {
      var provideDatabaseProvider = c.provideDatabaseProvider
      if (provideDatabaseProvider == null) {
        provideDatabaseProvider = c.SwitchingProvider<AppDatabase>(9)
        c.provideDatabaseProvider = provideDatabaseProvider
      }
      return provideDatabaseProvider
    }

    // Double-checked lazy build. The volatile read returns the finished object on the fast path.
    // Otherwise the thread locks the sentinel it saw, reads again in case another thread finished
    // meanwhile, and only then builds. While holding this lock it calls getRetrofit,
    // getSettingsRepository, getCaboRepository and getSyvodorTokenRepository, each of which takes
    // its own lock. On a cold component, one call here therefore builds the whole network stack,
    // the database and all DAOs. Locks are taken from dependent to dependency.
    @JvmStatic
    fun getTranslationRepository(c: DaggerMainApplication_HiltComponents_ApplicationC): TranslationRepository {
      var `local`: Any = c.translationRepository
      if (`local` is MemoizedSentinel) {
        synchronized(`local`) {
          `local` = c.translationRepository
          if (`local` is MemoizedSentinel) {
            // Retrofit builds an implementation of the TranslationService interface; checkNotNull
            // throws NullPointerException if that yields null.
            val translationService = Preconditions.checkNotNull(
                c.getRetrofit().create(TranslationService::class.java))
            `local` = TranslationRepository(translationService, c.getSettingsRepository(),
                c.getCaboRepository(), c.getSyvodorTokenRepository())
            // If a nested call had already stored a value here during construction, the field
            // would no longer hold the sentinel. The check would then fail, because the freshly
            // built object is never that same instance. Without a cycle the field still holds the
            // sentinel and the check passes.
            reentrantCheck(c.translationRepository, `local`)
            c.translationRepository = `local`
          }
        }
      }
      // Both paths end here: the fast path with the stored object, the slow path with the one just
      // built or found on re-read.
      return `local` as TranslationRepository
    }

    @JvmStatic
    fun getContactSyncStatus(c: DaggerMainApplication_HiltComponents_ApplicationC): ContactSyncStatus {
      var `local`: Any = c.contactSyncStatus
      if (`local` is MemoizedSentinel) {
        synchronized(`local`) {
          `local` = c.contactSyncStatus
          if (`local` is MemoizedSentinel) {
            `local` = ContactSyncStatus()
            reentrantCheck(c.contactSyncStatus, `local`)
            c.contactSyncStatus = `local`
          }
        }
      }
      return `local` as ContactSyncStatus
    }

    // Id 0 resolves to the memoized CaboRepository.
    @JvmStatic
    fun getCaboRepositoryProvider(c: DaggerMainApplication_HiltComponents_ApplicationC):
        DaggerMainApplication_HiltComponents_ApplicationC.SwitchingProvider<CaboRepository> {
      var provideCaboRepositoryProvider = c.provideCaboRepositoryProvider
      if (provideCaboRepositoryProvider == null) {
        provideCaboRepositoryProvider = c.SwitchingProvider<CaboRepository>(0)
        c.provideCaboRepositoryProvider = provideCaboRepositoryProvider
      }
      return provideCaboRepositoryProvider
    }

    // Id 1 resolves to the memoized SettingsRepository.
    @JvmStatic
    fun getSettingsRepositoryProvider(c: DaggerMainApplication_HiltComponents_ApplicationC):
        DaggerMainApplication_HiltComponents_ApplicationC.SwitchingProvider<SettingsRepository> {
      var provideSettingsRepositoryProvider = c.provideSettingsRepositoryProvider
      if (provideSettingsRepositoryProvider == null) {
        provideSettingsRepositoryProvider = c.SwitchingProvider<SettingsRepository>(1)
        c.provideSettingsRepositoryProvider = provideSettingsRepositoryProvider
      }
      return provideSettingsRepositoryProvider
    }

    // Id 2 resolves to the memoized ChatRepository.
    @JvmStatic
    fun getChatRepositoryProvider(c: DaggerMainApplication_HiltComponents_ApplicationC):
        DaggerMainApplication_HiltComponents_ApplicationC.SwitchingProvider<ChatRepository> {
      var provideChatRepositoryProvider = c.provideChatRepositoryProvider
      if (provideChatRepositoryProvider == null) {
        provideChatRepositoryProvider = c.SwitchingProvider<ChatRepository>(2)
        c.provideChatRepositoryProvider = provideChatRepositoryProvider
      }
      return provideChatRepositoryProvider
    }
  }

  /**
   * Opens the database once through AppDatabase.getDatabase with the application Context. Every
   * DAO getter below goes through here, so the first DAO request on any thread is what creates the
   * database.
   */
  fun getAppDatabase(): AppDatabase {
    var `local`: Any = appDatabase
    if (`local` is MemoizedSentinel) {
      synchronized(`local`) {
        `local` = appDatabase
        if (`local` is MemoizedSentinel) {
          `local` = Preconditions.checkNotNull(AppDatabase.getDatabase(
              Preconditions.checkNotNull(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule))))
          reentrantCheck(appDatabase, `local`)
          appDatabase = `local`
        }
      }
    }
    return `local` as AppDatabase
  }

  /**
   * Built from the shared SettingsRepository and RetrofitObjHolder. getOkHttpClient calls this
   * while holding its own lock, so a cold call also builds SettingsRepository and
   * PreferenceStorage.
   */
  fun getAuthInterceptor(): AuthInterceptor {
    var `local`: Any = authInterceptor
    if (`local` is MemoizedSentinel) {
      synchronized(`local`) {
        `local` = authInterceptor
        if (`local` is MemoizedSentinel) {
          `local` = AuthInterceptor(getSettingsRepository(), getRetrofitObjHolder())
          reentrantCheck(authInterceptor, `local`)
          authInterceptor = `local`
        }
      }
    }
    return `local` as AuthInterceptor
  }

  /**
   * Calls getRetrofit first, so a cold call builds the full network stack before the remote data
   * source exists.
   */
  fun getCaboRemoteDataSource(): CaboRemoteDataSource {
    var `local`: Any = caboRemoteDataSource
    if (`local` is MemoizedSentinel) {
      synchronized(`local`) {
        `local` = caboRemoteDataSource
        if (`local` is MemoizedSentinel) {
          // This CaboService is a separate object from the one ContactsRepository gets from its
          // own create() call, though both come from the same Retrofit and client.
          val caboService = Preconditions.checkNotNull(getRetrofit().create(CaboService::class.java))
          `local` = CaboRemoteDataSource(caboService, getSettingsRepository())
          reentrantCheck(caboRemoteDataSource, `local`)
          caboRemoteDataSource = `local`
        }
      }
    }
    return `local` as CaboRemoteDataSource
  }

  /**
   * Arguments are evaluated left to right. On a fresh component, getCaboRemoteDataSource builds
   * Retrofit, which needs OkHttpClient (logging interceptor, then AuthInterceptor with
   * SettingsRepository, PreferenceStorage and RetrofitObjHolder) and Moshi. Next, getFriendDao
   * opens the database, and the other four DAOs come from it. Finally the already-stored
   * RetrofitObjHolder is reused. This component creates sixteen other objects in that one call.
   */
  fun getCaboRepository(): CaboRepository {
    var `local`: Any = caboRepository
    if (`local` is MemoizedSentinel) {
      synchronized(`local`) {
        `local` = caboRepository
        if (`local` is MemoizedSentinel) {
          `local` = AppModule_ProvideCaboRepositoryFactory.provideCaboRepository(getCaboRemoteDataSource(),
              getFriendDao(), getUserDao(), getConnectionRequestsDao(), getReportDao(),
              getThreadModelDao(), getRetrofitObjHolder())
          reentrantCheck(caboRepository, `local`)
          caboRepository = `local`
        }
      }
    }
    return `local` as CaboRepository
  }

  /**
   * Depends on CaboRepository, so a cold call builds everything listed for getCaboRepository. It
   * then adds SettingsRepository, already stored by then, and the application Context.
   */
  fun getChatRepository(): ChatRepository {
    var `local`: Any = chatRepository
    if (`local` is MemoizedSentinel) {
      synchronized(`local`) {
        `local` = chatRepository
        if (`local` is MemoizedSentinel) {
          `local` = ChatRepository(getCaboRepository(), getSettingsRepository(),
              Preconditions.checkNotNull(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)))
          reentrantCheck(chatRepository, `local`)
          chatRepository = `local`
        }
      }
    }
    return `local` as ChatRepository
  }

  /**
   * Each DAO getter asks getAppDatabase and memoizes the DAO it returns; checkNotNull throws
   * NullPointerException if the database yields null.
   */
  fun getConnectionRequestsDao(): ConnectionRequestsDao {
    var `local`: Any = connectionRequestsDao
    if (`local` is MemoizedSentinel) {
      synchronized(`local`) {
        `local` = connectionRequestsDao
        if (`local` is MemoizedSentinel) {
          `local` = Preconditions.checkNotNull(getAppDatabase().connectionRequestDao())
          reentrantCheck(connectionRequestsDao, `local`)
          connectionRequestsDao = `local`
        }
      }
    }
    return `local` as ConnectionRequestsDao
  }

  /**
   * This getter is not memoized. Each call builds a new SyvodorTokenRepository around the shared
   * SettingsRepository, so TranslationRepository, ContactSyncService and every id-5 get() hold
   * distinct instances.
   */
  fun getSyvodorTokenRepository(): SyvodorTokenRepository =
      SyvodorTokenRepository(getSettingsRepository())

  fun getFriendDao(): FriendDao {
    var `local`: Any = friendDao
    if (`local` is MemoizedSentinel) {
      synchronized(`local`) {
        `local` = friendDao
        if (`local` is MemoizedSentinel) {
          `local` = Preconditions.checkNotNull(getAppDatabase().friendDao())
          reentrantCheck(friendDao, `local`)
          friendDao = `local`
        }
      }
    }
    return `local` as FriendDao
  }

  /**
   * At the BASIC level, OkHttp logs request and response lines only, without headers or bodies.
   */
  fun getHttpLoggingInterceptor(): HttpLoggingInterceptor {
    var `local`: Any = httpLoggingInterceptor
    if (`local` is MemoizedSentinel) {
      synchronized(`local`) {
        `local` = httpLoggingInterceptor
        if (`local` is MemoizedSentinel) {
          `local` = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BASIC
          }
          reentrantCheck(httpLoggingInterceptor, `local`)
          httpLoggingInterceptor = `local`
        }
      }
    }
    return `local` as HttpLoggingInterceptor
  }

  /**
   * A default Moshi with no adapters added; any adapters come from whatever the Retrofit factory
   * adds.
   */
  fun getMoshi(): Moshi {
    var `local`: Any = moshi
    if (`local` is MemoizedSentinel) {
      synchronized(`local`) {
        `local` = moshi
        if (`local` is MemoizedSentinel) {
          `local` = Moshi.Builder().build()
          reentrantCheck(moshi, `local`)
          moshi = `local`
        }
      }
    }
    return `local` as Moshi
  }

  /**
   * Both interceptor getters run inside this lock, before the builder. Interceptors run in the
   * order added, so the logging interceptor sees each request before AuthInterceptor handles it,
   * and sees the response after AuthInterceptor returns. Connect and read each wait up to 60
   * seconds; the write timeout keeps OkHttp's default.
   */
  fun getOkHttpClient(): OkHttpClient {
    var `local`: Any = okHttpClient
    if (`local` is MemoizedSentinel) {
      synchronized(`local`) {
        `local` = okHttpClient
        if (`local` is MemoizedSentinel) {
          val loggingInterceptor = getHttpLoggingInterceptor()
          val authorizationInterceptor = getAuthInterceptor()
          `local` = OkHttpClient.Builder()
              .addInterceptor(loggingInterceptor)
              .addInterceptor(authorizationInterceptor)
              .connectTimeout(60L, TimeUnit.SECONDS)
              .readTimeout(60L, TimeUnit.SECONDS)
              .build()
          reentrantCheck(okHttpClient, `local`)
          okHttpClient = `local`
        }
      }
    }
    return `local` as OkHttpClient
  }

  /**
   * Wraps the application Context and is memoized, so SettingsRepository, and through it every
   * token repository, reads one storage object.
   */
  fun getPreferenceStorage(): PreferenceStorage {
    var `local`: Any = preferenceStorage
    if (`local` is MemoizedSentinel) {
      synchronized(`local`) {
        `local` = preferenceStorage
        if (`local` is MemoizedSentinel) {
          `local` = SharedPreferenceStorage(Preconditions.checkNotNull(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)))
          reentrantCheck(preferenceStorage, `local`)
          preferenceStorage = `local`
        }
      }
    }
    return `local` as PreferenceStorage
  }

  /**
   * Same pattern as the other DAO getters; the DAO comes from the single stored AppDatabase.
   */
  fun getReportDao(): ReportDao {
    var `local`: Any = reportDao
    if (`local` is MemoizedSentinel) {
      synchronized(`local`) {
        `local` = reportDao
        if (`local` is MemoizedSentinel) {
          `local` = Preconditions.checkNotNull(getAppDatabase().reportDao())
          reentrantCheck(reportDao, `local`)
          reportDao = `local`
        }
      }
    }
    return `local` as ReportDao
  }

  /**
   * Passes the memoized client, Moshi and RetrofitObjHolder to AppModule's factory.
   * TranslationService and both CaboService objects are created from this one Retrofit.
   */
  fun getRetrofit(): Retrofit {
    var `local`: Any = retrofit
    if (`local` is MemoizedSentinel) {
      synchronized(`local`) {
        `local` = retrofit
        if (`local` is MemoizedSentinel) {
          `local` = AppModule_ProvideRetrofitFactory.provideRetrofit(getOkHttpClient(), getMoshi(),
              getRetrofitObjHolder())
          reentrantCheck(retrofit, `local`)
          retrofit = `local`
        }
      }
    }
    return `local` as Retrofit
  }

  /**
   * Plain constructor with no dependencies; memoization is what lets its three consumers share one
   * holder.
   */
  fun getRetrofitObjHolder(): RetrofitObjHolder {
    var `local`: Any = retrofitObjHolder
    if (`local` is MemoizedSentinel) {
      synchronized(`local`) {
        `local` = retrofitObjHolder
        if (`local` is MemoizedSentinel) {
          `local` = RetrofitObjHolder()
          reentrantCheck(retrofitObjHolder, `local`)
          retrofitObjHolder = `local`
        }
      }
    }
    return `local` as RetrofitObjHolder
  }

  /**
   * The most widely shared object here. AuthInterceptor, CaboRemoteDataSource, ChatRepository,
   * TranslationRepository, ContactsRepository, the injected receiver, activity and service, and
   * each new SyvodorTokenRepository all receive this instance.
   */
  fun getSettingsRepository(): SettingsRepository {
    var `local`: Any = settingsRepository
    if (`local` is MemoizedSentinel) {
      synchronized(`local`) {
        `local` = settingsRepository
        if (`local` is MemoizedSentinel) {
          `local` = SettingsRepository(getPreferenceStorage())
          reentrantCheck(settingsRepository, `local`)
          settingsRepository = `local`
        }
      }
    }
    return `local` as SettingsRepository
  }

  fun getThreadModelDao(): ThreadModelDao {
    var `local`: Any = threadModelDao
    if (`local` is MemoizedSentinel) {
      synchronized(`local`) {
        `local` = threadModelDao
        if (`local` is MemoizedSentinel) {
          `local` = Preconditions.checkNotNull(getAppDatabase().threadModelDao())
          reentrantCheck(threadModelDao, `local`)
          threadModelDao = `local`
        }
      }
    }
    return `local` as ThreadModelDao
  }

  /**
   * Last DAO getter; with the four others it gives CaboRepository five DAOs from one database.
   */
  fun getUserDao(): UserDao {
    var `local`: Any = userDao
    if (`local` is MemoizedSentinel) {
      synchronized(`local`) {
        `local` = userDao
        if (`local` is MemoizedSentinel) {
          `local` = Preconditions.checkNotNull(getAppDatabase().userDao())
          reentrantCheck(userDao, `local`)
          userDao = `local`
        }
      }
    }
    return `local` as UserDao
  }

  /**
   * Runs for each receiver instance and overwrites its three fields. The values are memoized
   * objects, so all receivers share the same repositories. getCaboRepository runs first, so
   * ChatRepository finds it already stored.
   */
  override fun injectCaboBroadcastReceiver(caboBroadcastReceiver: CaboBroadcastReceiver) {
    caboBroadcastReceiver.caboRepository = getCaboRepository()
    caboBroadcastReceiver.chatRepository = getChatRepository()
    caboBroadcastReceiver.settingsRepository = getSettingsRepository()
  }

  /**
   * The application class has no injected members, so there is nothing to assign.
   */
  override fun injectMainApplication() {
  }

  /**
   * Each call yields a new builder whose build() makes a new ActivityRetainedCImpl; nothing is
   * cached at this level.
   */
  override fun retainedComponentBuilder(): ActivityRetainedCBuilder = ActivityRetainedCBuilder()

  /**
   * Likewise, each call gives a new service builder.
   */
  override fun serviceComponentBuilder(): ServiceCBuilder = ServiceCBuilder()

  /**
   * One provider class serves eleven application bindings, ids 0 to 10. Ids 0, 1, 2, 4, 6, 9 and
   * 10 return memoized objects. Id 3 returns the module's Context. Id 5 goes through the
   * unmemoized token getter. Ids 7 and 8 construct a new DobRepository or
   * UploadProfilePicRepository on every get(). An id outside 0 to 10 throws AssertionError
   * carrying the id.
   */
  inner class SwitchingProvider<T>(@JvmField val id: Int) : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    override fun `get`(): T {
      val c = this@DaggerMainApplication_HiltComponents_ApplicationC
      return when (id) {
        0 -> c.getCaboRepository() as T
        1 -> c.getSettingsRepository() as T
        2 -> c.getChatRepository() as T
        3 -> {
          // checkNotNull throws NullPointerException if the module yields no Context; the cast to
          // T is unchecked here, as in every branch.
          val applicationContext = ApplicationContextModule_ProvideContextFactory.provideContext(c.applicationContextModule)
          Preconditions.checkNotNull(applicationContext)
          applicationContext as T
        }
        4 -> getTranslationRepository(c) as T
        5 -> c.getSyvodorTokenRepository() as T
        6 -> getContactSyncStatus(c) as T
        7 -> DobRepository() as T
        8 -> UploadProfilePicRepository() as T
        9 -> c.getAppDatabase() as T
        10 -> c.getCaboRemoteDataSource() as T
        else -> throw AssertionError(id)
      }
    }
  }

  /**
   * build() takes no input and returns a fresh retained component each time.
   */
  inner class ActivityRetainedCBuilder : ActivityRetainedComponentBuilder {
    override fun build(): ActivityRetainedComponent = ActivityRetainedCImpl()
  }

  inner class ServiceCBuilder : ServiceComponentBuilder {
    /**
     * The Service argument is dropped; ServiceCImpl neither keeps nor needs it.
     */
    override fun service(service: Service): ServiceComponentBuilder = this

    override fun build(): ServiceComponent = ServiceCImpl()
  }

  /**
   * Holds no fields; every object it hands out lives on the application component.
   */
  inner class ServiceCImpl : MainApplication_HiltComponents.ServiceC() {
    /**
     * Fields are assigned in this order: status, a new token repository, the ContactsRepository,
     * then the settings and Cabo repositories. ContactsRepository is built here with the same
     * double-checked pattern as the application getters. It is stored in the application-level
     * field, so later service instances reuse it.
     */
    override fun injectContactSyncService(contactSyncService: ContactSyncService) {
      val c = this@DaggerMainApplication_HiltComponents_ApplicationC
      contactSyncService.contactSyncStatus = getContactSyncStatus(c)
      contactSyncService.tokenRepository = c.getSyvodorTokenRepository()
      var `local`: Any = c.contactsRepository
      if (`local` is MemoizedSentinel) {
        // Locking on the sentinel read from the application field means a concurrent injection of
        // another service waits here until the first one has stored the repository.
        synchronized(`local`) {
          `local` = c.contactsRepository
          if (`local` is MemoizedSentinel) {
            val friendDao = c.getFriendDao()
            val caboService = Preconditions.checkNotNull(c.getRetrofit().create(CaboService::class.java))
            `local` = ContactsRepository(friendDao, caboService, c.getSettingsRepository())
            reentrantCheck(c.contactsRepository, `local`)
            c.contactsRepository = `local`
          }
        }
      }
      contactSyncService.contactsRepository = `local` as ContactsRepository
      contactSyncService.settingsRepository = c.getSettingsRepository()
      contactSyncService.caboRepository = c.getCaboRepository()
      // Only makes sure the chat repository exists; the service does not keep it.
      c.getChatRepository()
    }
  }

  /**
   * Has no state of its own. Every ActivityCImpl it builds gets its own provider fields, and all
   * of them resolve objects through the application component.
   */
  inner class ActivityRetainedCImpl : MainApplication_HiltComponents.ActivityRetainedC() {
    override fun activityComponentBuilder(): ActivityCBuilder = ActivityCBuilder()

    inner class ActivityCBuilder : ActivityComponentBuilder {
      // Set by activity() and required by build(); Kotlin's checkNotNull throws
      // IllegalStateException if activity() was never called.
      private var activity: Activity? = null

      override fun activity(activity: Activity): ActivityComponentBuilder = apply { this.activity = activity }

      override fun build(): ActivityComponent = ActivityCImpl(checkNotNull(activity))
    }

    /**
     * Eighteen provider fields, one per view model, each null until the map method fills it. Ids 0
     * to 17 follow the alphabetical order of the map keys.
     */
    inner class ActivityCImpl(@JvmField val activity: Activity) : MainApplication_HiltComponents.ActivityC() {
      @JvmField @Volatile var changePasswordViewModel_AssistedFactoryProvider:
          SwitchingProvider<ViewModelAssistedFactory<out ViewModel>>? = null

      @JvmField @Volatile var chatListViewModel_AssistedFactoryProvider:
          SwitchingProvider<ViewModelAssistedFactory<out ViewModel>>? = null

      @JvmField @Volatile var editProfileViewModel_AssistedFactoryProvider:
          SwitchingProvider<ViewModelAssistedFactory<out ViewModel>>? = null

      @JvmField @Volatile var forgotPasswordViewModel_AssistedFactoryProvider:
          SwitchingProvider<ViewModelAssistedFactory<out ViewModel>>? = null

      @JvmField @Volatile var friendListViewModel_AssistedFactoryProvider:
          SwitchingProvider<ViewModelAssistedFactory<out ViewModel>>? = null

      @JvmField @Volatile var homeViewModel_AssistedFactoryProvider:
          SwitchingProvider<ViewModelAssistedFactory<out ViewModel>>? = null

      @JvmField @Volatile var languageSelectionViewModel_AssistedFactoryProvider:
          SwitchingProvider<ViewModelAssistedFactory<out ViewModel>>? = null

      @JvmField @Volatile var loginViewModel_AssistedFactoryProvider:
          SwitchingProvider<ViewModelAssistedFactory<out ViewModel>>? = null

      @JvmField @Volatile var mainActivityViewModel_AssistedFactoryProvider:
          SwitchingProvider<ViewModelAssistedFactory<out ViewModel>>? = null

      @JvmField @Volatile var profileViewModel_AssistedFactoryProvider:
          SwitchingProvider<ViewModelAssistedFactory<out ViewModel>>? = null

      @JvmField @Volatile var registrationViewModel_AssistedFactoryProvider:
          SwitchingProvider<ViewModelAssistedFactory<out ViewModel>>? = null

      @JvmField @Volatile var registrationWholeViewModel_AssistedFactoryProvider:
          SwitchingProvider<ViewModelAssistedFactory<out ViewModel>>? = null

      @JvmField @Volatile var resetPasswordViewModel_AssistedFactoryProvider:
          SwitchingProvider<ViewModelAssistedFactory<out ViewModel>>? = null

      @JvmField @Volatile var scanViewModel_AssistedFactoryProvider:
          SwitchingProvider<ViewModelAssistedFactory<out ViewModel>>? = null

      @JvmField @Volatile var settingsViewModel_AssistedFactoryProvider:
          SwitchingProvider<ViewModelAssistedFactory<out ViewModel>>? = null

      @JvmField @Volatile var textTranslationViewModel_AssistedFactoryProvider:
          SwitchingProvider<ViewModelAssistedFactory<out ViewModel>>? = null

      @JvmField @Volatile var translationViewModel_AssistedFactoryProvider:
          SwitchingProvider<ViewModelAssistedFactory<out ViewModel>>? = null

      @JvmField @Volatile var uploadProfilePicViewModel_AssistedFactoryProvider:
          SwitchingProvider<ViewModelAssistedFactory<out ViewModel>>? = null

      override fun fragmentComponentBuilder(): FragmentCBuilder = FragmentCBuilder()

      /**
       * Gets the Application from the module's context and casts the activity to
       * ComponentActivity; either cast throws ClassCastException if the type differs. The intent
       * extras, or null when there is no intent, become default arguments for saved state. The
       * SavedStateViewModelFactory is wrapped as the fallback inside HiltViewModelFactory, and
       * that single factory is returned in a one-element set.
       */
      override fun getActivityViewModelFactory(): Set<ViewModelProvider.Factory> {
        val applicationContext = ApplicationContextModule_ProvideContextFactory.provideContext(
            this@DaggerMainApplication_HiltComponents_ApplicationC.applicationContextModule).applicationContext as Application
        Preconditions.checkNotNull(applicationContext)
        val viewModelFactories = getMapOfStringAndProviderOfViewModelAssistedFactoryOf()
        val activity = this.activity
        val componentActivity = activity as ComponentActivity
        val extras: Bundle? = if (activity.intent != null) activity.intent.extras else null
        val factory = SavedStateViewModelFactory(applicationContext, componentActivity, extras)
        return ImmutableSet.of<ViewModelProvider.Factory>(HiltViewModelFactory(componentActivity, extras,
            factory, viewModelFactories))
      }

      /**
       * Builds a new map on each call but reuses this component's provider fields, so repeated
       * calls from the activity and its fragments share the same eighteen SwitchingProviders. The
       * keys are the fully qualified class names of the view models. For example, HomeViewModel
       * maps to com.syvodor.cabo.view.home.HomeViewModel, which takes provider id 5. Its get()
       * builds a HomeViewModel_AssistedFactory holding seven application-level Providers.
       */
      fun getMapOfStringAndProviderOfViewModelAssistedFactoryOf():
          ImmutableMap<String, Provider<ViewModelAssistedFactory<out ViewModel>>> {
        // 18 matches the number of puts below; it only sizes the builder and sets no limit.
        val builder = ImmutableMap.builderWithExpectedSize<String,
            Provider<ViewModelAssistedFactory<out ViewModel>>>(18)
        var changePasswordViewModel_AssistedFactoryProvider = this.changePasswordViewModel_AssistedFactoryProvider
        if (changePasswordViewModel_AssistedFactoryProvider == null) {
          changePasswordViewModel_AssistedFactoryProvider = SwitchingProvider(0)
          this.changePasswordViewModel_AssistedFactoryProvider = changePasswordViewModel_AssistedFactoryProvider
        }
        builder.put("com.syvodor.cabo.view.login.change_password.ChangePasswordViewModel",
            changePasswordViewModel_AssistedFactoryProvider)
        var chatListViewModel_AssistedFactoryProvider = this.chatListViewModel_AssistedFactoryProvider
        if (chatListViewModel_AssistedFactoryProvider == null) {
          chatListViewModel_AssistedFactoryProvider = SwitchingProvider(1)
          this.chatListViewModel_AssistedFactoryProvider = chatListViewModel_AssistedFactoryProvider
        }
        builder.put("com.syvodor.cabo.view.home.chat.ChatListViewModel",
            chatListViewModel_AssistedFactoryProvider)
        var editProfileViewModel_AssistedFactoryProvider = this.editProfileViewModel_AssistedFactoryProvider
        if (editProfileViewModel_AssistedFactoryProvider == null) {
          editProfileViewModel_AssistedFactoryProvider = SwitchingProvider(2)
          this.editProfileViewModel_AssistedFactoryProvider = editProfileViewModel_AssistedFactoryProvider
        }
        builder.put("com.syvodor.cabo.view.home.settings.profile.edit_profile.EditProfileViewModel",
            editProfileViewModel_AssistedFactoryProvider)
        var forgotPasswordViewModel_AssistedFactoryProvider = this.forgotPasswordViewModel_AssistedFactoryProvider
        if (forgotPasswordViewModel_AssistedFactoryProvider == null) {
          forgotPasswordViewModel_AssistedFactoryProvider = SwitchingProvider(3)
          this.forgotPasswordViewModel_AssistedFactoryProvider = forgotPasswordViewModel_AssistedFactoryProvider
        }
        builder.put("com.syvodor.cabo.view.login.forgot_password.ForgotPasswordViewModel",
            forgotPasswordViewModel_AssistedFactoryProvider)
        var friendListViewModel_AssistedFactoryProvider = this.friendListViewModel_AssistedFactoryProvider
        if (friendListViewModel_AssistedFactoryProvider == null) {
          friendListViewModel_AssistedFactoryProvider = SwitchingProvider(4)
          this.friendListViewModel_AssistedFactoryProvider = friendListViewModel_AssistedFactoryProvider
        }
        builder.put("com.syvodor.cabo.view.home.friendlist.FriendListViewModel",
            friendListViewModel_AssistedFactoryProvider)
        var homeViewModel_AssistedFactoryProvider = this.homeViewModel_AssistedFactoryProvider
        if (homeViewModel_AssistedFactoryProvider == null) {
          homeViewModel_AssistedFactoryProvider = SwitchingProvider(5)
          this.homeViewModel_AssistedFactoryProvider = homeViewModel_AssistedFactoryProvider
        }
        builder.put("com.syvodor.cabo.view.home.HomeViewModel", homeViewModel_AssistedFactoryProvider)
        var languageSelectionViewModel_AssistedFactoryProvider = this.languageSelectionViewModel_AssistedFactoryProvider
        if (languageSelectionViewModel_AssistedFactoryProvider == null) {
          languageSelectionViewModel_AssistedFactoryProvider = SwitchingProvider(6)
          this.languageSelectionViewModel_AssistedFactoryProvider = languageSelectionViewModel_AssistedFactoryProvider
        }
        builder.put("com.syvodor.cabo.view.language_selection.LanguageSelectionViewModel",
            languageSelectionViewModel_AssistedFactoryProvider)
        var loginViewModel_AssistedFactoryProvider = this.loginViewModel_AssistedFactoryProvider
        if (loginViewModel_AssistedFactoryProvider == null) {
          loginViewModel_AssistedFactoryProvider = SwitchingProvider(7)
          this.loginViewModel_AssistedFactoryProvider = loginViewModel_AssistedFactoryProvider
        }
        builder.put("com.syvodor.cabo.view.login.LoginViewModel", loginViewModel_AssistedFactoryProvider)
        var mainActivityViewModel_AssistedFactoryProvider = this.mainActivityViewModel_AssistedFactoryProvider
        if (mainActivityViewModel_AssistedFactoryProvider == null) {
          mainActivityViewModel_AssistedFactoryProvider = SwitchingProvider(8)
          this.mainActivityViewModel_AssistedFactoryProvider = mainActivityViewModel_AssistedFactoryProvider
        }
        builder.put("com.syvodor.cabo.view.MainActivityViewModel", mainActivityViewModel_AssistedFactoryProvider)
        var profileViewModel_AssistedFactoryProvider = this.profileViewModel_AssistedFactoryProvider
        if (profileViewModel_AssistedFactoryProvider == null) {
          profileViewModel_AssistedFactoryProvider = SwitchingProvider(9)
          this.profileViewModel_AssistedFactoryProvider = profileViewModel_AssistedFactoryProvider
        }
        builder.put("com.syvodor.cabo.view.home.settings.profile.ProfileViewModel",
            profileViewModel_AssistedFactoryProvider)
        var registrationViewModel_AssistedFactoryProvider = this.registrationViewModel_AssistedFactoryProvider
        if (registrationViewModel_AssistedFactoryProvider == null) {
          registrationViewModel_AssistedFactoryProvider = SwitchingProvider(10)
          this.registrationViewModel_AssistedFactoryProvider = registrationViewModel_AssistedFactoryProvider
        }
        builder.put("com.syvodor.cabo.view.registration.RegistrationViewModel",
            registrationViewModel_AssistedFactoryProvider)
        var registrationWholeViewModel_AssistedFactoryProvider = this.registrationWholeViewModel_AssistedFactoryProvider
        if (registrationWholeViewModel_AssistedFactoryProvider == null) {
          registrationWholeViewModel_AssistedFactoryProvider = SwitchingProvider(11)
          this.registrationWholeViewModel_AssistedFactoryProvider = registrationWholeViewModel_AssistedFactoryProvider
        }
        builder.put("com.syvodor.cabo.view.registration.RegistrationWholeViewModel",
            registrationWholeViewModel_AssistedFactoryProvider)
        var resetPasswordViewModel_AssistedFactoryProvider = this.resetPasswordViewModel_AssistedFactoryProvider
        if (resetPasswordViewModel_AssistedFactoryProvider == null) {
          resetPasswordViewModel_AssistedFactoryProvider = SwitchingProvider(12)
          this.resetPasswordViewModel_AssistedFactoryProvider = resetPasswordViewModel_AssistedFactoryProvider
        }
        builder.put("com.syvodor.cabo.view.login.forgot_password.reset_password.ResetPasswordViewModel",
            resetPasswordViewModel_AssistedFactoryProvider)
        var scanViewModel_AssistedFactoryProvider = this.scanViewModel_AssistedFactoryProvider
        if (scanViewModel_AssistedFactoryProvider == null) {
          scanViewModel_AssistedFactoryProvider = SwitchingProvider(13)
          this.scanViewModel_AssistedFactoryProvider = scanViewModel_AssistedFactoryProvider
        }
        builder.put("com.syvodor.cabo.view.home.scan.ScanViewModel", scanViewModel_AssistedFactoryProvider)
        var settingsViewModel_AssistedFactoryProvider = this.settingsViewModel_AssistedFactoryProvider
        if (settingsViewModel_AssistedFactoryProvider == null) {
          settingsViewModel_AssistedFactoryProvider = SwitchingProvider(14)
          this.settingsViewModel_AssistedFactoryProvider = settingsViewModel_AssistedFactoryProvider
        }
        builder.put("com.syvodor.cabo.view.home.settings.SettingsViewModel",
            settingsViewModel_AssistedFactoryProvider)
        var textTranslationViewModel_AssistedFactoryProvider = this.textTranslationViewModel_AssistedFactoryProvider
        if (textTranslationViewModel_AssistedFactoryProvider == null) {
          textTranslationViewModel_AssistedFactoryProvider = SwitchingProvider(15)
          this.textTranslationViewModel_AssistedFactoryProvider = textTranslationViewModel_AssistedFactoryProvider
        }
        builder.put("com.syvodor.cabo.view.home.translation.text_translation.TextTranslationViewModel",
            textTranslationViewModel_AssistedFactoryProvider)
        var translationViewModel_AssistedFactoryProvider = this.translationViewModel_AssistedFactoryProvider
        if (translationViewModel_AssistedFactoryProvider == null) {
          translationViewModel_AssistedFactoryProvider = SwitchingProvider(16)
          this.translationViewModel_AssistedFactoryProvider = translationViewModel_AssistedFactoryProvider
        }
        builder.put("com.syvodor.cabo.view.home.translation.TranslationViewModel",
            translationViewModel_AssistedFactoryProvider)
        var uploadProfilePicViewModel_AssistedFactoryProvider = this.uploadProfilePicViewModel_AssistedFactoryProvider
        if (uploadProfilePicViewModel_AssistedFactoryProvider == null) {
          uploadProfilePicViewModel_AssistedFactoryProvider = SwitchingProvider(17)
          this.uploadProfilePicViewModel_AssistedFactoryProvider = uploadProfilePicViewModel_AssistedFactoryProvider
        }
        builder.put("com.syvodor.cabo.view.add_profile_picture.UploadProfilePicViewModel",
            uploadProfilePicViewModel_AssistedFactoryProvider)
        // buildOrThrow throws IllegalArgumentException on a repeated key; the eighteen keys here
        // are all distinct.
        return builder.buildOrThrow()
      }

      override fun injectMainActivity(mainActivity: MainActivity) {
        val impl = this@ActivityRetainedCImpl
        // Creates the Cabo repository; the result is not kept.
        impl.applicationComponent().getCaboRepository()
        // By this point CaboRepository is stored, so getTranslationRepository finds it memoized
        // rather than building it under its own lock.
        val c = impl.applicationComponent()
        mainActivity.translationRepository = getTranslationRepository(c)
        mainActivity.settingsRepository = c.getSettingsRepository()
      }

      /**
       * The splash activity has no injected members, so nothing is assigned.
       */
      override fun injectSplashActivity() {
      }

      /**
       * Ids 0 to 17 match the map above. Every get() constructs a new assisted factory, and each
       * factory receives Providers, so application objects are built only when the factory asks
       * for them.
       */
      inner class SwitchingProvider<T>(@JvmField val id: Int) : Provider<T> {
        @Suppress("UNCHECKED_CAST")
        override fun `get`(): T {
          // Reaches the application component through the retained component; c is the same object
          // in every branch.
          val c = retainedComponent().applicationComponent()
          return when (id) {
            0 -> ChangePasswordViewModel_AssistedFactory(getCaboRepositoryProvider(c),
                getSettingsRepositoryProvider(c), getChatRepositoryProvider(c),
                getContextProvider(c)) as T

            1 -> {
              val caboRepositoryProvider = getCaboRepositoryProvider(c)
              val chatRepositoryProvider = getChatRepositoryProvider(c)
              val translationRepositoryProvider = getTranslationRepositoryProvider(c)
              val tokenRepositoryProvider = getTokenRepositoryProvider(c)
              // The sync-status handle (id 6) has no companion getter, so its null check and store
              // are written out here, against the application component.
              var provideSyncStatusProvider = c.provideSyncStatusProvider
              if (provideSyncStatusProvider == null) {
                provideSyncStatusProvider = c.SwitchingProvider<ContactSyncStatus>(6)
                c.provideSyncStatusProvider = provideSyncStatusProvider
              }
              val settingsRepositoryProvider = getSettingsRepositoryProvider(c)
              val contextProvider = getContextProvider(c)
              ChatListViewModel_AssistedFactory(caboRepositoryProvider, chatRepositoryProvider,
                  translationRepositoryProvider, tokenRepositoryProvider, provideSyncStatusProvider,
                  settingsRepositoryProvider, contextProvider) as T
            }

            2 -> {
              val caboRepositoryProvider = getCaboRepositoryProvider(c)
              // The DOB (id 7) and image-upload (id 8) handles are stored on the application
              // component. Unlike most handles, each get() on them yields a new repository.
              var provideDobRepositoryProvider = c.provideDobRepositoryProvider
              if (provideDobRepositoryProvider == null) {
                provideDobRepositoryProvider = c.SwitchingProvider<DobRepository>(7)
                c.provideDobRepositoryProvider = provideDobRepositoryProvider
              }
              var provideImageUploadRepositoryProvider = c.provideImageUploadRepositoryProvider
              if (provideImageUploadRepositoryProvider == null) {
                provideImageUploadRepositoryProvider = c.SwitchingProvider<UploadProfilePicRepository>(8)
                c.provideImageUploadRepositoryProvider = provideImageUploadRepositoryProvider
              }
              val settingsRepositoryProvider = getSettingsRepositoryProvider(c)
              val chatRepositoryProvider = getChatRepositoryProvider(c)
              val contextProvider = getContextProvider(c)
              EditProfileViewModel_AssistedFactory(caboRepositoryProvider, provideDobRepositoryProvider,
                  provideImageUploadRepositoryProvider, settingsRepositoryProvider, chatRepositoryProvider,
                  contextProvider) as T
            }

            3 -> ForgotPasswordViewModel_AssistedFactory(getCaboRepositoryProvider(c)) as T

            4 -> FriendListViewModel_AssistedFactory(getCaboRepositoryProvider(c),
                getSettingsRepositoryProvider(c), getContextProvider(c)) as T

            // Passes the database provider (id 9), as do cases 7, 11 and 14. Its first get() opens
            // the database if no DAO has done so yet.
            5 -> HomeViewModel_AssistedFactory(getCaboRepositoryProvider(c), getChatRepositoryProvider(c),
                getSettingsRepositoryProvider(c), getContextProvider(c), getTokenRepositoryProvider(c),
                getTranslationRepositoryProvider(c), getDatabaseProvider(c)) as T

            6 -> LanguageSelectionViewModel_AssistedFactory(getContextProvider(c),
                getSettingsRepositoryProvider(c), getTranslationRepositoryProvider(c)) as T

            7 -> LoginViewModel_AssistedFactory(getCaboRepositoryProvider(c), getSettingsRepositoryProvider(c),
                getChatRepositoryProvider(c), getDatabaseProvider(c), getContextProvider(c)) as T

            8 -> {
              val caboRepositoryProvider = getCaboRepositoryProvider(c)
              val settingsRepositoryProvider = getSettingsRepositoryProvider(c)
              val chatRepositoryProvider = getChatRepositoryProvider(c)
              // The CaboRemoteDataSource handle (id 10) is filled here or in case 9 or 13,
              // whichever runs first; afterward all three share it.
              var provideCaboRemoteDataSourceProvider = c.provideCaboRemoteDataSourceProvider
              if (provideCaboRemoteDataSourceProvider == null) {
                provideCaboRemoteDataSourceProvider = c.SwitchingProvider<CaboRemoteDataSource>(10)
                c.provideCaboRemoteDataSourceProvider = provideCaboRemoteDataSourceProvider
              }
              val contextProvider = getContextProvider(c)
              MainActivityViewModel_AssistedFactory(caboRepositoryProvider, settingsRepositoryProvider,
                  chatRepositoryProvider, provideCaboRemoteDataSourceProvider, contextProvider) as T
            }

            9 -> {
              val caboRepositoryProvider = getCaboRepositoryProvider(c)
              val settingsRepositoryProvider = getSettingsRepositoryProvider(c)
              var provideCaboRemoteDataSourceProvider = c.provideCaboRemoteDataSourceProvider
              if (provideCaboRemoteDataSourceProvider == null) {
                provideCaboRemoteDataSourceProvider = c.SwitchingProvider<CaboRemoteDataSource>(10)
                c.provideCaboRemoteDataSourceProvider = provideCaboRemoteDataSourceProvider
              }
              ProfileViewModel_AssistedFactory(caboRepositoryProvider, settingsRepositoryProvider,
                  provideCaboRemoteDataSourceProvider) as T
            }

            10 -> {
              val caboRepositoryProvider = getCaboRepositoryProvider(c)
              val chatRepositoryProvider = getChatRepositoryProvider(c)
              var provideDobRepositoryProvider = c.provideDobRepositoryProvider
              if (provideDobRepositoryProvider == null) {
                provideDobRepositoryProvider = c.SwitchingProvider<DobRepository>(7)
                c.provideDobRepositoryProvider = provideDobRepositoryProvider
              }
              val settingsRepositoryProvider = getSettingsRepositoryProvider(c)
              val contextProvider = getContextProvider(c)
              RegistrationViewModel_AssistedFactory(caboRepositoryProvider, chatRepositoryProvider,
                  provideDobRepositoryProvider, settingsRepositoryProvider, contextProvider) as T
            }

            11 -> RegistrationWholeViewModel_AssistedFactory(getCaboRepositoryProvider(c),
                getSettingsRepositoryProvider(c), getChatRepositoryProvider(c), getDatabaseProvider(c),
                getContextProvider(c)) as T

            12 -> ResetPasswordViewModel_AssistedFactory(getCaboRepositoryProvider(c),
                getSettingsRepositoryProvider(c), getContextProvider(c)) as T

            13 -> {
              val caboRepositoryProvider = getCaboRepositoryProvider(c)
              val settingsRepositoryProvider = getSettingsRepositoryProvider(c)
              val chatRepositoryProvider = getChatRepositoryProvider(c)
              var provideCaboRemoteDataSourceProvider = c.provideCaboRemoteDataSourceProvider
              if (provideCaboRemoteDataSourceProvider == null) {
                provideCaboRemoteDataSourceProvider = c.SwitchingProvider<CaboRemoteDataSource>(10)
                c.provideCaboRemoteDataSourceProvider = provideCaboRemoteDataSourceProvider
              }
              val contextProvider = getContextProvider(c)
              ScanViewModel_AssistedFactory(caboRepositoryProvider, settingsRepositoryProvider,
                  chatRepositoryProvider, provideCaboRemoteDataSourceProvider, contextProvider) as T
            }

            14 -> SettingsViewModel_AssistedFactory(getCaboRepositoryProvider(c), getChatRepositoryProvider(c),
                getSettingsRepositoryProvider(c), getDatabaseProvider(c), getContextProvider(c)) as T

            // Both token-repository arguments receive providers for id 5, and each get() of those
            // builds a separate SyvodorTokenRepository.
            15 -> TextTranslationViewModel_AssistedFactory(getTranslationRepositoryProvider(c),
                getTokenRepositoryProvider(c), getSettingsRepositoryProvider(c), getContextProvider(c),
                getCaboRepositoryProvider(c), getTokenRepositoryProvider(c)) as T

            // Receives one id-5 handle, as cases 1 and 5 do; each get() from it gives a fresh
            // token repository.
            16 -> TranslationViewModel_AssistedFactory(getCaboRepositoryProvider(c),
                getTokenRepositoryProvider(c), getTranslationRepositoryProvider(c),
                getSettingsRepositoryProvider(c)) as T

            // Shares the id-8 handle with case 2, so both factories go through the same provider,
            // which still builds a new repository per get().
            17 -> {
              val caboRepositoryProvider = getCaboRepositoryProvider(c)
              val chatRepositoryProvider = getChatRepositoryProvider(c)
              var provideImageUploadRepositoryProvider = c.provideImageUploadRepositoryProvider
              if (provideImageUploadRepositoryProvider == null) {
                provideImageUploadRepositoryProvider = c.SwitchingProvider<UploadProfilePicRepository>(8)
                c.provideImageUploadRepositoryProvider = provideImageUploadRepositoryProvider
              }
              UploadProfilePicViewModel_AssistedFactory(caboRepositoryProvider, chatRepositoryProvider,
                  provideImageUploadRepositoryProvider) as T
            }

            else -> throw AssertionError(id)
          }
        }
      }

      /**
       * fragment() must be called before build(), or checkNotNull throws IllegalStateException;
       * each build() gives a new FragmentCImpl.
       */
      inner class FragmentCBuilder : FragmentComponentBuilder {
        private var fragment: Fragment? = null

        override fun fragment(fragment: Fragment): FragmentComponentBuilder = apply { this.fragment = fragment }

        override fun build(): FragmentComponent = FragmentCImpl(checkNotNull(fragment))
      }

      /**
       * Holds only its fragment; view-model lookups go to the enclosing ActivityCImpl.
       */
      inner class FragmentCImpl(@JvmField val fragment: Fragment) : MainApplication_HiltComponents.FragmentC() {
        /**
         * Mirrors getActivityViewModelFactory but uses the fragment as the saved-state owner and
         * its arguments Bundle, which may be null, as defaults. The map comes from the enclosing
         * activity component, so a fragment and its activity share the same provider objects.
         */
        override fun getFragmentViewModelFactory(): Set<ViewModelProvider.Factory> {
          val impl = this@ActivityCImpl
          val applicationContext = ApplicationContextModule_ProvideContextFactory.provideContext(
              impl.retainedComponent().applicationComponent().applicationContextModule).applicationContext as Application
          Preconditions.checkNotNull(applicationContext)
          val viewModelFactories = impl.getMapOfStringAndProviderOfViewModelAssistedFactoryOf()
          val fragment = this.fragment
          val arguments = fragment.arguments
          val factory = SavedStateViewModelFactory(applicationContext, fragment, arguments)
          return ImmutableSet.of<ViewModelProvider.Factory>(HiltViewModelFactory(fragment, arguments, factory,
              viewModelFactories))
        }

        /**
         * The fragment inject methods all have empty bodies. These fragments get no members from
         * this component and reach their view models through getFragmentViewModelFactory.
         */
        override fun injectAboutCaboFragment() {
        }

        override fun injectAboutListFragment() {
        }

        override fun injectAddUserToGroupFragment() {
        }

        override fun injectAllChatsFragment() {
        }

        override fun injectBlockedUsersFragment() {
        }

        override fun injectCaboContactSelectionFragment() {
        }

        override fun injectChangePasswordFragment() {
        }

        override fun injectChatDetailFragment() {
        }

        override fun injectChatListFragment() {
        }

        override fun injectChatSearchFragment() {
        }

        override fun injectContactPermissionFragment() {
        }

        override fun injectContactSelectionFragment() {
        }

        override fun injectCreateGroupFragment() {
        }

        override fun injectEditProfileFragment() {
        }

        override fun injectFeedbackFragment() {
        }

        override fun injectForgotPasswordFragment() {
        }

        override fun injectFriendListFragment() {
        }

        override fun injectFriendsProfileFragment() {
        }

        override fun injectHomeFragment() {
        }

        override fun injectInviteAdditionalNoteFragment() {
        }

        override fun injectInviteSelectionFragment() {
        }

        override fun injectLanguageSelectionFragment() {
        }

        override fun injectLoginByEmailFragment() {
        }

        override fun injectLoginFragmentV2() {
        }

        override fun injectProfileFragment() {
        }

        override fun injectProfileSelectionFragment() {
        }

        override fun injectRegistrationFragment() {
        }

        override fun injectRegistrationWholeFragment() {
        }

        override fun injectRequestsFragment() {
        }

        override fun injectResetPasswordFragment() {
        }

        override fun injectScanFragment() {
        }

        override fun injectSendChatFragment() {
        }

        override fun injectSettingsFragment() {
        }

        override fun injectTermsAndConditionsFragment() {
        }

        override fun injectTextTranslationFragment() {
        }

        override fun injectTranslationFragment() {
        }

        /**
         * Last of the empty fragment inject methods; like the rest, it assigns nothing.
         */
        override fun injectUploadProfilePictureFragment() {
        }
      }

      /**
       * Lets nested providers climb from the activity component to the retained component, and
       * from there to the application component.
       */
      internal fun retainedComponent(): ActivityRetainedCImpl = this@ActivityRetainedCImpl
    }

    /**
     * Plays the same role one level up: it returns the outer application component that this
     * retained component belongs to.
     */
    internal fun applicationComponent(): DaggerMainApplication_HiltComponents_ApplicationC =
        this@DaggerMainApplication_HiltComponents_ApplicationC
  }
}

/**
 * The scoped-provider check of the Dagger runtime this component was generated for (the served runtime
 * keeps it private): a memoized binding built twice over a dependency cycle is an error.
 */
private fun reentrantCheck(currentInstance: Any, newInstance: Any): Any {
  // A field that still holds its sentinel means no nested call stored a value during the build, so
  // the check passes at once.
  val isReentrant = currentInstance !is MemoizedSentinel
  // Example: building A calls, through a cycle, the same getter again, which stores A1; the outer
  // build then finishes with A2. A1 is not the sentinel and A1 !== A2, so check throws
  // IllegalStateException with both values in the message.
  check(!isReentrant || currentInstance === newInstance) {
    "Scoped provider was invoked recursively returning different results: $currentInstance & $newInstance. This is likely due to a circular dependency."
  }
  return newInstance
}
