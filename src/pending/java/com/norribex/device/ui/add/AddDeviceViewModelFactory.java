/*
 * Builds a complete AddDeviceViewModel in two steps. newInstance runs the constructor with the
 * Application, then get assigns both repository fields through the static methods of
 * AddDeviceViewModelMembersInjector. The three providers are stored at construction and queried
 * once each per get call, in the order application, addDeviceRepository, appInfoRepository. create
 * and the constructor are two ways to obtain the same factory.
 */
package com.norribex.device.ui.add;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import com.norribex.cemhealth.repository.AppInfoRepository;
import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class AddDeviceViewModelFactory implements Factory<AddDeviceViewModel> {
  public final Provider<Application> applicationProvider;

  public final Provider<AddDeviceRepository> addDeviceRepositoryProvider;

  public final Provider<AppInfoRepository> appInfoRepositoryProvider;

  public AddDeviceViewModelFactory(Provider<Application> applicationProvider,
      Provider<AddDeviceRepository> addDeviceRepositoryProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.addDeviceRepositoryProvider = addDeviceRepositoryProvider;
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
  }

  /**
   * Each get returns a new AddDeviceViewModel, and this class keeps no reference to earlier ones.
   */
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

  public static AddDeviceViewModelFactory create(Provider<Application> applicationProvider,
      Provider<AddDeviceRepository> addDeviceRepositoryProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    return new AddDeviceViewModelFactory(applicationProvider, addDeviceRepositoryProvider, appInfoRepositoryProvider);
  }

  /**
   * This only runs the constructor, so a ViewModel taken straight from here has neither repository
   * field set by this class, and the caller must inject them afterwards.
   */
  public static AddDeviceViewModel newInstance(Application application) {
    return new AddDeviceViewModel(application);
  }
}
