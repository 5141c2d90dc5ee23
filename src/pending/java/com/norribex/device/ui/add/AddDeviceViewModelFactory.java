package com.norribex.device.ui.add;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import repository.AppInfoRepository;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class AddDeviceViewModelFactory implements Factory<AddDeviceViewModel> {
  public final e6.for__2<Application> applicationProvider;

  public final e6.for__2<AddDeviceRepository> addDeviceRepositoryProvider;

  public final e6.for__2<AppInfoRepository> appInfoRepositoryProvider;

  public AddDeviceViewModelFactory(e6.for__2<Application> applicationProvider,
      e6.for__2<AddDeviceRepository> addDeviceRepositoryProvider,
      e6.for__2<AppInfoRepository> appInfoRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.addDeviceRepositoryProvider = addDeviceRepositoryProvider;
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
  }

  @Override
  public AddDeviceViewModel get() {
    // The repositories are set only after the constructor returns, so the constructor must not use
    // addDeviceRepository or appInfoRepository.
    AddDeviceViewModel instance = newInstance(applicationProvider.get());
    // Applies the same field assignments as AddDeviceViewModelMembersInjector, so changes to the
    // injected fields must be made in both places.
    AddDeviceViewModelMembersInjector.injectAddDeviceRepository(instance, addDeviceRepositoryProvider.get());
    AddDeviceViewModelMembersInjector.injectAppInfoRepository(instance, appInfoRepositoryProvider.get());
    return instance;
  }

  public static AddDeviceViewModelFactory create(e6.for__2<Application> applicationProvider,
      e6.for__2<AddDeviceRepository> addDeviceRepositoryProvider,
      e6.for__2<AppInfoRepository> appInfoRepositoryProvider) {
    return new AddDeviceViewModelFactory(applicationProvider, addDeviceRepositoryProvider, appInfoRepositoryProvider);
  }

  public static AddDeviceViewModel newInstance(Application application) {
    return new AddDeviceViewModel(application);
  }
}
