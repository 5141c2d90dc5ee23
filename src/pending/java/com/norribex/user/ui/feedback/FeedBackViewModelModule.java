package com.norribex.user.ui.feedback;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@v4.do__2(
    topLevelClass = FeedBackViewModel.class
)
public final class FeedBackViewModelModule {
  @f4.goto_
  @h4.try__2(
      j4.if__2.class
  )
  public static final class FeedBackViewModelKey {
    @f4.this__2
    @k5.try__2
    @HiltViewModelMap.KeySet
    public static String key() {
      // Must equal FeedBackViewModel's fully qualified class name and the string on bindViewModel
      // below.
      return "com.norribex.user.ui.feedback.FeedBackViewModel";
    }
  }

  @f4.goto_
  @h4.try__2(
      j4.case__2.class
  )
  public abstract static class FeedBackViewModelBinding {
    /**
     * Same key as key(). Renaming or moving the view model class means updating both strings.
     */
    @k5.goto_("com.norribex.user.ui.feedback.FeedBackViewModel")
    @k5.new__2
    @HiltViewModelMap
    @f4.do__2
    public abstract ViewModel bindViewModel(FeedBackViewModel viewModel);
  }
}
