package com.norribex.device.ui.add;

import com.norribex.dblibrary.dao.DeviceDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class DeviceDaoFactory implements Factory<AddDeviceLocalDataSource> {
  public final e6.for__2<DeviceDao> daoProvider;

  public DeviceDaoFactory(e6.for__2<DeviceDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public AddDeviceLocalDataSource get() {
    return newInstance(daoProvider.get());
  }

  public static DeviceDaoFactory create(e6.for__2<DeviceDao> daoProvider) {
    return new DeviceDaoFactory(daoProvider);
  }

  public static AddDeviceLocalDataSource newInstance(DeviceDao dao) {
    return new AddDeviceLocalDataSource(dao);
  }
}
