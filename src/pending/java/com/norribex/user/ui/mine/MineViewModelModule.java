package com.norribex.user.ui.mine;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@v4.do__2(
    topLevelClass = MineViewModel.class
)
public final class MineViewModelModule {
  @f4.goto_
  @h4.try__2(j4.case__2.class)
  public abstract static class MineViewModelBindingModule {
    /**
     * Binds MineViewModel into the Hilt ViewModel map under its fully qualified class name.
     */
    @f4.do__2
    @k5.goto_("com.norribex.user.ui.mine.MineViewModel")
    @k5.new__2
    @HiltViewModelMap
    public abstract ViewModel bindMineViewModel(MineViewModel vm);
  }

  @f4.goto_
  @h4.try__2(j4.if__2.class)
  public static final class MineViewModelKeyModule {
    @f4.this__2
    @k5.try__2
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      // Must match MineViewModel's fully qualified name exactly. Renaming or moving the class
      // without updating this string breaks the lookup.
      return "com.norribex.user.ui.mine.MineViewModel";
    }
  }
}
