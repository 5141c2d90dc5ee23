/*
 * Writes the four injectable fields of an existing MainViewModel. injectMembers takes one value
 * from each provider and passes it to the matching static setter. MainViewModelFactory calls those
 * setters one by one right after construction. A field added here therefore has to be wired into
 * both injectMembers and the factory's get.
 */
package com.norribex.cemhealth.ui.main;

import com.norribex.cemhealth.repository.AppInfoRepository;

import com.norribex.cemhealth.ui.family.FamilyRepository;

import com.norribex.dblibrary.HealthRoomDatabase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MainViewModelMembersInjector implements MembersInjector<MainViewModel> {
  public final Provider<MainRepository> mainRepositoryProvider;

  public final Provider<FamilyRepository> familyRepositoryProvider;

  public final Provider<AppInfoRepository> appInfoRepositoryProvider;

  public final Provider<HealthRoomDatabase> healthRoomDatabaseProvider;

  public MainViewModelMembersInjector(Provider<MainRepository> mainRepositoryProvider,
      Provider<FamilyRepository> familyRepositoryProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider,
      Provider<HealthRoomDatabase> healthRoomDatabaseProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.familyRepositoryProvider = familyRepositoryProvider;
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
    this.healthRoomDatabaseProvider = healthRoomDatabaseProvider;
  }

  /**
   * create returns the interface type, so callers depend only on MembersInjector of MainViewModel
   * and not on this class.
   */
  public static MembersInjector<MainViewModel> create(
      Provider<MainRepository> mainRepositoryProvider,
      Provider<FamilyRepository> familyRepositoryProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider,
      Provider<HealthRoomDatabase> healthRoomDatabaseProvider) {
    return new MainViewModelMembersInjector(mainRepositoryProvider, familyRepositoryProvider, appInfoRepositoryProvider, healthRoomDatabaseProvider);
  }

  @Override
  public void injectMembers(MainViewModel instance) {
    // The fields receive whatever each provider returns, whether a fresh or a shared object, in
    // this fixed order. If a provider throws, the fields after it stay unset.
    injectMainRepository(instance, mainRepositoryProvider.get());
    injectFamilyRepository(instance, familyRepositoryProvider.get());
    injectAppInfoRepository(instance, appInfoRepositoryProvider.get());
    injectHealthRoomDatabase(instance, healthRoomDatabaseProvider.get());
  }

  @InjectedFieldSignature("com.norribex.cemhealth.ui.main.MainViewModel.mainRepository")
  public static void injectMainRepository(MainViewModel instance,
      MainRepository mainRepository) {
    // These are direct field writes with no null check and no guard against injecting twice, so a
    // second call replaces the earlier value.
    instance.mainRepository = mainRepository;
  }

  @InjectedFieldSignature("com.norribex.cemhealth.ui.main.MainViewModel.familyRepository")
  public static void injectFamilyRepository(MainViewModel instance,
      FamilyRepository familyRepository) {
    instance.familyRepository = familyRepository;
  }

  @InjectedFieldSignature("com.norribex.cemhealth.ui.main.MainViewModel.appInfoRepository")
  public static void injectAppInfoRepository(MainViewModel instance,
      AppInfoRepository appInfoRepository) {
    instance.appInfoRepository = appInfoRepository;
  }

  @InjectedFieldSignature("com.norribex.cemhealth.ui.main.MainViewModel.healthRoomDatabase")
  public static void injectHealthRoomDatabase(MainViewModel instance,
      HealthRoomDatabase healthRoomDatabase) {
    // The database goes in last. Like the other setters, this one only stores the reference and
    // neither opens nor queries it.
    instance.healthRoomDatabase = healthRoomDatabase;
  }
}
