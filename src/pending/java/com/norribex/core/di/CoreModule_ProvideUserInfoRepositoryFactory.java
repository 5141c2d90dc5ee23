/*
 * Supplies UserInfoRepository for Dagger by delegating each get to CoreModule.INSTANCE, rejecting
 * a null result through checkNotNullFromProvides. The factory holds no state, so create always
 * hands out the same shared instance.
 */
package com.norribex.core.di;

import com.norribex.core.repository.UserInfoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoreModule_ProvideUserInfoRepositoryFactory implements Factory<UserInfoRepository> {
  @Override
  public UserInfoRepository get() {
    return provideUserInfoRepository();
  }

  public static CoreModule_ProvideUserInfoRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserInfoRepository provideUserInfoRepository() {
    return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideUserInfoRepository());
  }

  // The holder class defers building that instance until create is first called.
  private static final class InstanceHolder {
    private static final CoreModule_ProvideUserInfoRepositoryFactory INSTANCE = new CoreModule_ProvideUserInfoRepositoryFactory();
  }
}
