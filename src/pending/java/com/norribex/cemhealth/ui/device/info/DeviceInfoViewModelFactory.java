/*
 * Builds a DeviceInfoViewModel in two steps: it constructs the ViewModel from the application
 * Context, then writes its device and app-info repository fields through
 * DeviceInfoViewModelMembersInjector. Three providers are stored at construction, and each is
 * asked once per get() call, in the order context, device repository, app-info repository. The
 * field injection order matches the injector's own injectMembers.
 */
package com.norribex.cemhealth.ui.device.info;

import com.norribex.cemhealth.repository.AppInfoRepository;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
@DaggerGenerated
public final class DeviceInfoViewModelFactory implements Factory<DeviceInfoViewModel> {
  /**
   * Supplies the application-qualified Context that newInstance passes to the ViewModel
   * constructor.
   */
  public final Provider<Context> contextProvider;

  public final Provider<DeviceInfoRepository> deviceInfoRepositoryProvider;

  public final Provider<AppInfoRepository> appInfoRepositoryProvider;

  public DeviceInfoViewModelFactory(Provider<Context> contextProvider,
      Provider<DeviceInfoRepository> deviceInfoRepositoryProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.deviceInfoRepositoryProvider = deviceInfoRepositoryProvider;
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
  }

  @Override
  public DeviceInfoViewModel get() {
    DeviceInfoViewModel instance = newInstance(contextProvider.get());
    // Fields are injected after construction. The ViewModel's constructor therefore cannot use
    // either repository, because both are null until these two calls finish.
    DeviceInfoViewModelMembersInjector.injectDeviceInfoRepository(instance, deviceInfoRepositoryProvider.get());
    DeviceInfoViewModelMembersInjector.injectAppInfoRepository(instance, appInfoRepositoryProvider.get());
    // The instance is returned only after both fields are set, so callers of get() never receive a
    // ViewModel whose repositories are still null.
    return instance;
  }

  public static DeviceInfoViewModelFactory create(Provider<Context> contextProvider,
      Provider<DeviceInfoRepository> deviceInfoRepositoryProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    return new DeviceInfoViewModelFactory(contextProvider, deviceInfoRepositoryProvider, appInfoRepositoryProvider);
  }

  /**
   * Only constructs the ViewModel. Callers that use this directly must inject the repository
   * fields themselves.
   */
  public static DeviceInfoViewModel newInstance(Context context) {
    return new DeviceInfoViewModel(context);
  }
}
