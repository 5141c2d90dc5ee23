/*
 * Creates DeviceInfoLocalDataSource objects. Each get call takes a DeviceDao from the provider and
 * passes it to the data source's constructor.
 */
package com.norribex.cemhealth.ui.device.info;

import com.norribex.core.data.db.dao.DeviceDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceInfoLocalDataSource_Factory implements Factory<DeviceInfoLocalDataSource> {
  private final Provider<DeviceDao> deviceDaoProvider;

  public DeviceInfoLocalDataSource_Factory(Provider<DeviceDao> deviceDaoProvider) {
    this.deviceDaoProvider = deviceDaoProvider;
  }

  @Override
  public DeviceInfoLocalDataSource get() {
    return newInstance(deviceDaoProvider.get());
  }

  public static DeviceInfoLocalDataSource_Factory create(Provider<DeviceDao> deviceDaoProvider) {
    return new DeviceInfoLocalDataSource_Factory(deviceDaoProvider);
  }

  /**
   * Builds the data source from a DAO the caller supplies, with no provider involved.
   */
  public static DeviceInfoLocalDataSource newInstance(DeviceDao deviceDao) {
    return new DeviceInfoLocalDataSource(deviceDao);
  }
}
