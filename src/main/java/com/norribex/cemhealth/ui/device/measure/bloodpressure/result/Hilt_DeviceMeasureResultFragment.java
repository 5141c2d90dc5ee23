/*
 * Gives the device measurement result fragment its dependency injection and a component-backed
 * context. Both onAttach overloads build a context wrapper around the host context and inject the
 * fragment once through DeviceMeasureResultFragmentInjector. getContext and onGetLayoutInflater
 * hand out contexts from FragmentComponentManager.createContextWrapper, so code using the
 * fragment's context or inflater sees the wrapper. The Activity overload of onAttach rejects
 * attaching to a different activity than the one the existing wrapper belongs to.
 */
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

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_DeviceMeasureResultFragment<VM extends BaseViewModel, VB extends ViewBinding> extends BaseFragment<VM, VB> implements GeneratedComponentManagerHolder {
    /**
     * Built once by initContext and never reset here. A later attach therefore reuses it, which is
     * why onAttach(Activity) checks the activity.
     */
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    /**
     * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled. When true,
     * getContext keeps returning the wrapper even after the host context is gone.
     */
    public boolean injectedContext;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final void initContext() {
        if (this.contextWrapper == null) {
            // Uses super.getContext() because the overridden getContext calls initContext and
            // returns the wrapper, which is still null at this point.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injectedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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
        // different activity fails the condition handed to Preconditions.checkState.
        if (currentWrapper != null && FragmentComponentManager.findActivity(currentWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // A no-op once the wrapper exists, so only the first attach builds it.
        initContext();
        injectFragment();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        // androidx Fragment's onAttach(Context) calls onAttach(Activity) when the host is an
        // activity. The activity check, wrapper and injection then run there first, and the two
        // calls below become no-ops.
        super.onAttach(context);
        initContext();
        injectFragment();
    }

    public void injectFragment() {
        if (!this.injected) {
            // Set before injecting, so the second onAttach path and any later attach skip
            // injection.
            this.injected = true;
            ((DeviceMeasureResultFragmentInjector) generatedComponent()).injectFragment((DeviceMeasureResultFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The fragment variant wraps the superclass factory the same way the activity variant
        // does.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloned so that views inflated by this fragment use the context from FragmentComponentManager.createContextWrapper, not
        // the host's own.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Returns the wrapped component context once the fragment is attached.
    @Override
    public Context getContext() {
        // For example, before attach with the fix enabled, injectedContext is false and super's
        // context is null, so null is returned. With the fix disabled, the wrapper is returned,
        // and it is null if it was never built.
        if (super.getContext() == null && !this.injectedContext) {
            return null;
        }
        // Builds the wrapper on demand if getContext is called while a host context exists but
        // before onAttach has run.
        initContext();
        return this.contextWrapper;
    }
}
