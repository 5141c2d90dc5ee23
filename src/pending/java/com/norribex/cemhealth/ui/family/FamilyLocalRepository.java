package com.norribex.cemhealth.ui.family;

import javax.inject.Inject;

import repository.DeviceInfoRepository;

public final class FamilyLocalRepository implements DeviceInfoRepository {
  @Inject
  public FamilyLocalRepository() {
  }
}
