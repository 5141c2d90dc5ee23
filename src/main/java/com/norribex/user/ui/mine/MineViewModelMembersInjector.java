/*
 * Sets the healthRoomDatabase field of an existing MineViewModel. injectMembers pulls a database
 * from the held Provider on each call and hands it to the static injectHealthRoomDatabase.
 * MineViewModelFactory also calls that method directly after constructing the view model.
 */
package com.norribex.user.ui.mine;

import com.norribex.dblibrary.HealthRoomDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import dagger.MembersInjector;

@QualifierMetadata
@DaggerGenerated
public final class MineViewModelMembersInjector implements MembersInjector<MineViewModel> {
  public final Provider<HealthRoomDatabase> healthRoomDatabaseProvider;

  public MineViewModelMembersInjector(Provider<HealthRoomDatabase> healthRoomDatabaseProvider) {
    this.healthRoomDatabaseProvider = healthRoomDatabaseProvider;
  }

  public static MembersInjector<MineViewModel> create(
      Provider<HealthRoomDatabase> healthRoomDatabaseProvider) {
    return new MineViewModelMembersInjector(healthRoomDatabaseProvider);
  }

  @Override
  public void injectMembers(MineViewModel instance) {
    injectHealthRoomDatabase(instance, healthRoomDatabaseProvider.get());
  }

  @InjectedFieldSignature("com.norribex.user.ui.mine.MineViewModel.healthRoomDatabase")
  public static void injectHealthRoomDatabase(MineViewModel instance,
      HealthRoomDatabase healthRoomDatabase) {
    // This is a direct field write, so the field must stay visible to this package; the
    // InjectedFieldSignature string names it by its full path.
    instance.healthRoomDatabase = healthRoomDatabase;
  }
}
