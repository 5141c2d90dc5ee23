/*
 * Builds AddDeviceLocalDataSource objects from a DeviceDao supplied through a provider. get
 * resolves the dao only when called and passes it to newInstance, the one place here that calls
 * the constructor. create just wraps the provider.
 */
package com.norribex.device.ui.add;

import com.norribex.core.data.db.dao.DeviceDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddDeviceLocalDataSource_Factory implements Factory<AddDeviceLocalDataSource> {
  private final Provider<DeviceDao> deviceDaoProvider;

  public AddDeviceLocalDataSource_Factory(Provider<DeviceDao> deviceDaoProvider) {
    this.deviceDaoProvider = deviceDaoProvider;
  }

  @Override
  public AddDeviceLocalDataSource get() {
    return newInstance(deviceDaoProvider.get());
  }

  public static AddDeviceLocalDataSource_Factory create(Provider<DeviceDao> deviceDaoProvider) {
    return new AddDeviceLocalDataSource_Factory(deviceDaoProvider);
  }

  public static AddDeviceLocalDataSource newInstance(DeviceDao deviceDao) {
    return new AddDeviceLocalDataSource(deviceDao);
  }
}
