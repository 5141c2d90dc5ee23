package com.norribex.device.ui.add;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import repository.AppInfoRepository;

@QualifierMetadata
@DaggerGenerated
public final class AddDeviceViewModelMembersInjector implements f4.else__2<AddDeviceViewModel> {
  public final e6.for__2<AddDeviceRepository> addDeviceRepositoryProvider;

  public final e6.for__2<AppInfoRepository> appInfoRepositoryProvider;

  public AddDeviceViewModelMembersInjector(
      e6.for__2<AddDeviceRepository> addDeviceRepositoryProvider,
      e6.for__2<AppInfoRepository> appInfoRepositoryProvider) {
    this.addDeviceRepositoryProvider = addDeviceRepositoryProvider;
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
  }

  public static f4.else__2<AddDeviceViewModel> create(
      e6.for__2<AddDeviceRepository> addDeviceRepositoryProvider,
      e6.for__2<AppInfoRepository> appInfoRepositoryProvider) {
    return new AddDeviceViewModelMembersInjector(addDeviceRepositoryProvider, appInfoRepositoryProvider);
  }

  @Override
  public void injectMembers(AddDeviceViewModel instance) {
    // Each call asks the providers for fresh values, addDeviceRepository first and then
    // appInfoRepository.
    injectAddDeviceRepository(instance, addDeviceRepositoryProvider.get());
    injectAppInfoRepository(instance, appInfoRepositoryProvider.get());
  }

  /**
   * Assigns the field directly, so AddDeviceViewModel.addDeviceRepository must stay visible to
   * this package. Renaming it requires updating the signature string.
   */
  @InjectedFieldSignature("com.norribex.device.ui.add.AddDeviceViewModel.addDeviceRepository")
  public static void injectAddDeviceRepository(AddDeviceViewModel instance,
      AddDeviceRepository addDeviceRepository) {
    instance.addDeviceRepository = addDeviceRepository;
  }

  @InjectedFieldSignature("com.norribex.device.ui.add.AddDeviceViewModel.appInfoRepository")
  public static void injectAppInfoRepository(AddDeviceViewModel instance,
      AppInfoRepository appInfoRepository) {
    instance.appInfoRepository = appInfoRepository;
  }
}
