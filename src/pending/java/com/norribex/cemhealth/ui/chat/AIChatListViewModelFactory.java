/*
 * Builds AIChatListViewModel instances from a provider of the application-qualified Context. The
 * provider is stored at construction; get() pulls a Context from it and passes it to the static
 * newInstance, which calls the ViewModel constructor.
 */
package com.norribex.cemhealth.ui.chat;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier metadata records that the Context dependency is the application-context binding
 * rather than any Context.
 */
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
@DaggerGenerated
public final class AIChatListViewModelFactory implements Factory<AIChatListViewModel> {
  public final Provider<Context> contextProvider;

  public AIChatListViewModelFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AIChatListViewModel get() {
    // Each call builds a new ViewModel; this class keeps no instance between calls.
    return newInstance(contextProvider.get());
  }

  public static AIChatListViewModelFactory create(Provider<Context> contextProvider) {
    return new AIChatListViewModelFactory(contextProvider);
  }

  /**
   * Static, so the ViewModel can be constructed without going through a provider.
   */
  public static AIChatListViewModel newInstance(Context context) {
    return new AIChatListViewModel(context);
  }
}
