/*
 * Sets the activity's appInfoRepository field, which holds a UserInfoRepository, after the
 * activity has been built. injectMembers asks the provider for a value on each call and passes it
 * to the static setter, which other code can also call directly with an instance it already has.
 */
package com.norribex.device.ui.add;

import com.norribex.core.repository.UserInfoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddDeviceActivity_MembersInjector implements MembersInjector<AddDeviceActivity> {
  private final Provider<UserInfoRepository> appInfoRepositoryProvider;

  public AddDeviceActivity_MembersInjector(Provider<UserInfoRepository> appInfoRepositoryProvider) {
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
  }

  public static MembersInjector<AddDeviceActivity> create(
      Provider<UserInfoRepository> appInfoRepositoryProvider) {
    return new AddDeviceActivity_MembersInjector(appInfoRepositoryProvider);
  }

  @Override
  public void injectMembers(AddDeviceActivity instance) {
    injectAppInfoRepository(instance, appInfoRepositoryProvider.get());
  }

  public static void injectAppInfoRepository(AddDeviceActivity instance,
      UserInfoRepository appInfoRepository) {
    instance.appInfoRepository = appInfoRepository;
  }
}
