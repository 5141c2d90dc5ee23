package com.norribex.device.ui.add;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import repository.AppInfoRepository;

@QualifierMetadata
@DaggerGenerated
public final class AddDeviceActivityMembersInjector implements f4.else__2<AddDeviceActivity> {
  public final e6.for__2<AppInfoRepository> appInfoRepositoryProvider;

  public AddDeviceActivityMembersInjector(e6.for__2<AppInfoRepository> appInfoRepositoryProvider) {
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
  }

  public static f4.else__2<AddDeviceActivity> create(
      e6.for__2<AppInfoRepository> appInfoRepositoryProvider) {
    return new AddDeviceActivityMembersInjector(appInfoRepositoryProvider);
  }

  @Override
  public void injectMembers(AddDeviceActivity instance) {
    injectAppInfoRepository(instance, appInfoRepositoryProvider.get());
  }

  /**
   * Direct assignment, so the activity's appInfoRepository field must not be private.
   */
  @InjectedFieldSignature("com.norribex.device.ui.add.AddDeviceActivity.appInfoRepository")
  public static void injectAppInfoRepository(AddDeviceActivity instance,
      AppInfoRepository appInfoRepository) {
    instance.appInfoRepository = appInfoRepository;
  }
}
