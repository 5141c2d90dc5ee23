/*
 * Fills the appInfoRepository field of a DeviceInfoActivity. The injector keeps a provider, and
 * each injectMembers call asks it for a repository and passes that to the static setter.
 */
package com.norribex.cemhealth.ui.device.info;

import com.norribex.cemhealth.repository.AppInfoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceInfoActivity_MembersInjector implements MembersInjector<DeviceInfoActivity> {
  private final Provider<AppInfoRepository> appInfoRepositoryProvider;

  public DeviceInfoActivity_MembersInjector(Provider<AppInfoRepository> appInfoRepositoryProvider) {
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
  }

  public static MembersInjector<DeviceInfoActivity> create(
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    return new DeviceInfoActivity_MembersInjector(appInfoRepositoryProvider);
  }

  @Override
  public void injectMembers(DeviceInfoActivity instance) {
    injectAppInfoRepository(instance, appInfoRepositoryProvider.get());
  }

  /**
   * Writes the field directly, so the field cannot be private. Code that already holds a
   * repository can call this without an injector instance, and a null argument leaves the field
   * null.
   */
  public static void injectAppInfoRepository(DeviceInfoActivity instance,
      AppInfoRepository appInfoRepository) {
    instance.appInfoRepository = appInfoRepository;
  }
}
