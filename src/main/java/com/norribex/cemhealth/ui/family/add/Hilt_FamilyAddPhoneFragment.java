/*
 * Gives a BaseFragment subclass its Hilt fragment component and injects it on attach. Each
 * onAttach wraps the host context with ensureComponentContext. It then calls injectFragment, which
 * takes the component from the lazily created manager and injects through
 * FamilyAddPhoneFragmentInjector. getContext and onGetLayoutInflater expose the wrapped context,
 * and view models are created through Hilt's default factory wrapped around the superclass one.
 */
package com.norribex.cemhealth.ui.family.add;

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

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FamilyAddPhoneFragment<VM extends BaseViewModel, VB extends ViewBinding> extends BaseFragment<VM, VB> implements GeneratedComponentManagerHolder {
    public ContextWrapper componentContext;
    /**
     * volatile so a thread that skips the lock in componentManager still sees a complete manager.
     */
    public volatile FragmentComponentManager component;
    public final Object componentLock;
    /**
     * Stores whether FragmentGetContextFix is disabled; if so, getContext returns the cached
     * wrapper even once the superclass context is null.
     */
    public boolean injected;
    public boolean injectionDone;

    public Hilt_FamilyAddPhoneFragment() {
        this.componentLock = new Object();
        this.injectionDone = false;
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if(this.component == null) {
            synchronized(this.componentLock) {
                // Rechecked inside the lock so that concurrent first callers create only one
                // manager.
                if(this.component == null) {
                    this.component = this.createComponent();
                }
            }
        }
        return this.component;
    }

    public FragmentComponentManager createComponent() {
        return new FragmentComponentManager(this);
    }

    public final void ensureComponentContext() {
        if(this.componentContext == null) {
            // Runs once; it needs the superclass context, which exists only after attach.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override  // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views see the wrapped context and can therefore reach this fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override  // androidx.fragment.app.Fragment
    public Context getContext() {
        // Before attach there is no host context, so null is returned unless the flag is set.
        if(super.getContext() == null && !this.injected) {
            return null;
        }
        this.ensureComponentContext();
        return this.componentContext;
    }

    @Override  // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void injectFragment() {
        if(!this.injectionDone) {
            // Marked before the inject call, so both onAttach overloads together still inject only
            // once.
            this.injectionDone = true;
            ((FamilyAddPhoneFragmentInjector)this.generatedComponent()).inject(((FamilyAddPhoneFragment)UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentContext();
        this.injectFragment();
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A wrapper built for one activity must not be reused with another; a mismatch makes
        // checkState fail with the message below.
        boolean sameActivity = this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity;
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentContext();
        this.injectFragment();
    }
}
