/*
 * Attaches a Hilt fragment component to a BaseFragment subclass and injects it on attach. Each
 * onAttach wraps the host context through ensureComponentContext, then calls injectFragment. That
 * method fetches the component from the lazily created manager and injects through
 * FamilyListFragmentInjector. getContext and onGetLayoutInflater supply the wrapped context, and
 * view models come from Hilt's default factory with the superclass factory as fallback.
 */
package com.norribex.cemhealth.ui.family.list;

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

public abstract class Hilt_FamilyListFragment<VM extends BaseViewModel, VB extends ViewBinding> extends BaseFragment<VM, VB> implements GeneratedComponentManagerHolder {
    public ContextWrapper componentContext;
    /**
     * volatile so readers that skip the lock in componentManager see a completely built manager.
     */
    public volatile FragmentComponentManager component;
    public final Object componentLock;
    /**
     * Holds whether FragmentGetContextFix is disabled; when true, getContext returns the cached
     * wrapper even while the superclass context is null.
     */
    public boolean injected;
    public boolean injectionDone;

    public Hilt_FamilyListFragment() {
        this.componentLock = new Object();
        this.injectionDone = false;
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if(this.component == null) {
            synchronized(this.componentLock) {
                // Rechecking under the lock ensures concurrent first calls create only one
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
            // Executes once and needs the superclass context, so it only works after attach.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override  // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries the wrapped context, so inflated views can reach this
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override  // androidx.fragment.app.Fragment
    public Context getContext() {
        // Before attach there is no host context, so null is returned unless the flag is true.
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
            // Flagged before injecting so that either onAttach overload, or a repeat call, skips a
            // second injection.
            this.injectionDone = true;
            ((FamilyListFragmentInjector)this.generatedComponent()).inject(((FamilyListFragment)UnsafeCasts.unsafeCast(this)));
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
        // The wrapper's activity must match the new one; attaching to a different activity makes
        // checkState fail with the message below.
        boolean sameActivity = this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity;
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentContext();
        this.injectFragment();
    }
}
