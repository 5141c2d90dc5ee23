/*
 * Builds DeviceMeasureViewModel instances for Dagger: create wraps a Context provider in this
 * factory, and get pulls a Context from it and hands it to newInstance, which calls the view
 * model's constructor.
 */
package com.norribex.cemhealth.ui.device.measure.bloodpressure;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The qualifier names the application context, so the Context supplied here is the one bound under
 * that qualifier.
 */
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
@DaggerGenerated
public final class DeviceMeasureViewModelFactory implements Factory<DeviceMeasureViewModel> {
  public final Provider<Context> contextProvider;

  /**
   * Stores the provider without checking it, so a null provider fails only later, when get calls
   * it.
   */
  public DeviceMeasureViewModelFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceMeasureViewModel get() {
    // The context is read from the provider on each call rather than stored.
    return newInstance(contextProvider.get());
  }

  public static DeviceMeasureViewModelFactory create(Provider<Context> contextProvider) {
    return new DeviceMeasureViewModelFactory(contextProvider);
  }

  /**
   * Builds the view model straight from a Context, without a provider.
   */
  public static DeviceMeasureViewModel newInstance(Context context) {
    return new DeviceMeasureViewModel(context);
  }
}
