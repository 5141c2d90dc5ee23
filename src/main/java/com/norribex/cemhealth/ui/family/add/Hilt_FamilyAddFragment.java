/*
 * Gives a BaseFragment subclass its Hilt fragment component and injects it once it is attached.
 * Each onAttach first wraps the host context through ensureComponentContext. Then injectFragment
 * takes the lazily built component from componentManager and injects through the
 * FamilyAddFragmentInjector entry point. getContext and onGetLayoutInflater hand out that wrapped
 * context, and view model creation goes through Hilt's default factories.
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

public abstract class Hilt_FamilyAddFragment<VM extends BaseViewModel, VB extends ViewBinding> extends BaseFragment<VM, VB> implements GeneratedComponentManagerHolder {
    public ContextWrapper componentContext;
    /**
     * volatile so the unlocked null check in componentManager sees a fully built manager.
     */
    public volatile FragmentComponentManager component;
    public final Object componentLock;
    /**
     * Holds the FragmentGetContextFix disabled flag; when true, getContext keeps returning the
     * wrapper even after the superclass context becomes null.
     */
    public boolean injected;
    public boolean injectionDone;

    public Hilt_FamilyAddFragment() {
        this.componentLock = new Object();
        this.injectionDone = false;
    }

    private void ensureComponentContext() {
        if(this.componentContext == null) {
            // Wraps only once; it must run after attach, when super.getContext() is non-null.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if(this.component == null) {
            Object lock = this.componentLock;
            synchronized(lock) {
                // The second check under the lock stops two threads from each building a manager.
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

    @Override  // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here get the wrapped context, so they can reach this fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override  // androidx.fragment.app.Fragment
    public Context getContext() {
        // With no host context and the flag false, null is returned instead of wrapping a null
        // context.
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
            // Set before injecting so that the other onAttach overload, or a repeat call, skips
            // injection.
            this.injectionDone = true;
            ((FamilyAddFragmentInjector)this.generatedComponent()).inject(((FamilyAddFragment)UnsafeCasts.unsafeCast(this)));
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
        // An existing wrapper must belong to the same activity; otherwise checkState fails with
        // the message below.
        boolean sameActivity = this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity;
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentContext();
        this.injectFragment();
    }
}
