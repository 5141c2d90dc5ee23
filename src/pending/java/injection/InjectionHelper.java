/*
 * Checks whether an Android component that opted into optional injection was actually injected.
 * Each typed entry point forwards to verifyInjected, which requires a non-null object implementing
 * InjectedEntryPoint and then returns that object's own wasInjected answer.
 */
package injection;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.checks.Preconditions;
import app.entrypoint.InjectedEntryPoint;

public final class InjectionHelper {
    public static boolean isInjectedActivity(@NonNull ComponentActivity activity) {
        return verifyInjected(activity);
    }

    public static boolean isInjectedFragment(@NonNull Fragment fragment) {
        return verifyInjected(fragment);
    }

    public static boolean isInjectedReceiver(@NonNull BroadcastReceiver receiver) {
        return verifyInjected(receiver);
    }

    public static boolean isInjectedService(@NonNull Service service) {
        return verifyInjected(service);
    }

    public static boolean isInjectedView(@NonNull View view) {
        return verifyInjected(view);
    }

    public static boolean verifyInjected(@NonNull Object obj) {
        Preconditions.checkNotNull(obj);
        Preconditions.checkState(obj instanceof InjectedEntryPoint,
                "'%s' is not an optionally injected android entry point. "
                        + "Check that you have annotated the class with both @AndroidEntryPoint and @OptionalInject.",
                obj.getClass());
        // The cast would throw ClassCastException for an object that is not an InjectedEntryPoint.
        // wasInjected is asked of the object itself, so this class keeps no state.
        return ((InjectedEntryPoint) obj).wasInjected();
    }

}
