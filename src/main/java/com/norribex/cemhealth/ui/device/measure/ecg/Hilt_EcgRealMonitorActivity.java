/*
 * Adds dependency injection to the real-time ECG monitor activity. The constructor attaches a
 * context-available listener that runs injectActivity, which injects the activity once through
 * EcgRealMonitorActivityInjector using the component from a lazily built ActivityComponentManager.
 * Saved-state handle holders are initialised after super.onCreate, but only for a Hilt
 * application, and cleared in onDestroy. The default view model factory is replaced by one from
 * DefaultViewModelFactories.
 */
package com.norribex.cemhealth.ui.device.measure.ecg;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.norribex.core.base.view.BaseActivity;
import com.norribex.core.base.viewmodel.BaseViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_EcgRealMonitorActivity<VM extends BaseViewModel, VB extends ViewBinding> extends BaseActivity<VM, VB> implements GeneratedComponentManagerHolder {
    /**
     * Volatile, so the unlocked null check in componentManager cannot observe a partly constructed
     * manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Any call here forces creation of the component manager.
        return componentManager().generatedComponent();
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Each call returns a fresh manager. componentManager calls it at most once per instance,
     * under the lock.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    private void initSavedStateHandle() {
        // Only a Hilt application supplies the component; its manager keeps the saved-state holders.
        if (getApplication() instanceof GeneratedComponentManager) {
          componentManager().initSavedStateHandleHolders();
        }
    }

    public void injectActivity() {
        if (!this.injected) {
            // The flag flips before the injector call, so repeated context callbacks cannot inject
            // a second time.
            this.injected = true;
            ((EcgRealMonitorActivityInjector) generatedComponent()).injectActivity((EcgRealMonitorActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so the activity's view models are produced through
        // DefaultViewModelFactories.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // By now injection has already run, because context availability is dispatched inside
        // super.onCreate.
        initSavedStateHandle();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Calls componentManager() directly, which would create a manager if one was not yet made.
        componentManager().clearSavedStateHandleHolders();
    }

    public Hilt_EcgRealMonitorActivity() {
        // The listener must be added before onCreate, since that is where ComponentActivity
        // dispatches context availability.
        setupContextListener();
    }

    // Injects the activity as soon as a context is available.
    private void setupContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_EcgRealMonitorActivity.this.injectActivity();
            }
        });
    }
}
