/*
 * Wraps a DeviceDao in a new AddDeviceLocalDataSource on each get call, taking the DAO from the
 * stored provider. newInstance does the same with a DAO that is passed in directly.
 */
package com.norribex.device.ui.add;

import com.norribex.dblibrary.dao.DeviceDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class DeviceDaoFactory implements Factory<AddDeviceLocalDataSource> {
  public final Provider<DeviceDao> daoProvider;

  public DeviceDaoFactory(Provider<DeviceDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  /**
   * Nothing is cached here, so two get calls give two data sources over whatever DAOs the provider
   * returns.
   */
  @Override
  public AddDeviceLocalDataSource get() {
    return newInstance(daoProvider.get());
  }

  public static DeviceDaoFactory create(Provider<DeviceDao> daoProvider) {
    return new DeviceDaoFactory(daoProvider);
  }

  public static AddDeviceLocalDataSource newInstance(DeviceDao dao) {
    return new AddDeviceLocalDataSource(dao);
  }
}
