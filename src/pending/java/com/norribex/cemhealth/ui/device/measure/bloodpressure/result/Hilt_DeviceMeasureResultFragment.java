package com.norribex.cemhealth.ui.device.measure.bloodpressure.result;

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

import p4.else__2;

import x4.case__2;
import x4.new__2;
import x4.this__2;

/**
 * Base for DeviceMeasureResultFragment. It wraps the fragment's context and inflater and injects
 * once per instance.
 */
public abstract class Hilt_DeviceMeasureResultFragment<VM extends BaseViewModel, VB extends ViewBinding> extends BaseFragment<VM, VB> implements new__2 {
    public ContextWrapper contextWrapper;
    public volatile else__2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    /**
     * Captured together with the wrapper on the first initContext. It decides whether getContext
     * may still return the wrapper after the base context is gone.
     */
    public boolean injectedContext;

    @Override
    public final Object super__3() {
        return synchronized__3().super__3();
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final else__2 synchronized__3() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public else__2 createComponentManager() {
        return new else__2(this);
    }

    public final void initContext() {
        // The wrapper is built once and never replaced. A later attach reuses it, which is why
        // onAttach(Activity) compares it with the new activity.
        if (this.contextWrapper == null) {
            this.contextWrapper = else__2.if__4(super.getContext(), this);
            this.injectedContext = k4.do__2.do__5(super.getContext());
        }
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper currentWrapper = this.contextWrapper;
        boolean sameActivity = true;
        // The first attach always passes because no wrapper exists yet. Re-attaching to a
        // different activity fails the condition handed to case__2.new__4.
        if (currentWrapper != null && else__2.new__4(currentWrapper) != activity) {
            sameActivity = false;
        }
        case__2.new__4(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The context is set up before injection on every attach. Both onAttach overloads can run
        // for one attach, and the injected flag keeps injection to one.
        initContext();
        injectFragment();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectFragment();
    }

    public void injectFragment() {
        if (!this.injected) {
            this.injected = true;
            ((DeviceMeasureResultFragmentInjector) super__3()).injectFragment((DeviceMeasureResultFragment) this__2.do__5(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.do__2.if__4(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloned so that views inflated by this fragment use the context from else__2.for__4, not
        // the host's own.
        return inflater.cloneInContext(else__2.for__4(inflater, this));
    }

    // Returns the wrapped component context once the fragment is attached.
    @Override
    public Context getContext() {
        // Returns null before the first attach. Once attached, it keeps returning the same
        // wrapper, even after detach if injectedContext was true.
        if (super.getContext() == null && !this.injectedContext) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }
}
