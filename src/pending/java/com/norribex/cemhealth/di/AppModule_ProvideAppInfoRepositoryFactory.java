/*
 * Dagger factory that supplies the app-info repository from AppModule.INSTANCE. One factory
 * instance is made lazily in the holder class on the first create() call, and each get() asks the
 * module again and rejects a null result.
 */
package com.norribex.cemhealth.di;

import com.norribex.cemhealth.repository.AppInfoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAppInfoRepositoryFactory implements Factory<AppInfoRepository> {
  @Override
  public AppInfoRepository get() {
    return provideAppInfoRepository();
  }

  public static AppModule_ProvideAppInfoRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppInfoRepository provideAppInfoRepository() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppInfoRepository());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideAppInfoRepositoryFactory INSTANCE = new AppModule_ProvideAppInfoRepositoryFactory();
  }
}
