package com.syvodor.cabo.data.repository;

import com.syvodor.cabo.data.local.ConnectionRequestsDao;
import com.syvodor.cabo.data.local.FriendDao;
import com.syvodor.cabo.data.local.ReportDao;
import com.syvodor.cabo.data.local.ThreadModelDao;
import com.syvodor.cabo.data.local.UserDao;
import com.syvodor.cabo.data.remote.CaboRemoteDataSource;

import javax.inject.Provider;

/**
 * Provider for CaboRepository. It stores only providers, so no dependency is resolved until get()
 * runs, and each get() returns a new repository.
 */
public final class CaboRepository_Factory implements Provider<CaboRepository> {
  private final Provider<CaboRemoteDataSource> remoteDataSourceProvider;

  private final Provider<FriendDao> friendDaoProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<ConnectionRequestsDao> connectionRequestsDaoProvider;

  private final Provider<ReportDao> reportDaoProvider;

  private final Provider<ThreadModelDao> threadDaoProvider;

  public CaboRepository_Factory(Provider<CaboRemoteDataSource> remoteDataSourceProvider,
      Provider<FriendDao> friendDaoProvider, Provider<UserDao> userDaoProvider,
      Provider<ConnectionRequestsDao> connectionRequestsDaoProvider,
      Provider<ReportDao> reportDaoProvider, Provider<ThreadModelDao> threadDaoProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.friendDaoProvider = friendDaoProvider;
    this.userDaoProvider = userDaoProvider;
    this.connectionRequestsDaoProvider = connectionRequestsDaoProvider;
    this.reportDaoProvider = reportDaoProvider;
    this.threadDaoProvider = threadDaoProvider;
  }

  @Override
  public CaboRepository get() {
    // All six providers are called in constructor order. If any of them throws, the exception
    // propagates and no repository is built.
    return newInstance(remoteDataSourceProvider.get(), friendDaoProvider.get(), userDaoProvider.get(), connectionRequestsDaoProvider.get(), reportDaoProvider.get(), threadDaoProvider.get());
  }

  public static CaboRepository_Factory create(
      Provider<CaboRemoteDataSource> remoteDataSourceProvider,
      Provider<FriendDao> friendDaoProvider, Provider<UserDao> userDaoProvider,
      Provider<ConnectionRequestsDao> connectionRequestsDaoProvider,
      Provider<ReportDao> reportDaoProvider, Provider<ThreadModelDao> threadDaoProvider) {
    return new CaboRepository_Factory(remoteDataSourceProvider, friendDaoProvider, userDaoProvider, connectionRequestsDaoProvider, reportDaoProvider, threadDaoProvider);
  }

  /**
   * Static path for callers that already hold all six dependencies. It bypasses the providers
   * entirely.
   */
  public static CaboRepository newInstance(CaboRemoteDataSource remoteDataSource,
      FriendDao friendDao, UserDao userDao, ConnectionRequestsDao connectionRequestsDao,
      ReportDao reportDao, ThreadModelDao threadDao) {
    return new CaboRepository(remoteDataSource, friendDao, userDao, connectionRequestsDao, reportDao, threadDao);
  }
}
