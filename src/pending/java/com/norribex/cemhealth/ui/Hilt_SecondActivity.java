package com.norribex.cemhealth.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.norribex.core.base.view.BaseActivity;
import com.norribex.core.base.viewmodel.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import p4.class__2;
import p4.do__2;

import x4.for__2;
import x4.new__2;
import x4.this__2;

/**
 * Base class that injects SecondActivity through its component manager and wraps the view-model
 * factory.
 */
public abstract class Hilt_SecondActivity<VM extends BaseViewModel, VB extends ViewBinding> extends BaseActivity<VM, VB> implements new__2 {
  /**
   * volatile so the unlocked read in synchronized__3 sees a fully built manager.
   */
  public volatile do__2 componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_SecondActivity() {
    super();
    // Registered in the constructor so injection runs as soon as the context becomes available,
    // before subclass onCreate code following super.onCreate.
    addContextListener();
  }

  public final void addContextListener() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_SecondActivity.this.inject();
      }
    });
  }

  /**
   * Returns the component manager, creating it on first use.
   * <p>
   * Double-checked locking ensures that only one instance is created when
   * several threads call this method at the same time.
   */
  @Override
  public final do__2 synchronized__3() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponent();
        }
      }
    }
    return componentManager;
  }

  public do__2 createComponent() {
    return new do__2(this);
  }

  public class__2 viewModelComponentManager;

  public final void injectIfNeeded() {
    // Skipped when the application is not a for__2, which leaves viewModelComponentManager null.
    if (getApplication() instanceof for__2) {
      viewModelComponentManager = synchronized__3().if__4();
      if (viewModelComponentManager.for__4()) {
        viewModelComponentManager.new__4(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory instead of replacing it.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // The flag makes injection run once even if the listener fires again.
    if (!injected) {
      injected = true;
      ((SecondActivityInjector) super__3()).injectActivity((SecondActivity) this__2.do__5(this));
    }
  }

  @Override
  @CallSuper
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectIfNeeded();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Null when injectIfNeeded skipped setup.
    if (viewModelComponentManager != null) {
      viewModelComponentManager.do__5();
    }
  }

  @Override
  public final Object super__3() {
    return synchronized__3().super__3();
  }
}
