package com.norribex.cemhealth.ui.family.message;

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
import x4.this__2;

/**
 * Base for FamilyMessageFragment: sets up the wrapped context on attach and injects its members at
 * most once per instance.
 */
public abstract class Hilt_FamilyMessageFragment<VM extends BaseViewModel, VB extends ViewBinding> extends BaseFragment<VM, VB> implements x4.new__2 {
  public volatile else__2 componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final else__2 synchronized__3() {
    // Double-checked locking: the volatile read skips the lock once the manager is set, and the
    // second check keeps two threads from each building one.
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

  public ContextWrapper contextWrapper;

  public boolean disableGetContextFix;

  public final void initializeComponentContext() {
    // The wrapper is built once; a later host context does not replace it.
    if (contextWrapper == null) {
      contextWrapper = else__2.if__4(super.getContext(), this);
      disableGetContextFix = do__2.do__5(super.getContext());
    }
  }

  /**
   * Injects the Fragment if it is not already injected.
   */
  public void inject() {
    // The flag is set before the injector runs, so repeated attach calls inject once and a failed
    // injection is not retried.
    if (!injected) {
      injected = true;
      ((FamilyMessageFragmentInjector) super__3()).inject((FamilyMessageFragment) this__2.do__5(this));
    }
  }

  @Override
  public Context getContext() {
    // Without a host context the wrapper is only handed out when the fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // Reached only when a host context exists or the fix is disabled.
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    // Both calls are idempotent, so running the onAttach(Activity) overload as well does no double
    // work.
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater so views inflated by this fragment get the context from else__2.for__4
    // instead of the host's.
    return inflater.cloneInContext(else__2.for__4(inflater, this));
  }

  @Override
  public final Object super__3() {
    return synchronized__3().super__3();
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // A first attach (no wrapper yet) always passes; after that the activity derived from the
    // wrapper must be this same one.
    case__2.new__4(contextWrapper == null || else__2.new__4(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
