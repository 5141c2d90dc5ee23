package com.norribex.device.ui.add.manual;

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

/**
 * A fragment that inherits from {@link BaseFragment} with Hilt overrides.
 */
public abstract class Hilt_ManualAddFragment<VM extends BaseViewModel, VB extends ViewBinding> extends BaseFragment<VM, VB> implements new__2 {
  /**
   * Wrapped context, created on first attach and reused after that.
   */
  public ContextWrapper componentContext;

  public boolean contextFixDisabled;

  /**
   * volatile so the double-checked locking in synchronized__3 publishes a fully built manager to
   * other threads.
   */
  public volatile else__2 componentManagerInstance;

  public final Object componentLock = new Object();

  public boolean injected = false;

  /**
   * Returns the component manager for this fragment, creating it once.
   */
  @Override
  public final else__2 synchronized__3() {
    // The second check inside the lock stops two threads from each creating a manager.
    if(componentManagerInstance == null) {
      synchronized(componentLock) {
        if(componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  /**
   * Creates the component manager. Subclasses may override it.
   */
  public else__2 createComponentManager() {
    return new else__2(this);
  }

  public final void initializeComponentContext() {
    // Runs only once; later attaches keep the first wrapped context.
    if(componentContext == null) {
      componentContext = else__2.if__4(super.getContext(), this);
      contextFixDisabled = do__2.do__5(super.getContext());
    }
  }

  /**
   * Injects this fragment once, when it is attached.
   */
  public void inject() {
    // Both onAttach overloads call this, and the flag keeps injection to a single time.
    if (!injected) {
      injected = true;
      ((ManualAddFragmentComponent) super__3()).inject((ManualAddFragment) this__2.do__5(this));
    }
  }

  @Override
  public Context getContext() {
    // While detached, returns null as a plain fragment would, unless contextFixDisabled is set.
    if(super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries the wrapped context, so inflated views can reach the fragment's
    // component.
    return inflater.cloneInContext(else__2.for__4(inflater, this));
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // Fails if the fragment is re-attached to a different activity than the one it first wrapped,
    // as happens with a retained fragment.
    case__2.new__4(componentContext == null || else__2.new__4(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public final Object super__3() {
    return synchronized__3().super__3();
  }
}
