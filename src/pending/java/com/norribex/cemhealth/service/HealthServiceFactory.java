/*
 * Dagger members injector for HealthService that copies a repository and a database from their
 * providers into the service's fields. create builds an instance from the two providers.
 * injectMembers fetches one value from each provider on every call and assigns them through the
 * static helpers, repository first and database second. The static inject methods also let
 * generated code set a single field directly.
 */
package com.norribex.cemhealth.service;

import com.norribex.dblibrary.HealthRoomDatabase;

import com.norribex.cemhealth.repository.AppInfoRepository;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

import dagger.MembersInjector;

@QualifierMetadata
@DaggerGenerated
public final class HealthServiceFactory implements MembersInjector<HealthService> {
   public final Provider<AppInfoRepository> appInfoRepositoryProvider;
   public final Provider<HealthRoomDatabase> databaseProvider;

   public HealthServiceFactory(Provider<AppInfoRepository> appInfoRepositoryProvider, Provider<HealthRoomDatabase> databaseProvider) {
      this.appInfoRepositoryProvider = appInfoRepositoryProvider;
      this.databaseProvider = databaseProvider;
   }

   public static MembersInjector<HealthService> create(Provider<AppInfoRepository> appInfoRepositoryProvider, Provider<HealthRoomDatabase> databaseProvider) {
      return new HealthServiceFactory(appInfoRepositoryProvider, databaseProvider);
   }

   @Override
   public void injectMembers(HealthService instance) {
      // Each call invokes get() on both providers, so whether the same instances are reused
      // depends on how those providers are scoped.
      injectAppInfoRepository(instance, this.appInfoRepositoryProvider.get());
      injectDatabase(instance, this.databaseProvider.get());
   }

   @InjectedFieldSignature("com.norribex.cemhealth.service.HealthService.database")
   public static void injectDatabase(HealthService instance, HealthRoomDatabase database) {
      instance.database = database;
   }

   @InjectedFieldSignature("com.norribex.cemhealth.service.HealthService.appInfoRepository")
   public static void injectAppInfoRepository(HealthService instance, AppInfoRepository appInfoRepository) {
      instance.appInfoRepository = appInfoRepository;
   }
}
