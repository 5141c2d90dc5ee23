/*
 * Sets the two repository fields of a DeviceInfoViewModel. injectMembers asks each provider for a
 * value and writes deviceInfoRepository first, then appInfoRepository. DeviceInfoViewModel_Factory
 * calls the static setters directly after construction.
 */
package com.norribex.cemhealth.ui.device.info;

import com.norribex.cemhealth.repository.AppInfoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceInfoViewModel_MembersInjector implements MembersInjector<DeviceInfoViewModel> {
  private final Provider<DeviceInfoRepository> deviceInfoRepositoryProvider;

  private final Provider<AppInfoRepository> appInfoRepositoryProvider;

  public DeviceInfoViewModel_MembersInjector(
      Provider<DeviceInfoRepository> deviceInfoRepositoryProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    this.deviceInfoRepositoryProvider = deviceInfoRepositoryProvider;
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
  }

  public static MembersInjector<DeviceInfoViewModel> create(
      Provider<DeviceInfoRepository> deviceInfoRepositoryProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    return new DeviceInfoViewModel_MembersInjector(deviceInfoRepositoryProvider, appInfoRepositoryProvider);
  }

  @Override
  public void injectMembers(DeviceInfoViewModel instance) {
    injectDeviceInfoRepository(instance, deviceInfoRepositoryProvider.get());
    injectAppInfoRepository(instance, appInfoRepositoryProvider.get());
  }

  /**
   * Assigns the field directly, with no null check, so passing null leaves the field null.
   */
  public static void injectDeviceInfoRepository(DeviceInfoViewModel instance,
      DeviceInfoRepository deviceInfoRepository) {
    instance.deviceInfoRepository = deviceInfoRepository;
  }

  /**
   * Like the setter above, this needs a non-private field and can be called without an injector
   * instance.
   */
  public static void injectAppInfoRepository(DeviceInfoViewModel instance,
      AppInfoRepository appInfoRepository) {
    instance.appInfoRepository = appInfoRepository;
  }
}
