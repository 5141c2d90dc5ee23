/*
 * Sets the repository field of an existing AddDeviceActivity from a Provider that is stored when
 * the injector is built. create and the constructor both just store the provider. injectMembers
 * asks the provider for a value and passes it to the static injectAppInfoRepository, which other
 * code can also call without a provider.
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
public final class AddDeviceActivityMembersInjector implements MembersInjector<AddDeviceActivity> {
  public final Provider<AppInfoRepository> appInfoRepositoryProvider;

  public AddDeviceActivityMembersInjector(Provider<AppInfoRepository> appInfoRepositoryProvider) {
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
  }

  public static MembersInjector<AddDeviceActivity> create(
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    return new AddDeviceActivityMembersInjector(appInfoRepositoryProvider);
  }

  /**
   * Each call asks the provider again, so whether activities share one AppInfoRepository depends
   * on how that provider is bound.
   */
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
