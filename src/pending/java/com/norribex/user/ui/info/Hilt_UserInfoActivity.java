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

import p4.do__2;

/**
 * Base for UserInfoActivity. It ties component lookup, one-time member injection and the view
 * model factory into the activity lifecycle.
 */
public abstract class Hilt_UserInfoActivity<VM extends BaseViewModel, VB extends ViewBinding> extends BaseActivity<VM, VB> implements x4.new__2 {
    public volatile do__2 componentManager;

    public p4.class__2 savedStateHandleHolder;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_UserInfoActivity() {
        _initHiltInternal();
    }

    public final void _initHiltInternal() {
        // Injection waits for the context because the application and base context are not
        // attached while the constructor runs.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory rather than replacing it; the superclass factory is handed
        // to DefaultViewModelFactories.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final do__2 synchronized__3() {
        if (componentManager == null) {
            // Double-checked locking: the volatile field makes the unlocked read see a fully built
            // manager, and the lock keeps creation to one instance.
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
    public do__2 createComponentManager() {
        return new do__2(this);
    }

    public final void injectIfNecessary() {
        // Runs only when the application implements x4.for__2. Otherwise savedStateHandleHolder
        // stays null.
        if (getApplication() instanceof x4.for__2) {
            savedStateHandleHolder = synchronized__3().if__4();
            if (savedStateHandleHolder.for__4()) {
                savedStateHandleHolder.new__4(getDefaultViewModelCreationExtras());
            }
        }
    }

    public void injectActivity() {
        // The flag keeps injection to once per activity instance, even if the listener fires
        // again.
        if (!injected) {
            injected = true;
            ((UserInfoActivityComponent) super__3()).injectUserInfoActivity(((UserInfoActivity) x4.this__2.do__5(this)));
        }
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNecessary();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        p4.class__2 holder = this.savedStateHandleHolder;
        // This is null when the application check in injectIfNecessary failed or onCreate never
        // reached it.
        if (holder != null) {
            holder.do__5();
        }
    }

    @Override
    public final Object super__3() {
        return synchronized__3().super__3();
    }
}
