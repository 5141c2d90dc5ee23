/*
 * Base class for EcgRecordActivity that wires Hilt into the BaseActivity lifecycle. The
 * constructor registers a context-available listener that runs injectActivity, and the component
 * manager is created lazily under componentLock. onCreate sets up saved-state holders, onDestroy
 * clears them, and ViewModel creation goes through Hilt's factories.
 */
package com.norribex.cemhealth.ui.record.ecg;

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

/**
 *  基于Hilt，自动生成的一个BaseActivity，并对注入的相关信息进行处理；<br>
 */
public abstract class Hilt_EcgRecordActivity<VM extends BaseViewModel,VB extends ViewBinding>
        extends BaseActivity<VM,VB> implements GeneratedComponentManagerHolder {

    /**活动组件实例对象的管理器；<br>*/
    public volatile ActivityComponentManager activityComponentManager;
    /**当前Activity页面的SavedStateHandle持有者；<br>*/
    /**创建组件管理器时使用的锁；<br>*/
    public final Object componentLock = new Object();

    /**是否已经注入了当前活动，默认是false；<br>*/
    public boolean injected = false;

    public Hilt_EcgRecordActivity() {
        super();
        // Registering in the constructor puts the listener in place before the framework attaches
        // a context; registering later could miss that event and leave fields uninjected.
        registerContextListener();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so ViewModels in Hilt's key set are built by Hilt, while the
        // superclass factory serves all others.
        return DefaultViewModelFactories.getActivityFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    /**上下文可用时对当前Activity进行注入；<br>*/
    public final void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    /**
     * getter方法，获取到活动组件实例对象的管理器；<br>
     */
    @Override
    public final ActivityComponentManager componentManager() {
        //没有初始化；
        if (activityComponentManager == null) {
            // Double-checked locking: the volatile field lets the unlocked check see a fully built
            // manager, and the second check under the lock stops two threads from each creating
            // one.
            synchronized (componentLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = createComponent();
                }
            }
        }
        return activityComponentManager;
    }

    /**创建活动组件的管理器；<br>*/
    public ActivityComponentManager createComponent() {
        return new ActivityComponentManager(this);
    }

    /**初始化SavedStateHandle的持有者；<br>*/
    public final void injectViewModel() {
        // Only a Hilt application supplies the component; its manager keeps the saved-state holders.
        if (getApplication() instanceof GeneratedComponentManager) {
          componentManager().initSavedStateHandleHolders();
        }
    }

    /**
     * 对当前Activity进行注入；<br>
     * */
    public void injectActivity() {
        // Keeps injection to at most one run, even if the listener fires again.
        if (!injected) {
            // Set before injecting, so a failure during injection is not retried on a later call;
            // the cast below requires the activity component to implement
            // EcgRecordActivityComponent.
            injected = true;
            //获取到注入容器
            EcgRecordActivityComponent component = (EcgRecordActivityComponent)this.generatedComponent();
            //注入当前Activity；
            component.injectEcgRecordActivity(UnsafeCasts.unsafeCast(this));
        }
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectViewModel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy; componentManager() creates a manager here if none exists
        // yet.
        componentManager().clearSavedStateHandleHolders();
    }

    /**
     * getter方法，获取到生成实例对象；<br>
     */
    @Override
    public final Object generatedComponent() {
        // The first access builds the component manager, so the component is created on demand.
        return componentManager().generatedComponent();
    }
}
