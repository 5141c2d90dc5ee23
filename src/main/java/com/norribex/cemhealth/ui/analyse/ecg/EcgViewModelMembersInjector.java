/*
 * Assigns the healthRoomDatabase field of an EcgAnalyseViewModel. The static
 * injectHealthRoomDatabase does the assignment and is also called directly by
 * EcgAnalyseViewModelFactory.get right after construction; injectMembers performs the same step
 * using this injector's own provider.
 */
package com.norribex.cemhealth.ui.analyse.ecg;

import com.norribex.dblibrary.HealthRoomDatabase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class EcgViewModelMembersInjector implements MembersInjector<EcgAnalyseViewModel> {
  public final Provider<HealthRoomDatabase> healthRoomDatabaseProvider;

  public EcgViewModelMembersInjector(
      Provider<HealthRoomDatabase> healthRoomDatabaseProvider) {
    this.healthRoomDatabaseProvider = healthRoomDatabaseProvider;
  }

  public static MembersInjector<EcgAnalyseViewModel> create(
      Provider<HealthRoomDatabase> healthRoomDatabaseProvider) {
    return new EcgViewModelMembersInjector(healthRoomDatabaseProvider);
  }

  @Override
  public void injectMembers(EcgAnalyseViewModel instance) {
    // Takes one database from the provider per call, so injecting the same instance twice
    // overwrites the field with the provider's second result.
    injectHealthRoomDatabase(instance, healthRoomDatabaseProvider.get());
  }

  @InjectedFieldSignature("com.norribex.cemhealth.ui.analyse.ecg.EcgAnalyseViewModel.healthRoomDatabase")
  public static void injectHealthRoomDatabase(EcgAnalyseViewModel instance,
      HealthRoomDatabase healthRoomDatabase) {
    instance.healthRoomDatabase = healthRoomDatabase;
  }
}
