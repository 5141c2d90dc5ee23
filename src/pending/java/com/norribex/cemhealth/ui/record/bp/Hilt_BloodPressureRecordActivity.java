package com.norribex.cemhealth.ui.record.bp;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.norribex.core.base.view.BaseActivity;
import com.norribex.core.base.viewmodel.BaseViewModel;

import p4.class__2;

import x4.for__2;

/**
 * Base class for BloodPressureRecordActivity. injectActivity casts the unwrapped instance to that
 * type, so only BloodPressureRecordActivity may extend it.
 */
public abstract class Hilt_BloodPressureRecordActivity<VM extends BaseViewModel, VB extends ViewBinding> extends BaseActivity<VM, VB> implements x4.new__2 {
  // Generated Component holder.
  public volatile p4.do__2 componentManager;
  public class__2 savedStateHandleHolder;
  public final Object lock = new Object();
  public boolean injected = false;

  public Hilt_BloodPressureRecordActivity() {
    super();
    // Registered in the constructor so the listener is in place before onCreate dispatches context
    // availability. Fields are then injected before the subclass's onCreate body runs.
    registerInjectListener();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.do__2.do__5(
        this, super.getDefaultViewModelProviderFactory());
  }

  public final void registerInjectListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  @Override
  public final p4.do__2 synchronized__3() {
    // Double-checked locking. The volatile field makes a non-null read see a fully built manager,
    // and the lock makes createComponentManager run at most once.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager. Subclasses may override this.
   */
  public p4.do__2 createComponentManager() {
    return new p4.do__2(this);
  }

  public final void initSavedStateHandles() {
    // Skipped unless the application is a for__2. In that case savedStateHandleHolder stays null,
    // which onDestroy tolerates.
    if (getApplication() instanceof for__2) {
      class__2 holder =
          synchronized__3().if__4();
      savedStateHandleHolder = holder;
      if (holder.for__4()) {
        savedStateHandleHolder.new__4(getDefaultViewModelCreationExtras());
      }
    }
  }

  public void injectActivity() {
    // Set before injecting so that a repeat context callback never injects twice into the same
    // instance.
    if (!injected) {
      injected = true;
      ((BloodPressureRecordActivityInjector) super__3()).inject((BloodPressureRecordActivity) x4.this__2.do__5(this));
    }
  }

  @Override
  @CallSuper
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandles();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    class__2 holder = this.savedStateHandleHolder;
    // Null when onCreate skipped the holder setup.
    if (holder != null) {
      holder.do__5();
    }
  }

  @Override
  public final Object super__3() {
    return synchronized__3().super__3();
  }
}
