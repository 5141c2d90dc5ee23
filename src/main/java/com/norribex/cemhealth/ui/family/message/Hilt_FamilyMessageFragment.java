/*
 * Base fragment that adds Hilt injection to BaseFragment. On attach it builds a context wrapper
 * once and then injects the fragment once, through a component reached from a lazily created
 * FragmentComponentManager. getContext() and the layout inflater hand out the wrapped context
 * instead of the host's. The default ViewModel factory goes through Hilt's fragment factory.
 */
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

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_FamilyMessageFragment<VM extends BaseViewModel, VB extends ViewBinding> extends BaseFragment<VM, VB> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked first null check in componentManager() sees a fully published
   * manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set before the component call, so the two onAttach overloads and any repeated attach inject
   * only once.
   */
  public boolean injected = false;

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the lock is taken only while the manager is still unset, and the
    // inner check stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Not final, so a subclass can supply another manager; componentManager() calls it at most once.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public ContextWrapper contextWrapper;

  /**
   * Read from the host context at the same moment the wrapper is built; getContext() checks it
   * when super.getContext() is null.
   */
  public boolean disableGetContextFix;

  public final void initializeComponentContext() {
    if (contextWrapper == null) {
      // Runs only on the first call, so later calls keep the same wrapper and the same flag value.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Injects the Fragment if it is not already injected.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((FamilyMessageFragmentInjector) generatedComponent()).inject((FamilyMessageFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Without a host context the wrapper is only handed out when the fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // Safe to call repeatedly: after onAttach this returns the wrapper built there.
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory handles ViewModel classes it has bindings for and delegates every other class
    // to the superclass factory passed here.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    // Runs after super.onAttach so super.getContext() returns the host context when the wrapper is
    // built. inject() does nothing if the other onAttach overload has already injected.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater so views inflated by this fragment get the context from FragmentComponentManager.createContextWrapper
    // instead of the host's.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Each call goes through componentManager(), so whichever caller comes first creates the
    // manager.
    return componentManager().generatedComponent();
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // An existing wrapper must resolve to this same activity, so a fragment reattached to a
    // different activity fails here.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
