/*
 * Dagger factory for the breathing-record DAO: each get() reads the database from its provider and
 * passes it to AppModule.INSTANCE, and a null from the module is rejected.
 */
package com.norribex.cemhealth.di;

import com.norribex.core.data.db.HealthRoomDatabase;
import com.norribex.core.data.db.dao.BreatheRecordDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideBreatheRecordDaoFactory implements Factory<BreatheRecordDao> {
  private final Provider<HealthRoomDatabase> databaseProvider;

  public AppModule_ProvideBreatheRecordDaoFactory(Provider<HealthRoomDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public BreatheRecordDao get() {
    return provideBreatheRecordDao(databaseProvider.get());
  }

  public static AppModule_ProvideBreatheRecordDaoFactory create(
      Provider<HealthRoomDatabase> databaseProvider) {
    // Unlike a holder-based singleton, each create call builds a new factory around the given
    // provider.
    return new AppModule_ProvideBreatheRecordDaoFactory(databaseProvider);
  }

  public static BreatheRecordDao provideBreatheRecordDao(HealthRoomDatabase database) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideBreatheRecordDao(database));
  }
}
