/*
 * Builds DeviceInfoViewModel objects in two stages. The constructor takes only a Context, and the
 * factory then sets the device info and app info repository fields through the static setters of
 * DeviceInfoViewModel_MembersInjector. Each of the three providers is asked for one value on every
 * get call.
 */
package com.norribex.cemhealth.ui.device.info;

import android.content.Context;

import com.norribex.cemhealth.repository.AppInfoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceInfoViewModel_Factory implements Factory<DeviceInfoViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<DeviceInfoRepository> deviceInfoRepositoryProvider;

  private final Provider<AppInfoRepository> appInfoRepositoryProvider;

  public DeviceInfoViewModel_Factory(Provider<Context> contextProvider,
      Provider<DeviceInfoRepository> deviceInfoRepositoryProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.deviceInfoRepositoryProvider = deviceInfoRepositoryProvider;
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
  }

  @Override
  public DeviceInfoViewModel get() {
    // The constructor must run first, because the field setters need an existing instance to write
    // into.
    DeviceInfoViewModel instance = newInstance(contextProvider.get());
    DeviceInfoViewModel_MembersInjector.injectDeviceInfoRepository(instance, deviceInfoRepositoryProvider.get());
    // The instance is returned only after both setters have run, so callers never receive it with
    // its repository fields unset.
    DeviceInfoViewModel_MembersInjector.injectAppInfoRepository(instance, appInfoRepositoryProvider.get());
    return instance;
  }

  public static DeviceInfoViewModel_Factory create(Provider<Context> contextProvider,
      Provider<DeviceInfoRepository> deviceInfoRepositoryProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    return new DeviceInfoViewModel_Factory(contextProvider, deviceInfoRepositoryProvider, appInfoRepositoryProvider);
  }

  /**
   * Runs only the constructor. Anyone calling this directly must set both repository fields
   * themselves.
   */
  public static DeviceInfoViewModel newInstance(Context context) {
    return new DeviceInfoViewModel(context);
  }
}
