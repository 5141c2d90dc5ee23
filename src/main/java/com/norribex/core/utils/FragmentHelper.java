/*
 * Static helpers that drive a fragment container by using each class's simple name as its tag.
 * Each call opens one transaction, reuses any fragment already under that tag, merges the given
 * Bundle into its arguments, and commits with state loss allowed. The three replace overloads swap
 * the container's content and differ in where the fragment comes from and which animations or
 * transitions apply. switcher keeps fragments alive instead, toggling hide/show and capping
 * lifecycles. pop undoes the top back-stack entry left by a call made with addToBackStack.
 */
package com.norribex.core.utils;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.norribex.core.R;
import com.google.android.material.transition.platform.MaterialSharedAxis;

public class FragmentHelper {


    /**
     * 替换指定的fragment
     */
    public static <T extends Fragment> Fragment replace(FragmentManager manager, int id, Class<T> clazz, Bundle bundle, boolean addToBackStack, boolean isShowAnim) {
        FragmentTransaction transaction = manager.beginTransaction();
        String clsName = clazz.getSimpleName();
        Fragment fragment = manager.findFragmentByTag(clsName);
        if (fragment == null) {
            try {
                fragment = clazz.newInstance();
            } catch (Exception e) {
                // A failed newInstance leaves fragment null, so the block below is skipped and
                // nothing is committed.
                e.printStackTrace();
            }
        }
        if (fragment != null) {
            // A non-empty bundle is merged into existing arguments rather than replacing them, so
            // keys from earlier calls persist unless overwritten. An empty or null bundle changes
            // nothing.
            if (bundle != null && !bundle.isEmpty()) {
                Bundle args = fragment.getArguments();
                if (args != null) {
                    args.putAll(bundle);
                } else {
                    fragment.setArguments(bundle);
                }
            }
            // The tag is the simple name, which is what the lookup above depends on, so two
            // classes sharing a simple name share a tag.
            transaction.replace(id, fragment, clsName);
            if (addToBackStack) {
                transaction.addToBackStack(clsName);
            }
            // commitAllowingStateLoss does not throw after onSaveInstanceState, but the change can
            // then be lost if the state is restored.
            transaction.commitAllowingStateLoss();
        }
        return fragment;
    }

    /**
     * Takes a ready instance but still prefers a fragment already tagged with its class's simple
     * name, so the passed instance is dropped when one exists. With isShowAnim, both directions
     * use the slide-right animations.
     */
    public static Fragment replace(FragmentManager manager, int id, Fragment fragment, Bundle bundle, Boolean addToBackStack, boolean isShowAnim) {
        FragmentTransaction transaction = manager.beginTransaction();
        // fragment must be non-null, because getClass runs before any null check.
        String clsName = fragment.getClass().getSimpleName();
        Fragment fragmentExist = manager.findFragmentByTag(clsName);
        if (fragmentExist != null) {
            fragment = fragmentExist;
        }
        if (fragment != null) {
            if (bundle != null && !bundle.isEmpty()) {
                Bundle args = fragment.getArguments();
                if (args != null) {
                    args.putAll(bundle);
                } else {
                    fragment.setArguments(bundle);
                }
            }
            // Custom animations only apply to operations added after them, which is why this comes
            // before replace.
            if (isShowAnim){
                transaction.setCustomAnimations(
                        R.anim.slide_right_in, // enter anim
                        R.anim.slide_right_out,  // exit anim
                        R.anim.slide_right_in,  // popEnter anim
                        R.anim.slide_right_out   // popExit anim
                );            }
            transaction.replace(id, fragment, clsName);
            // addToBackStack is a boxed Boolean, so a null value throws on unboxing here.
            if (addToBackStack) {
                transaction.addToBackStack(clsName);
            }
            transaction.commitAllowingStateLoss();
        }
        return fragment;
    }

    /**
     * Uses the same tag lookup as the overload above. Instead of custom animations, it sets
     * Material shared-axis enter and exit transitions on whichever fragment is used, including a
     * reused one.
     */
    public static Fragment replace(FragmentManager manager, int id, Fragment fragment, Bundle bundle, Boolean addToBackStack, MaterialSharedAxis enterTransition, MaterialSharedAxis exitTransition) {
        FragmentTransaction transaction = manager.beginTransaction();
        String clsName = fragment.getClass().getSimpleName();
        Fragment fragmentExist = manager.findFragmentByTag(clsName);
        if (fragmentExist != null) {
            fragment = fragmentExist;
        }
        if (fragment != null) {
            fragment.setEnterTransition(enterTransition);
            fragment.setExitTransition(exitTransition);
            if (bundle != null && !bundle.isEmpty()) {
                Bundle args = fragment.getArguments();
                if (args != null) {
                    args.putAll(bundle);
                } else {
                    fragment.setArguments(bundle);
                }
            }

            transaction.replace(id, fragment, clsName);
            if (addToBackStack) {
                transaction.addToBackStack(clsName);
            }
            transaction.commitAllowingStateLoss();
        }
        return fragment;
    }


    /**
     * Keeps one fragment per class in the container and hides the others, so switching back
     * preserves each one's view and state. The target is capped at RESUMED and hidden ones at
     * STARTED, so only the visible fragment is resumed. Returns the class passed in, not the
     * fragment.
     */
    public static <T extends Fragment> Class<T> switcher(FragmentManager manager, int id, Class<T> switchClazz, Bundle bundle, Boolean addToBackStack) {
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.setCustomAnimations(
                R.anim.slide_right_in, // enter anim
                R.anim.slide_left_out,  // exit anim
                R.anim.slide_left_in,  // popEnter anim
                R.anim.slide_right_out   // popExit anim
        );

        // Every shown fragment in the container other than the target is hidden.
        for (Fragment visible : manager.getFragments()) {
            // The getId check leaves other containers alone. The tag check stops the target from
            // being hidden and shown again in the same transaction.
            if (visible != null && visible.getId() == id && !visible.isHidden()
                    && !switchClazz.getSimpleName().equals(visible.getTag())) {
                transaction.hide(visible);
                transaction.setMaxLifecycle(visible, Lifecycle.State.STARTED);
            }
        }
        String clsName = switchClazz.getSimpleName();
        Fragment fragment = manager.findFragmentByTag(clsName);
        if (fragment == null) {
            try {
                // add is used instead of replace, so the hidden siblings stay attached.
                fragment = switchClazz.newInstance();
                transaction.add(id, fragment, clsName);
                transaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
            } catch (Exception e) {
                // fragment stays null here, so the hides queued above are never committed.
                e.printStackTrace();
            }
        } else {
            transaction.show(fragment);
            transaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
        }
        if (fragment != null) {
            // Unlike replace, an empty but non-null bundle still goes through the merge or
            // setArguments.
            if (bundle != null) {
                Bundle args = fragment.getArguments();
                if (args != null) {
                    args.putAll(bundle);
                } else {
                    fragment.setArguments(bundle);
                }
            }
            if (addToBackStack) {
                transaction.addToBackStack(clsName);
            }
            transaction.commitAllowingStateLoss();
        }
        return switchClazz;
    }

    /**
     * 弹出栈顶的 页面
     * 可以看作是和{@link #switcher}对应的方法
     *
     * @param switchClazz 此参数只为了绑定泛型，调用简洁，无其他作用
     */
    public static <T extends Fragment> Class<T> pop(FragmentManager manager, Class<T> switchClazz) {
        // Pops the top entry; the class only binds the generic type.
        manager.popBackStackImmediate();
        // The immediate pop has already run synchronously, or done nothing on an empty back stack;
        // the argument is returned unchanged.
        return switchClazz;
    }
}
