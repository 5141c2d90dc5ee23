/*
 * Builds an EcgAnalyseViewModel in two steps: the constructor receives the application Context,
 * then EcgViewModelMembersInjector assigns the HealthRoomDatabase field. create only wraps both
 * providers, and newInstance on its own returns a view model whose database field has not been set
 * yet.
 */
package com.norribex.cemhealth.ui.analyse.ecg;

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
public final class EcgAnalyseViewModelFactory implements Factory<EcgAnalyseViewModel> {
  public final Provider<Context> contextProvider;

  public final Provider<HealthRoomDatabase> healthRoomDatabaseProvider;

  public EcgAnalyseViewModelFactory(Provider<Context> contextProvider,
      Provider<HealthRoomDatabase> healthRoomDatabaseProvider) {
    this.contextProvider = contextProvider;
    this.healthRoomDatabaseProvider = healthRoomDatabaseProvider;
  }

  @Override
  public EcgAnalyseViewModel get() {
    // The constructor finishes before the database is assigned on the next line, so nothing the
    // view model does during construction can rely on that field.
    EcgAnalyseViewModel instance = newInstance(contextProvider.get());
    EcgViewModelMembersInjector.injectHealthRoomDatabase(instance, healthRoomDatabaseProvider.get());
    return instance;
  }

  public static EcgAnalyseViewModelFactory create(Provider<Context> contextProvider,
      Provider<HealthRoomDatabase> healthRoomDatabaseProvider) {
    return new EcgAnalyseViewModelFactory(contextProvider, healthRoomDatabaseProvider);
  }

  public static EcgAnalyseViewModel newInstance(Context context) {
    return new EcgAnalyseViewModel(context);
  }
}
