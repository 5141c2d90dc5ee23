/*
 * Local data source for the family screens that holds no state; its empty @Inject constructor lets
 * the injector build it.
 */
package com.norribex.cemhealth.ui.family;

import javax.inject.Inject;

import com.norribex.core.base.repository.ILocalDataSource;

public final class FamilyLocalRepository implements ILocalDataSource {
  @Inject
  public FamilyLocalRepository() {
  }
}
