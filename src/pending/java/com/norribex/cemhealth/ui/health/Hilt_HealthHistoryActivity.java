package com.norribex.cemhealth.ui.health;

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

public abstract class Hilt_HealthHistoryActivity<VM extends BaseViewModel, VB extends ViewBinding> extends BaseActivity<VM, VB> implements x4.new__2 {
  public volatile do__2 componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_HealthHistoryActivity() {
    super();
    // Registered in the constructor because the listener fires during ComponentActivity.onCreate,
    // so fields are injected before subclass onCreate code runs past its super call.
    initializeContextListener();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public final void initializeContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final do__2 synchronized__3() {
    // Double-checked locking: the volatile field makes the unlocked read see a finished manager,
    // and the inner check stops a second creation.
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
   * Creates the component manager for this activity's generated component.
   */
  public do__2 createComponentManager() {
    return new do__2(this);
  }

  public void inject() {
    // Set before injecting, so a repeated context callback injects only once.
    if (!injected) {
      injected = true;
      ((HealthHistoryActivityInjector) super__3()).inject((HealthHistoryActivity) x4.this__2.do__5(this));
    }
  }

  public class__2 savedStateHandleHolder;

  @Override
  @CallSuper
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, once creation extras are available.
    initializeSavedStateHandle();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Null when the application is not an x4.for__2, since initializeSavedStateHandle then leaves
    // it unset.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.do__5();
    }
  }

  public final void initializeSavedStateHandle() {
    if (getApplication() instanceof x4.for__2) {
      savedStateHandleHolder = synchronized__3().if__4();
      if (savedStateHandleHolder.for__4()) {
        savedStateHandleHolder.new__4(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object super__3() {
    return synchronized__3().super__3();
  }
}
