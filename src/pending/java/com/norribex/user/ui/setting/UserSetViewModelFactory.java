package com.norribex.user.ui.setting;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.inject2.for__2;

/**
 * Each get() builds a new UserSetViewModel from the application context named in the qualifier
 * above.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class UserSetViewModelFactory implements Factory<UserSetViewModel> {
  public final for__2<Context> contextProvider;

  public final for__2<UserSetRepository> userSetRepositoryProvider;

  public UserSetViewModelFactory(for__2<Context> contextProvider,
      for__2<UserSetRepository> userSetRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.userSetRepositoryProvider = userSetRepositoryProvider;
  }

  @Override
  public UserSetViewModel get() {
    // The repository is set only after the constructor returns, so it is null while the
    // UserSetViewModel constructor runs.
    UserSetViewModel instance = newInstance(contextProvider.get());
    UserSetViewModelMembersInjector.injectUserSetRepository(instance, userSetRepositoryProvider.get());
    return instance;
  }

  public static UserSetViewModelFactory create(for__2<Context> contextProvider,
      for__2<UserSetRepository> userSetRepositoryProvider) {
    return new UserSetViewModelFactory(contextProvider, userSetRepositoryProvider);
  }

  public static UserSetViewModel newInstance(Context context) {
    return new UserSetViewModel(context);
  }
}
