/*
 * Wraps the HealthRoomDatabase from its one provider in a new RecordLocalSource. get fetches a
 * database on every call, while newInstance uses a database the caller already has.
 */
package com.norribex.cemhealth.ui.home.record;

import com.norribex.dblibrary.HealthRoomDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecordLocalSourceFactory implements Factory<RecordLocalSource> {
  public final Provider<HealthRoomDatabase> databaseProvider;

  public RecordLocalSourceFactory(Provider<HealthRoomDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public RecordLocalSource get() {
    // Nothing is cached here: two calls give two distinct sources, which share a database only if
    // the provider returns the same one.
    return newInstance(databaseProvider.get());
  }

  public static RecordLocalSourceFactory create(Provider<HealthRoomDatabase> databaseProvider) {
    return new RecordLocalSourceFactory(databaseProvider);
  }

  public static RecordLocalSource newInstance(HealthRoomDatabase database) {
    return new RecordLocalSource(database);
  }
}
