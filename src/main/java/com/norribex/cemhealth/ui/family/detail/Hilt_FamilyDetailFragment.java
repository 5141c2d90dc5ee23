/*
 * Provides a BaseFragment subclass with its Hilt fragment component and injects it when attached.
 * On each onAttach the host context is wrapped by ensureComponentContext. injectFragment then gets
 * the component from the lazily built manager and injects through FamilyDetailFragmentInjector.
 * The wrapped context is what getContext and onGetLayoutInflater return, and view model creation
 * is routed through Hilt's default factories.
 */
package com.norribex.cemhealth.ui.family.detail;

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

public abstract class Hilt_FamilyDetailFragment<VM extends BaseViewModel, VB extends ViewBinding> extends BaseFragment<VM, VB> implements GeneratedComponentManagerHolder {
    public ContextWrapper componentContext;
    /**
     * volatile so the null check outside the lock in componentManager observes a fully built
     * manager.
     */
    public volatile FragmentComponentManager component;
    public final Object componentLock;
    /**
     * Keeps the FragmentGetContextFix disabled flag; when true, getContext returns the wrapper
     * even after the superclass context turns null.
     */
    public boolean injected;
    public boolean injectionDone;

    public Hilt_FamilyDetailFragment() {
        this.componentLock = new Object();
        this.injectionDone = false;
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if(this.component == null) {
            synchronized(this.componentLock) {
                // The check inside the lock stops two threads from both creating a manager.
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
            // Wraps once; it must come after attach so that super.getContext() is non-null.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override  // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated from this clone get the wrapped context and so reach the fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override  // androidx.fragment.app.Fragment
    public Context getContext() {
        // With no host context and the flag false, null is returned rather than wrapping null.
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
            // Set first so that a second onAttach, from either overload, does not inject again.
            this.injectionDone = true;
            ((FamilyDetailFragmentInjector)this.generatedComponent()).inject(((FamilyDetailFragment)UnsafeCasts.unsafeCast(this)));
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
        // Reattaching to a different activity than the one the wrapper was built for makes
        // checkState fail with the message below.
        boolean sameActivity = this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity;
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentContext();
        this.injectFragment();
    }
}
