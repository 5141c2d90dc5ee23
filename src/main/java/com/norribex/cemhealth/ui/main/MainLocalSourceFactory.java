/*
 * Wraps the HealthRoomDatabase from its one provider in a new MainLocalDataSource. get fetches a
 * database on every call, while newInstance uses a database the caller already has.
 */
package com.norribex.cemhealth.ui.main;

import com.norribex.dblibrary.HealthRoomDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MainLocalSourceFactory implements Factory<MainLocalDataSource> {
  public final Provider<HealthRoomDatabase> databaseProvider;

  public MainLocalSourceFactory(Provider<HealthRoomDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public MainLocalDataSource get() {
    // Nothing is cached here: two calls give two distinct sources, which share a database only if
    // the provider returns the same one.
    return newInstance(databaseProvider.get());
  }

  public static MainLocalSourceFactory create(Provider<HealthRoomDatabase> databaseProvider) {
    return new MainLocalSourceFactory(databaseProvider);
  }

  public static MainLocalDataSource newInstance(HealthRoomDatabase database) {
    return new MainLocalDataSource(database);
  }
}
