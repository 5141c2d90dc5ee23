/*
 * Creates UserSetViewModel in two steps: the constructor takes only a Context, then the repository
 * is set on a field through UserSetViewModel_MembersInjector. The view model is complete only once
 * get returns.
 */
package com.norribex.user.ui.setting;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserSetViewModel_Factory implements Factory<UserSetViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<UserSetRepository> userSetRepositoryProvider;

  public UserSetViewModel_Factory(Provider<Context> contextProvider,
      Provider<UserSetRepository> userSetRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.userSetRepositoryProvider = userSetRepositoryProvider;
  }

  @Override
  public UserSetViewModel get() {
    UserSetViewModel instance = newInstance(contextProvider.get());
    // Field injection runs after construction, so the constructor cannot use userSetRepository,
    // and calling newInstance alone leaves that field unset.
    UserSetViewModel_MembersInjector.injectUserSetRepository(instance, userSetRepositoryProvider.get());
    return instance;
  }

  public static UserSetViewModel_Factory create(Provider<Context> contextProvider,
      Provider<UserSetRepository> userSetRepositoryProvider) {
    return new UserSetViewModel_Factory(contextProvider, userSetRepositoryProvider);
  }

  public static UserSetViewModel newInstance(Context context) {
    return new UserSetViewModel(context);
  }
}
