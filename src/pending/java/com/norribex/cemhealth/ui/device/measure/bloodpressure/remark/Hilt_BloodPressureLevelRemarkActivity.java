package com.norribex.cemhealth.ui.device.measure.bloodpressure.remark;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.norribex.core.base.view.BaseActivity;
import com.norribex.core.base.viewmodel.BaseViewModel;

import injector.BloodPressureLevelRemarkActivityInjector;

import p4.class__2;
import p4.do__2;

import x4.for__2;
import x4.new__2;
import x4.this__2;

/**
 * Base for BloodPressureLevelRemarkActivity. Injection happens once per instance, triggered when
 * the activity first receives a context.
 */
public abstract class Hilt_BloodPressureLevelRemarkActivity<VM extends BaseViewModel, VB extends ViewBinding> extends BaseActivity<VM, VB> implements new__2 {
    /**
     * Volatile is required by the double-checked locking below. Without it, another thread could
     * see a non-null but partly built manager.
     */
    public volatile do__2 componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set before the injector runs. A second context callback or a reentrant call then cannot
     * inject twice, and a failed injection is not retried.
     */
    public boolean injected = false;
    public class__2 savedStateHandleHolder;

    @Override
    public final Object super__3() {
        return synchronized__3().super__3();
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final do__2 synchronized__3() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public do__2 createComponentManager() {
        return new do__2(this);
    }

    public final void initSavedStateHandle() {
        // Short-circuit: if the application is not a for__2, the holder is never fetched and stays
        // null. onDestroy relies on that null.
        if ((getApplication() instanceof for__2) && (this.savedStateHandleHolder = synchronized__3().if__4()).for__4()) {
            this.savedStateHandleHolder.new__4(getDefaultViewModelCreationExtras());
        }
    }

    public void injectActivity() {
        if (!this.injected) {
            this.injected = true;
            ((BloodPressureLevelRemarkActivityInjector) super__3()).injectActivity((BloodPressureLevelRemarkActivity) this__2.do__5(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.do__2.do__5(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandle();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Read once into a local so the null check and the call use the same reference.
        class__2 savedStateHandleHolder = this.savedStateHandleHolder;
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.do__5();
        }
    }

    public Hilt_BloodPressureLevelRemarkActivity() {
        // Registered in the constructor so the listener exists before any context is delivered.
        // Otherwise the activity would never be injected.
        setupContextListener();
    }

    // Injects the activity as soon as a context is available.
    public final void setupContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_BloodPressureLevelRemarkActivity.this.injectActivity();
            }
        });
    }
}
