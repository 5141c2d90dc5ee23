/*
 * Base activity that connects UserInfoActivity to Hilt's activity component. Injection runs once,
 * from a context-available listener registered in the constructor, so it happens when the
 * activity's context first becomes available. A lazily built ActivityComponentManager supplies the
 * component; onCreate sets up its saved-state handle holders and onDestroy clears them. ViewModels
 * come from Hilt's default factory, which also wraps the superclass factory.
 */
package com.norribex.user.ui.info;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.norribex.core.base.view.BaseActivity;
import com.norribex.core.base.viewmodel.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_UserInfoActivity<VM extends BaseViewModel, VB extends ViewBinding> extends BaseActivity<VM, VB> implements GeneratedComponentManagerHolder {
    /**
     * Volatile is required by the double-checked locking in componentManager(); without it another
     * thread could see a reference to a half-built manager.
     */
    public volatile ActivityComponentManager componentManager;


    public final Object componentManagerLock = new Object();

    /**
     * Guard that keeps injectActivity to a single injection even if the listener fires more than
     * once.
     */
    public boolean injected = false;

    public Hilt_UserInfoActivity() {
        _initHiltInternal();
    }

    public final void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory so that ViewModels registered with Hilt are built by Hilt
        // and other ViewModels still use the superclass factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // The unlocked check avoids taking the lock once the manager exists; the second check
        // inside the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager for this activity.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public final void injectIfNecessary() {
        // Only a Hilt application supplies the component; its manager keeps the saved-state holders.
        if (getApplication() instanceof GeneratedComponentManager) {
          componentManager().initSavedStateHandleHolders();
        }
    }

    public void injectActivity() {
        if (!injected) {
            // The flag is set before injecting, so a re-entrant call does nothing, and an
            // injection that throws is not retried.
            injected = true;
            ((UserInfoActivityComponent) generatedComponent()).injectUserInfoActivity(((UserInfoActivity) UnsafeCasts.unsafeCast(this)));
        }
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only after super.onCreate returns, and it acts only when the application holds a
        // Hilt component.
        injectIfNecessary();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy; calling componentManager() here creates a manager if none
        // was built yet.
        componentManager().clearSavedStateHandleHolders();
    }

    @Override
    public final Object generatedComponent() {
        // injectActivity casts this result to UserInfoActivityComponent, so the component must
        // implement that interface.
        return componentManager().generatedComponent();
    }
}
