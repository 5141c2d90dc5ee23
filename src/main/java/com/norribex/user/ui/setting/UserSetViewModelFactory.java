/*
 * Builds UserSetViewModel instances. get() constructs the view model with the
 * application-qualified Context from contextProvider, then assigns a UserSetRepository to its
 * field through UserSetViewModelMembersInjector. No instance is kept, so every call returns a new
 * view model wired to whatever repository the provider gives.
 */
package com.norribex.user.ui.setting;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class UserSetViewModelFactory implements Factory<UserSetViewModel> {
  public final Provider<Context> contextProvider;

  public final Provider<UserSetRepository> userSetRepositoryProvider;

  public UserSetViewModelFactory(Provider<Context> contextProvider,
      Provider<UserSetRepository> userSetRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.userSetRepositoryProvider = userSetRepositoryProvider;
  }

  @Override
  public UserSetViewModel get() {
    // Because the repository is set after construction, UserSetViewModel's constructor still sees
    // userSetRepository as null.
    UserSetViewModel instance = newInstance(contextProvider.get());
    UserSetViewModelMembersInjector.injectUserSetRepository(instance, userSetRepositoryProvider.get());
    return instance;
  }

  public static UserSetViewModelFactory create(Provider<Context> contextProvider,
      Provider<UserSetRepository> userSetRepositoryProvider) {
    return new UserSetViewModelFactory(contextProvider, userSetRepositoryProvider);
  }

  public static UserSetViewModel newInstance(Context context) {
    return new UserSetViewModel(context);
  }
}
