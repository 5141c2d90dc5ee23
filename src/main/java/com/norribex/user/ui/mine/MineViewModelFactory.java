/*
 * Builds MineViewModel instances for Dagger in two steps. It constructs the view model with the
 * application-qualified Context, then writes the HealthRoomDatabase into its field through
 * MineViewModelMembersInjector. Both dependencies come from Providers held by the factory. Nothing
 * is cached, so each get() call yields a new view model.
 */
package com.norribex.user.ui.mine;

import android.content.Context;

import com.norribex.dblibrary.HealthRoomDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class MineViewModelFactory implements Factory<MineViewModel> {
  public final Provider<Context> contextProvider;

  public final Provider<HealthRoomDatabase> healthRoomDatabaseProvider;

  public MineViewModelFactory(Provider<Context> contextProvider,
      Provider<HealthRoomDatabase> healthRoomDatabaseProvider) {
    this.contextProvider = contextProvider;
    this.healthRoomDatabaseProvider = healthRoomDatabaseProvider;
  }

  @Override
  public MineViewModel get() {
    // The database field is assigned only after the constructor returns, so MineViewModel's
    // constructor still sees healthRoomDatabase as null.
    MineViewModel instance = newInstance(contextProvider.get());
    MineViewModelMembersInjector.injectHealthRoomDatabase(instance, healthRoomDatabaseProvider.get());
    return instance;
  }

  public static MineViewModelFactory create(Provider<Context> contextProvider,
      Provider<HealthRoomDatabase> healthRoomDatabaseProvider) {
    return new MineViewModelFactory(contextProvider, healthRoomDatabaseProvider);
  }

  public static MineViewModel newInstance(Context context) {
    return new MineViewModel(context);
  }
}
