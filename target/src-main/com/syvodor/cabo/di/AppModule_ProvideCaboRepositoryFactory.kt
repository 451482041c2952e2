package com.syvodor.cabo.di

import com.syvodor.cabo.data.local.ConnectionRequestsDao
import com.syvodor.cabo.data.local.FriendDao
import com.syvodor.cabo.data.local.ReportDao
import com.syvodor.cabo.data.local.ThreadModelDao
import com.syvodor.cabo.data.local.UserDao
import com.syvodor.cabo.data.remote.CaboRemoteDataSource
import com.syvodor.cabo.data.remote.network.token.RetrofitObjHolder
import com.syvodor.cabo.data.repository.CaboRepository

import javax.inject.Provider

class AppModule_ProvideCaboRepositoryFactory(
        private val remoteDataSource: Provider<CaboRemoteDataSource>,
        private val friendsDataSource: Provider<FriendDao>,
        private val userDataSource: Provider<UserDao>,
        private val connectionRequestDataSource: Provider<ConnectionRequestsDao>,
        private val reportDao: Provider<ReportDao>,
        private val threadDao: Provider<ThreadModelDao>,
        private val retrofitObjHolder: Provider<RetrofitObjHolder>
) : Provider<CaboRepository> {
    /**
     * Resolves all seven providers on every call and builds a new repository; nothing is cached
     * here.
     */
    override fun get(): CaboRepository {
        return provideCaboRepository(remoteDataSource.get(), friendsDataSource.get(),
                userDataSource.get(), connectionRequestDataSource.get(), reportDao.get(),
                threadDao.get(), retrofitObjHolder.get())
    }

    companion object {
        // Builds the repository and registers it with the holder so the token layer can reach it
        @JvmStatic
        fun provideCaboRepository(remoteDataSource: CaboRemoteDataSource,
                          friendsDataSource: FriendDao, userDataSource: UserDao,
                          connectionRequestDataSource: ConnectionRequestsDao,
                          reportDao: ReportDao, threadDao: ThreadModelDao,
                          retrofitObjHolder: RetrofitObjHolder): CaboRepository {
            // The holder is not passed to the constructor, so the repository itself never sees it.
            val repo = CaboRepository(remoteDataSource, friendsDataSource, userDataSource,
                connectionRequestDataSource, reportDao, threadDao)
            // Set only after the repository is fully built. Each call overwrites the holder's
            // field, so it points at the most recently provided repository.
            retrofitObjHolder.caboRepository = repo
            return repo
        }
    }
}
