package com.norribex.user.ui.setting;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import h4.try__2;

import app.route.case__2;

import app.annotations.new__2;

@v4.do__2(
    topLevelClass = UserSetViewModel.class
)
public final class UserSetViewModelModule {
  @f4.goto_
  @try__2(case__2.class)
  public abstract static class UserSetViewModelBindingModule {
    /**
     * Binds UserSetViewModel into the Hilt ViewModel map under its fully qualified class name.
     */
    @f4.do__2
    @k5.goto_("com.norribex.user.ui.setting.UserSetViewModel")
    @new__2
    @HiltViewModelMap
    public abstract ViewModel bindUserSetViewModel(UserSetViewModel vm);
  }

  @f4.goto_
  @try__2(j4.if__2.class)
  public static final class UserSetViewModelKeyModule {
    @f4.this__2
    @k5.try__2
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      // Must equal UserSetViewModel's fully qualified name. Moving or renaming the class without
      // changing this string breaks the lookup.
      return "com.norribex.user.ui.setting.UserSetViewModel";
    }
  }
}
