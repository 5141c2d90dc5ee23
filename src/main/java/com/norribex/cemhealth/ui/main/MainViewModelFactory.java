/*
 * Produces MainViewModel objects in two steps. The constructor takes only the application Context.
 * Four dependencies, the main and family repositories, the app-info repository and the Room
 * database, are then written into fields through MainViewModelMembersInjector's static helpers.
 * One factory made by create serves every get call, and each call returns a new, fully injected
 * view model.
 */
package com.norribex.cemhealth.ui.main;

import android.content.Context;

import com.norribex.cemhealth.repository.AppInfoRepository;

import com.norribex.cemhealth.ui.family.FamilyRepository;

import com.norribex.dblibrary.HealthRoomDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class MainViewModelFactory implements Factory<MainViewModel> {
  public final Provider<Context> contextProvider;

  public final Provider<MainRepository> mainRepositoryProvider;

  public final Provider<FamilyRepository> familyRepositoryProvider;

  public final Provider<AppInfoRepository> appInfoRepositoryProvider;

  public final Provider<HealthRoomDatabase> healthRoomDatabaseProvider;

  public MainViewModelFactory(Provider<Context> contextProvider,
      Provider<MainRepository> mainRepositoryProvider,
      Provider<FamilyRepository> familyRepositoryProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider,
      Provider<HealthRoomDatabase> healthRoomDatabaseProvider) {
    this.contextProvider = contextProvider;
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.familyRepositoryProvider = familyRepositoryProvider;
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
    this.healthRoomDatabaseProvider = healthRoomDatabaseProvider;
  }

  @Override
  public MainViewModel get() {
    // The view model exists before any of its four fields is set, so its constructor sees all of
    // them as null. It is complete only after the last injection below.
    MainViewModel instance = newMainViewModel(contextProvider.get());
    // The providers are queried in this fixed order. If one throws, the method exits with the
    // instance only partly filled and never returns it.
    MainViewModelMembersInjector.injectMainRepository(instance, mainRepositoryProvider.get());
    MainViewModelMembersInjector.injectFamilyRepository(instance, familyRepositoryProvider.get());
    MainViewModelMembersInjector.injectAppInfoRepository(instance, appInfoRepositoryProvider.get());
    MainViewModelMembersInjector.injectHealthRoomDatabase(instance, healthRoomDatabaseProvider.get());
    return instance;
  }

  public static MainViewModelFactory create(Provider<Context> contextProvider,
      Provider<MainRepository> mainRepositoryProvider,
      Provider<FamilyRepository> familyRepositoryProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider,
      Provider<HealthRoomDatabase> healthRoomDatabaseProvider) {
    return new MainViewModelFactory(contextProvider, mainRepositoryProvider, familyRepositoryProvider, appInfoRepositoryProvider, healthRoomDatabaseProvider);
  }

  /**
   * Builds a bare view model with none of the four fields injected.
   */
  public static MainViewModel newMainViewModel(Context context) {
    return new MainViewModel(context);
  }
}
