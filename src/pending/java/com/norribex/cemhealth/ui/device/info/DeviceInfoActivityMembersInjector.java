/*
 * Performs field injection for DeviceInfoActivity in the same way as the fragment injector. A
 * stored AppInfoRepository provider is read on each injectMembers call, and the result is written
 * to the activity's appInfoRepository field. injectAppInfoRepository can also be called directly
 * to set the field from a repository already in hand.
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
public final class DeviceInfoActivityMembersInjector implements MembersInjector<DeviceInfoActivity> {
  public final Provider<AppInfoRepository> appInfoRepositoryProvider;

  public DeviceInfoActivityMembersInjector(Provider<AppInfoRepository> appInfoRepositoryProvider) {
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
  }

  public static MembersInjector<DeviceInfoActivity> create(
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    return new DeviceInfoActivityMembersInjector(appInfoRepositoryProvider);
  }

  @Override
  public void injectMembers(DeviceInfoActivity instance) {
    // Makes one get() per call; a scoped binding may hand back a shared repository, while an
    // unscoped one gives a new instance.
    injectAppInfoRepository(instance, appInfoRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.norribex.cemhealth.ui.device.info.DeviceInfoActivity.appInfoRepository")
  public static void injectAppInfoRepository(DeviceInfoActivity instance,
      AppInfoRepository appInfoRepository) {
    instance.appInfoRepository = appInfoRepository;
  }
}
