/*
 * Fills the bloodPressureRecordDao field of a DeviceMeasurePrepareFragment. injectMembers asks the
 * provider for a value on each call and passes it to the static injectBloodPressureRecordDao. That
 * method only assigns the field and can also be called directly with a chosen instance.
 */
package com.norribex.cemhealth.ui.device.measure.bloodpressure.prepare;

import com.norribex.dblibrary.dao.BloodPressureRecordDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class DeviceMeasurePrepareFragment_MembersInjector implements MembersInjector<DeviceMeasurePrepareFragment> {
  public final Provider<BloodPressureRecordDao> bloodPressureRecordDaoProvider;

  public DeviceMeasurePrepareFragment_MembersInjector(
      Provider<BloodPressureRecordDao> bloodPressureRecordDaoProvider) {
    this.bloodPressureRecordDaoProvider = bloodPressureRecordDaoProvider;
  }

  public static MembersInjector<DeviceMeasurePrepareFragment> create(
      Provider<BloodPressureRecordDao> bloodPressureRecordDaoProvider) {
    return new DeviceMeasurePrepareFragment_MembersInjector(bloodPressureRecordDaoProvider);
  }

  @Override
  public void injectMembers(DeviceMeasurePrepareFragment instance) {
    // The provider is queried on every injection, so whether fragments share one DAO depends on
    // how its binding is scoped.
    injectBloodPressureRecordDao(instance, bloodPressureRecordDaoProvider.get());
  }

  @InjectedFieldSignature("com.norribex.cemhealth.ui.device.measure.bloodpressure.prepare.DeviceMeasurePrepareFragment.bloodPressureRecordDao")
  public static void injectBloodPressureRecordDao(DeviceMeasurePrepareFragment instance,
      BloodPressureRecordDao bloodPressureRecordDao) {
    instance.bloodPressureRecordDao = bloodPressureRecordDao;
  }
}
