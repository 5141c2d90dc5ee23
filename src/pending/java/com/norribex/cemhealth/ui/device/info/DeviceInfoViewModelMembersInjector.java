/*
 * Performs field injection for DeviceInfoViewModel, filling two fields from two stored providers.
 * injectMembers fetches a DeviceInfoRepository and then an AppInfoRepository, and assigns each
 * through its own static helper, which writes the field directly. The helpers can also be called
 * alone when instances are already in hand. Each injectMembers call queries both providers afresh.
 */
package com.norribex.cemhealth.ui.device.info;

import com.norribex.cemhealth.repository.AppInfoRepository;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

@QualifierMetadata
@DaggerGenerated
public final class DeviceInfoViewModelMembersInjector implements MembersInjector<DeviceInfoViewModel> {
  /**
   * Provider for the view model's deviceInfoRepository field; DeviceInfoRepository is not
   * imported, so Java resolves it from this package.
   */
  public final Provider<DeviceInfoRepository> deviceInfoRepositoryProvider;

  public final Provider<AppInfoRepository> appInfoRepositoryProvider;

  public DeviceInfoViewModelMembersInjector(
      Provider<DeviceInfoRepository> deviceInfoRepositoryProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    this.deviceInfoRepositoryProvider = deviceInfoRepositoryProvider;
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
  }

  public static MembersInjector<DeviceInfoViewModel> create(
      Provider<DeviceInfoRepository> deviceInfoRepositoryProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    return new DeviceInfoViewModelMembersInjector(deviceInfoRepositoryProvider, appInfoRepositoryProvider);
  }

  @Override
  public void injectMembers(DeviceInfoViewModel instance) {
    // If the second get() throws, the device repository field stays assigned; if the first throws,
    // neither field is set.
    injectDeviceInfoRepository(instance, deviceInfoRepositoryProvider.get());
    injectAppInfoRepository(instance, appInfoRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.norribex.cemhealth.ui.device.info.DeviceInfoViewModel.deviceInfoRepository")
  public static void injectDeviceInfoRepository(DeviceInfoViewModel instance,
      DeviceInfoRepository deviceInfoRepository) {
    instance.deviceInfoRepository = deviceInfoRepository;
  }

  @InjectedFieldSignature("com.norribex.cemhealth.ui.device.info.DeviceInfoViewModel.appInfoRepository")
  public static void injectAppInfoRepository(DeviceInfoViewModel instance,
      AppInfoRepository appInfoRepository) {
    instance.appInfoRepository = appInfoRepository;
  }
}
