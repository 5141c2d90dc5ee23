/*
 * Reports the soft keyboard height to a listener, with the navigation bar left out. On API 30 and
 * later, a WindowInsetsAnimation callback on the decor view reports the IME inset minus the bottom
 * navigation inset on each animation frame. Below API 30, a global layout listener compares the
 * decor view's bottom with the visible display frame. That legacy path first reads the navigation
 * bar height into baselineHeight and only then registers the layout listener. All state is static,
 * so only one registration is tracked at a time.
 */
package com.norribex.cemhealth.tools;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Insets;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.List;

/**
 * 监听键盘高度的工具类
 */
public final class KeyboardHeightHelper {

    /**
     * computeKeyboardHeight reads baselineHeight and navBarOffset, and the layout listener uses
     * lastHeight to skip callbacks that repeat the same value.
     */
    public static int baselineHeight = 0; // 导航栏高度，不超过该值的底部遮挡视为键盘收起
    public static int navBarOffset = 0; // 导航栏高度偏移
    public static int lastHeight = 0; // 上一次回调的键盘高度
    /**
     * The instance is kept so removeKeyboardListener can unregister that exact listener. A second
     * attach overwrites it.
     */
    public static ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    /**
     * 注册键盘监听
     */
    public static void attachKeyboardListener(final Activity activity, final KeyboardHeightListener listener) {
        // Only one mechanism is installed for each API level, and removeKeyboardListener clears
        // the insets callback only on API 30+.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            // Android 11+ 通过 WindowInsets 动画监听
            listenInsetsAnimation(activity, listener);
        } else {
            // Android 11 以下通过全局布局变化监听
            attachLegacyListener(activity, listener);
        }
    }

    /**
     * 移除键盘监听
     */
    public static void removeKeyboardListener(Activity activity) {
        // The field is cleared before the lookup, so it is reset even when the content view is
        // missing. On API 30+ the insets animation callback is also cleared from the decor view.
        ViewTreeObserver.OnGlobalLayoutListener listener = globalLayoutListener;
        globalLayoutListener = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.getWindow().getDecorView().setWindowInsetsAnimationCallback(null);
        }
        // ContentView 是 Activity 布局的根视图（setContentView 设置的布局的直接父容器，通常是 FrameLayout）
        View contentView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        if (contentView == null) return;
        contentView.getViewTreeObserver().removeGlobalOnLayoutListener(listener);
    }

    public static ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener() {
        return globalLayoutListener;
    }

    /**
     * 注册导航栏高度的监听
     *
     * @param activity 当前Activity
     * @param listener 导航栏高度的监听
     */
    public static void observeNavBarInsets(Activity activity, NavBarInsetsListener listener) {
        // Root insets can only be read once the decor view is attached, so for a view that is not
        // attached yet the read waits for the attach callback.
        View decorView = activity.getWindow().getDecorView();
        if (!decorView.isAttachedToWindow()) {
            decorView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(decorView);
                    int bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
                    // hasNav needs both a visible navigation bar and a non-zero bottom inset, so a
                    // bar that is hidden or not at the bottom counts as absent.
                    boolean hasNav = insets.isVisible(WindowInsetsCompat.Type.navigationBars())
                            && insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom > 0;
                    // When the bottom inset is 0, the height falls back to the system dimension,
                    // while hasNav is false in that case.
                    if (bottom > 0) {
                        listener.onNavBarInsets(bottom, hasNav);
                    } else {
                        listener.onNavBarInsets(getSystemNavBarHeight(), hasNav);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        } else {
            WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(decorView);
            int bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
            boolean hasNav = insets.isVisible(WindowInsetsCompat.Type.navigationBars())
                    && insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom > 0;
            if (bottom > 0) {
                listener.onNavBarInsets(bottom, hasNav);
            } else {
                listener.onNavBarInsets(getNavBarHeight(), hasNav);
            }
        }
    }

    /**
     * 专门用于监听导航栏高度的回调
     */
    public interface NavBarInsetsListener {
        void onNavBarInsets(int navBarHeight, boolean hasNavBar);
    }

    /**
     * 专门用于监听键盘高度的回调
     */
    public interface KeyboardHeightListener {
        void onHeightChanged(int height);
    }

    /**
     * 返回当前键盘高度（旧版本使用）
     */
    public static int getKeyboardHeight(Activity activity) {
        return computeKeyboardHeight(activity);
    }


    /**
     * 获取系统资源中的导航栏高度
     *
     * @return 导航栏高度
     */
    public static int getNavBarHeight() {
        Resources system = Resources.getSystem();
        // The framework dimension is looked up by name. getIdentifier returns 0 when no such
        // resource exists, and the method then reports a height of 0.
        int resourceId = system.getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId != 0) {
            return system.getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * 获取导航栏高度
     */
    public static int getSystemNavBarHeight() {
        return getNavBarHeight();
    }

    @RequiresApi(api = Build.VERSION_CODES.R)
    public static void listenInsetsAnimation(
            Activity activity,
            KeyboardHeightListener listener
    ) {

        View decor =
                activity.getWindow().getDecorView();

        // DISPATCH_MODE_STOP stops the animation from being dispatched on to the decor view's
        // children. Setting this callback replaces any callback the decor view already had.
        decor.setWindowInsetsAnimationCallback(new android.view.WindowInsetsAnimation.Callback(android.view.WindowInsetsAnimation.Callback.DISPATCH_MODE_STOP) {
            @NonNull
            @Override
            public WindowInsets onProgress(
                    @NonNull WindowInsets insets,
                    @NonNull List<android.view.WindowInsetsAnimation> runningAnimations
            ) {
                // ime insets
                Insets imeInsets =
                        insets.getInsets(WindowInsetsCompat.Type.ime());

                Insets navBarInsets =
                        insets.getInsets(WindowInsetsCompat.Type.navigationBars());

                boolean hasNavBar =
                        insets.isVisible(
                                WindowInsetsCompat.Type.navigationBars()
                        ) && insets.getInsets(
                                WindowInsetsCompat.Type.navigationBars()
                        ).bottom > 0;

                // absolute keyboard height
                int imeHeight = imeInsets.bottom;

                // 扣除 navigation bar
                if (hasNavBar) {
                    // For example, an IME bottom of 900 px with a 126 px navigation bar reports
                    // 774. The max keeps the result at 0 while the IME inset is still smaller than
                    // the bar early in the animation.
                    imeHeight =
                            Math.max(imeHeight - navBarInsets.bottom, 0);
                }

                listener.onHeightChanged(imeHeight);

                // The insets are returned unchanged, so this callback only reads them.
                return insets;
            }
        });
    }

    /**
     * 旧版本通过全局布局变化计算键盘高度，先获取导航栏高度作为收起判断的基准
     *
     * @param activity 当前Activity
     * @param listener 键盘高度回调
     */
    public static void attachLegacyListener(final Activity activity, final KeyboardHeightListener listener) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen. The flag is cleared so the
        // window stays within the screen bounds when its visible frame is compared with the decor
        // view.
        if ((params.flags & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        final FrameLayout contentFrame = activity.findViewById(android.R.id.content);
        // Seeding lastHeight means the first layout pass notifies only if the height has changed
        // since now. This runs before baselineHeight is set below, so it uses whatever baseline an
        // earlier attach left behind.
        lastHeight = computeKeyboardHeight(activity);
        globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int newHeight = getKeyboardHeight(activity);
                if (lastHeight != newHeight) {
                    listener.onHeightChanged(newHeight);
                    lastHeight = newHeight;
                }
            }
        };
        // The layout listener is added only after the navigation bar height has been stored, and
        // that may happen later, when the decor view attaches. getGlobalLayoutListener is read at
        // that moment, so whichever listener is current then gets registered.
        observeNavBarInsets(activity, new NavBarInsetsListener() {
            @Override
            public void onNavBarInsets(int navBarHeight, boolean hasNavBar) {
                setBaselineHeight(navBarHeight);
                contentFrame.getViewTreeObserver().addOnGlobalLayoutListener(getGlobalLayoutListener());
            }
        });
    }

    /**
     * 扣除导航栏高度的设置
     *
     * @param baseHeight 基础高度
     */
    public static void setBaselineHeight(int baseHeight) {
        baselineHeight = baseHeight;
    }

    public static int computeKeyboardHeight(final Activity activity) {
        // 获取根布局 DecorView（contentView 布局的父层级）
        View decorView = activity.getWindow().getDecorView();
        if (decorView == null) return lastHeight;
        // 用于存储应用可见窗口的矩形区域（去除系统UI后的可用显示区域）
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        // 底部被遮挡的高度（可能包含导航栏）
        int keyboardHeightWithNav = Math.abs(decorView.getBottom() - rect.bottom);
        // 键盘高度
        int keyboardHeight;
        // Example with a baseline of 126: a covered height of 120 counts as collapsed and is saved
        // as navBarOffset. A later 1000 with the keyboard open reports 1000 - 120 = 880.
        // navBarOffset is only updated while collapsed, so it always holds the last collapsed
        // value.
        if (keyboardHeightWithNav <= baselineHeight) {
            // 键盘收起
            keyboardHeight = 0;
            navBarOffset = keyboardHeightWithNav;
        } else {
            // 键盘弹起, 减去导航栏高度的误差
            keyboardHeight = keyboardHeightWithNav - navBarOffset;
        }
        return keyboardHeight;
    }
}
