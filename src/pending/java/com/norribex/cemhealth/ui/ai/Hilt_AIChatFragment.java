package com.norribex.cemhealth.ui.ai;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.norribex.core.base.view.BaseFragment;
import com.norribex.core.base.viewmodel.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.fragment.do__2;

import p4.else__2;

import x4.case__2;
import x4.new__2;
import x4.this__2;

public abstract class Hilt_AIChatFragment<VM extends BaseViewModel, VB extends ViewBinding> extends BaseFragment<VM, VB> implements new__2 {
  public ContextWrapper contextWrapper;

  public boolean contextInitialized;

  /**
   * volatile so the double-checked read in synchronized__3 sees a fully built manager.
   */
  public volatile else__2 componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final else__2 synchronized__3() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public else__2 createComponentManager() {
    return new else__2(this);
  }

  /**
   * Builds the wrapper only once. Later calls keep the first wrapper, even if attached again.
   */
  public final void initContext() {
    if (contextWrapper == null) {
      contextWrapper = else__2.if__4(super.getContext(), this);
      contextInitialized = do__2.do__5(super.getContext());
    }
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((AIChatFragmentInjector) super__3()).injectFragment((AIChatFragment) this__2.do__5(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns null only when not attached and never initialized. Otherwise callers always get the
    // wrapper, not the raw context.
    if (super.getContext() == null && !contextInitialized) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    // initContext runs before inject, so the wrapper exists while injection runs.
    super.onAttach(context);
    initContext();
    inject();
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // The condition holds on first attach or on re-attach to the same activity. Any other activity
    // fails with this message.
    case__2.new__4(contextWrapper == null || else__2.new__4(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater so inflation uses the context from else__2.for__4 instead of the
    // original.
    return inflater.cloneInContext(else__2.for__4(inflater, this));
  }

  @Override
  public final Object super__3() {
    return synchronized__3().super__3();
  }
}
