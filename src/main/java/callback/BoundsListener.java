package callback;

import android.graphics.RectF;

/**
 * Receives a rectangle describing bounds each time they are reported.
 */
public interface BoundsListener {
   /**
    * Notification of a bounds rect
    *
    * @param bounds the bounds rect
    */
   void onBounds(RectF bounds);
}
