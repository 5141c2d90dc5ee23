/*
 * Single-method fling hook taking two motion events and both velocities.
 */
package callback;

import android.view.MotionEvent;

public interface GestureFlingListener {
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}
