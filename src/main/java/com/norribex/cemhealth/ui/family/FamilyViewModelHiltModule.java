/*
 * Registers FamilyViewModel for Hilt's ViewModel creation. The binding module maps the class-name
 * key to the ViewModel in the ViewModel component. The key module contributes that same name to
 * the key set in the activity-retained component.
 */
package com.norribex.cemhealth.ui.family;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(topLevelClass = FamilyViewModel.class)
public final class FamilyViewModelHiltModule {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class FamilyViewModelBinding {
    /**
     * The map value is the FamilyViewModel the component builds through FamilyViewModelFactory,
     * exposed as a plain ViewModel.
     */
    @Binds
    @StringKey("com.norribex.cemhealth.ui.family.FamilyViewModel")
    @IntoMap
    @HiltViewModelMap
    public abstract ViewModel bind(FamilyViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class FamilyViewModelKey {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String getViewModelKey() {
      // Has to match the @StringKey of the binding exactly; the two are linked by nothing but this
      // string.
      return "com.norribex.cemhealth.ui.family.FamilyViewModel";
    }
  }
}
