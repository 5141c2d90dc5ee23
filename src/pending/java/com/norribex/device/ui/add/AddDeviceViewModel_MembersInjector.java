package com.norribex.device.ui.add;

import com.norribex.core.repository.UserInfoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns the two repository fields of AddDeviceViewModel after construction. injectMembers
 * resolves both providers and hands the values to the static setters, which write straight to the
 * fields. AddDeviceViewModel_Factory calls those setters directly without creating this class, so
 * the fields must stay reachable from this package.
 */
public final class AddDeviceViewModel_MembersInjector implements MembersInjector<AddDeviceViewModel> {
  private final Provider<AddDeviceRepository> addDeviceRepositoryProvider;

  private final Provider<UserInfoRepository> appInfoRepositoryProvider;

  public AddDeviceViewModel_MembersInjector(
      Provider<AddDeviceRepository> addDeviceRepositoryProvider,
      Provider<UserInfoRepository> appInfoRepositoryProvider) {
    this.addDeviceRepositoryProvider = addDeviceRepositoryProvider;
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
  }

  public static MembersInjector<AddDeviceViewModel> create(
      Provider<AddDeviceRepository> addDeviceRepositoryProvider,
      Provider<UserInfoRepository> appInfoRepositoryProvider) {
    return new AddDeviceViewModel_MembersInjector(addDeviceRepositoryProvider, appInfoRepositoryProvider);
  }

  @Override
  public void injectMembers(AddDeviceViewModel instance) {
    // The repository is set before appInfoRepository, and each provider is asked once per call.
    // The setters do no checks, so whatever the provider returns is stored as is.
    injectAddDeviceRepository(instance, addDeviceRepositoryProvider.get());
    injectAppInfoRepository(instance, appInfoRepositoryProvider.get());
  }

  public static void injectAddDeviceRepository(AddDeviceViewModel instance,
      AddDeviceRepository addDeviceRepository) {
    instance.addDeviceRepository = addDeviceRepository;
  }

  public static void injectAppInfoRepository(AddDeviceViewModel instance,
      UserInfoRepository appInfoRepository) {
    instance.appInfoRepository = appInfoRepository;
  }
}
