/*
 * Fills the two repository fields of an AddDeviceViewModel that was built elsewhere. An injector
 * instance stores two providers, and injectMembers pulls one value from each. The static inject
 * methods do the bare assignments and are also called directly by AddDeviceViewModelFactory, so
 * their signatures are shared with that class. Neither method checks its argument, so a null value
 * is stored as it is.
 */
package com.norribex.device.ui.add;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import com.norribex.cemhealth.repository.AppInfoRepository;
import dagger.MembersInjector;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AddDeviceViewModelMembersInjector implements MembersInjector<AddDeviceViewModel> {
  public final Provider<AddDeviceRepository> addDeviceRepositoryProvider;

  public final Provider<AppInfoRepository> appInfoRepositoryProvider;

  public AddDeviceViewModelMembersInjector(
      Provider<AddDeviceRepository> addDeviceRepositoryProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    this.addDeviceRepositoryProvider = addDeviceRepositoryProvider;
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
  }

  /**
   * Does the same as calling the constructor, but returns the MembersInjector interface type.
   */
  public static MembersInjector<AddDeviceViewModel> create(
      Provider<AddDeviceRepository> addDeviceRepositoryProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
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

  /**
   * Has the same contract as injectAddDeviceRepository: it writes the appInfoRepository field
   * directly, so the field must stay visible to this package and the signature string must follow
   * any rename.
   */
  @InjectedFieldSignature("com.norribex.device.ui.add.AddDeviceViewModel.appInfoRepository")
  public static void injectAppInfoRepository(AddDeviceViewModel instance,
      AppInfoRepository appInfoRepository) {
    instance.appInfoRepository = appInfoRepository;
  }
}
