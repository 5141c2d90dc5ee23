package com.norribex.user.ui.info;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@v4.do__2(
    topLevelClass = UserInformationViewModel.class
)
public final class UserInformationViewModelModule {
  @f4.goto_
  @h4.try__2(
      j4.if__2.class
  )
  public static final class UserInformationViewModelKey {
    @f4.this__2
    @k5.try__2
    @HiltViewModelMap.KeySet
    public static String key() {
      // Must equal UserInformationViewModel's fully qualified class name and the string on
      // bindViewModel below.
      return "com.norribex.user.ui.info.UserInformationViewModel";
    }
  }

  @f4.goto_
  @h4.try__2(
      j4.case__2.class
  )
  public abstract static class UserInformationViewModelBinding {
    /**
     * Same key as key(). Renaming or moving the view model class means updating both strings.
     */
    @k5.goto_("com.norribex.user.ui.info.UserInformationViewModel")
    @k5.new__2
    @HiltViewModelMap
    @f4.do__2
    public abstract ViewModel bindViewModel(UserInformationViewModel viewModel);
  }
}
