/*
 * Base class for AIChatListFragment that ties Hilt injection into the BaseFragment lifecycle. Both
 * onAttach overloads build a context wrapper around the host context on first use. They then
 * inject once through AIChatListFragmentInjector, which they get from the lazily created component
 * manager. getContext and onGetLayoutInflater hand out wrapped contexts so that lookups and
 * inflated views see the fragment's component, and the default ViewModel factory is wrapped for
 * Hilt view models. The wrapper is kept across calls, and attaching to a different activity fails
 * a state check.
 */
package com.norribex.cemhealth.ui.chat;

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

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_AIChatListFragment<VM extends BaseViewModel, VB extends ViewBinding> extends BaseFragment<VM, VB> implements GeneratedComponentManagerHolder {
	public volatile FragmentComponentManager componentManager;

	public final Object componentLock = new Object();

	// Used to keep track of the base context.
	public ContextWrapper contextWrapper;

	/**
	 * Read from the host context in initializeContext. Until then it is false, so getContext
	 * returns null before any attach.
	 */
	public boolean disableGetContextFix;

	/**
	 * Set before injecting, so the two onAttach overloads, which can both run for one attach,
	 * inject only once.
	 */
	public boolean injected = false;

	private void initializeContext() {
		// Builds the wrapper only once; later calls, including those from getContext, reuse it.
		if (contextWrapper == null) {
			contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public final FragmentComponentManager componentManager() {
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = createComponentManager();
				}
			}
		}
		return componentManager;
	}

	public FragmentComponentManager createComponentManager() {
		return new FragmentComponentManager(this);
	}

	public void injectFragmentOnce() {
		if (!injected) {
			injected = true;
			((AIChatListFragmentInjector) generatedComponent()).injectFragment(((AIChatListFragment)  UnsafeCasts.unsafeCast(this)));
		}
	}

	@CallSuper
	@MainThread
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// A fragment re-attached to another activity would keep a wrapper for the old one. The
		// check therefore throws IllegalStateException unless the wrapper is still unset or wraps
		// this same activity.
		Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initializeContext();
		injectFragmentOnce();
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// Clones the inflater into a wrapper bound to this fragment, so views inflated from it can
		// reach the fragment's component.
		return inflater.cloneInContext(
				FragmentComponentManager.createContextWrapper(inflater, this));
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@CallSuper
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Same steps as the Activity overload; the injected flag turns a repeated injection into a
		// no-op.
		initializeContext();
		injectFragmentOnce();
	}

	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}

	@Override
	public Context getContext() {
		// Without an attached context, null is returned unless the fix is disabled.
		if (super.getContext() == null && !disableGetContextFix) {
			return null;
		}
		// Returns the cached wrapper, building it here if no attach has done so yet.
		initializeContext();
		return contextWrapper;
	}
}
