package com.norribex.device.ui.add;

import android.app.Application;

import com.norribex.core.repository.UserInfoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a ready AddDeviceViewModel in two stages. First newInstance runs the constructor with the
 * Application. Then the static setters of AddDeviceViewModel_MembersInjector fill the
 * addDeviceRepository and appInfoRepository fields. Each of the three providers is resolved once
 * per get call.
 */
public final class AddDeviceViewModel_Factory implements Factory<AddDeviceViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AddDeviceRepository> addDeviceRepositoryProvider;

  private final Provider<UserInfoRepository> appInfoRepositoryProvider;

  public AddDeviceViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AddDeviceRepository> addDeviceRepositoryProvider,
      Provider<UserInfoRepository> appInfoRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.addDeviceRepositoryProvider = addDeviceRepositoryProvider;
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
  }

  @Override
  public AddDeviceViewModel get() {
    AddDeviceViewModel instance = newInstance(applicationProvider.get());
    // Until these two setters run, both repository fields are still unset. The instance is
    // returned only after both have been assigned, so the constructor itself must not use them.
    AddDeviceViewModel_MembersInjector.injectAddDeviceRepository(instance, addDeviceRepositoryProvider.get());
    AddDeviceViewModel_MembersInjector.injectAppInfoRepository(instance, appInfoRepositoryProvider.get());
    return instance;
  }

  public static AddDeviceViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AddDeviceRepository> addDeviceRepositoryProvider,
      Provider<UserInfoRepository> appInfoRepositoryProvider) {
    return new AddDeviceViewModel_Factory(applicationProvider, addDeviceRepositoryProvider, appInfoRepositoryProvider);
  }

  /**
   * This only runs the constructor, so a caller using it directly gets a view model whose
   * repository fields are unset until it injects them itself.
   */
  public static AddDeviceViewModel newInstance(Application application) {
    return new AddDeviceViewModel(application);
  }
}
