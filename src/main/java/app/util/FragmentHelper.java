/*
 * Static helpers that put fragments into a container, keyed by the fragment class's simple name,
 * which serves as both transaction tag and back-stack name. The replace methods reuse any fragment
 * already registered under that tag and merge the given bundle into its arguments before
 * committing. switchFragment instead hides the visible fragment and shows or adds the target, so
 * both stay alive. popBackStack relies on the same naming to return to an entry pushed with
 * addToBackStack.
 */
package app.util;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.norribex.core.R;
import com.google.android.material.transition.platform.MaterialSharedAxis;

public class FragmentHelper {

    /**
     * Pops synchronously down to the back-stack entry named after rt. Flag 0 keeps that entry
     * itself, and nothing is popped if no entry has that name.
     */
    public static <T extends Fragment> Class<T> popBackStack(FragmentManager manager, Class<T> rt) {
        manager.popBackStackImmediate(rt.getSimpleName(), 0);
        return rt;
    }

    public static Fragment replaceFragment(FragmentManager manager, int layoutId, Fragment fragment, Bundle bundle, Boolean addToBackStack, final boolean enableAnim) {
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        String tag = fragment.getClass().getSimpleName();
        // A fragment already registered under this tag takes the place of the argument, so callers
        // must use the returned instance, not the one they passed in.
        Fragment createdFrag = manager.findFragmentByTag(tag);
        if (null != createdFrag) {
            fragment = createdFrag;
        }
        // Empty bundles are ignored; otherwise the keys merge into existing arguments, and new
        // values overwrite keys with the same name.
        if (null != bundle && !bundle.isEmpty()) {
            Bundle oldBund = fragment.getArguments();
            if (null != oldBund) {
                oldBund.putAll(bundle);
            } else {
                fragment.setArguments(bundle);
            }
        }
        if (enableAnim) {
            fragmentTransaction.setCustomAnimations(R.anim.slide_right_in, R.anim.slide_right_out, R.anim.slide_right_in, R.anim.slide_right_out);
        }
        fragmentTransaction.replace(layoutId, fragment, tag);
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(tag);
        }
        // commitAllowingStateLoss lets the commit proceed after state is saved, at the cost that
        // the change can be lost on restore.
        fragmentTransaction.commitAllowingStateLoss();
        return fragment;
    }

    public static Fragment replaceFragmentWithTransitions(FragmentManager manager, int layoutId, Fragment fragment, Bundle bundle, Boolean addToBackStack, MaterialSharedAxis enterTransition, MaterialSharedAxis exitTransition) {
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        String tag = fragment.getClass().getSimpleName();
        Fragment createdFrag = manager.findFragmentByTag(tag);
        if (null != createdFrag) {
            fragment = createdFrag;
        }
        // Transitions are set on a reused instance as well, so they replace any set by an earlier
        // call.
        fragment.setEnterTransition(enterTransition);
        fragment.setExitTransition(exitTransition);
        if (null != bundle && !bundle.isEmpty()) {
            Bundle oldBund = fragment.getArguments();
            if (null != oldBund) {
                oldBund.putAll(bundle);
            } else {
                fragment.setArguments(bundle);
            }
        }
        fragmentTransaction.replace(layoutId, fragment, tag);
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(tag);
        }
        fragmentTransaction.commitAllowingStateLoss();
        return fragment;
    }

    public static <T extends Fragment> Fragment replaceFragmentByClass(FragmentManager manager, int layoutId, Class<T> clazz, Bundle bundle, boolean addToBackStack, final boolean enableAnim) {
        FragmentTransaction transaction = manager.beginTransaction();
        String tag = clazz.getSimpleName();
        Fragment fragment = manager.findFragmentByTag(tag);
        try {
            // clazz needs a public no-argument constructor; if instantiation fails, fragment stays
            // null, nothing is committed and null is returned.
            if (null == fragment) {
                fragment = clazz.newInstance();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (null != fragment) {
            if (null != bundle && !bundle.isEmpty()) {
                Bundle oldBund = fragment.getArguments();
                if (null != oldBund) {
                    oldBund.putAll(bundle);
                } else {
                    fragment.setArguments(bundle);
                }
            }
            transaction.replace(layoutId, fragment, tag);
            if (addToBackStack) {
                transaction.addToBackStack(tag);
            }

            transaction.commitAllowingStateLoss();
        }
        return fragment;
    }

    /**
     * Unlike replace, the outgoing fragment is hidden and capped at STARTED, so it is paused but
     * keeps its view, while the target is shown or added and may reach RESUMED.
     */
    public static <T extends Fragment> Class<T> switchFragment(FragmentManager manager, int layoutId, Class<T> switchClazz, Bundle bundle, Boolean addToBackStack) {
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.setCustomAnimations(
                R.anim.slide_right_in,
                R.anim.slide_left_out,
                R.anim.slide_left_in,
                R.anim.slide_right_out);
        Fragment fragment = null;
        // The most recently added fragment in the container that is not hidden is the current one.
        for (Fragment added : manager.getFragments()) {
            if (null != added && added.getId() == layoutId && !added.isHidden()) {
                fragment = added;
            }
        }
        if (null != fragment) {
            transaction.hide(fragment);
            transaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
        }
        String tag = switchClazz.getSimpleName();
        fragment = manager.findFragmentByTag(tag);
        // A failed instantiation leaves fragment null, so the transaction, including the hide
        // above, is never committed.
        if (null == fragment) {
            try {
                fragment = switchClazz.newInstance();
                transaction.add(layoutId, fragment, tag);
                transaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            transaction.show(fragment);
            transaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
        }
        if (null != fragment) {
            // Only null is checked here, so an empty bundle still becomes the arguments of a
            // fragment that has none.
            if (null != bundle) {
                Bundle oldBund = fragment.getArguments();
                if (null != oldBund) {
                    oldBund.putAll(bundle);
                } else {
                    fragment.setArguments(bundle);
                }
            }

            if (addToBackStack) {
                transaction.addToBackStack(tag);
            }

            transaction.commitAllowingStateLoss();
        }
        // The class is returned whether or not the switch was committed.
        return switchClazz;
    }
}
