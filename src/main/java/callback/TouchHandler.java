/*
 * Turns raw touch events into scale, scroll and fling calls on a GestureCallback. Each event goes
 * first to a ScaleGestureDetector, whose pinch factors are forwarded. It then goes to a
 * single-pointer state machine in processTouchEvent that follows one active pointer. That machine
 * reports nothing until movement passes the touch slop, then reports per-move deltas and, on
 * release after a drag, a fling if the measured velocity is high enough. The pointer index used to
 * read coordinates is recomputed at the end of every event and read during the next one.
 */
package callback;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

public class TouchHandler {
   public GestureCallback listener;
   public static final int INVALID_POINTER_ID = -1;
   public int activePointerId = INVALID_POINTER_ID;
   /**
    * Index of the active pointer within an event, set at the end of each processed event and read
    * by the coordinate getters on the following one.
    */
   public int activePointerIndex = 0;
   public float lastX;
   public float lastY;
   public final float touchSlop;
   public final float minFlingVelocity;
   public VelocityTracker velocityTracker;
   public boolean dragging;

   public final ScaleGestureDetector scaleDetector;

   public TouchHandler(Context context, GestureCallback listener) {
      ViewConfiguration configuration = ViewConfiguration.get(context);
      this.minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
      this.touchSlop = configuration.getScaledTouchSlop();
      this.listener = listener;
      ScaleGestureDetector.OnScaleGestureListener scaleListener
              = new ScaleGestureDetector.OnScaleGestureListener() {

         // Forwards finite, non-negative factors with the focal point; returning false for NaN or
         // infinity leaves the event unhandled, so the detector keeps accumulating rather than
         // restarting from that step.
         @Override
         public boolean onScale(ScaleGestureDetector detector) {
            float scaleFactor = detector.getScaleFactor();

            if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) {
               return false;
            }

            if (scaleFactor >= 0) {
               TouchHandler.this.listener.onScale(scaleFactor,
                       detector.getFocusX(),
                       detector.getFocusY());
            }
            return true;
         }

         @Override
         public boolean onScaleBegin(ScaleGestureDetector detector) {
            return true;
         }

         @Override
         public void onScaleEnd(ScaleGestureDetector detector) {
         }
      };
      scaleDetector = new ScaleGestureDetector(context, scaleListener);
   }

   /**
    * The scale detector sees every event before the pan logic, and both run inside the try; the
    * result is always true, so the view keeps receiving the rest of the gesture.
    */
   public boolean onTouchEvent(MotionEvent event) {
      try {
         scaleDetector.onTouchEvent(event);
         return processTouchEvent(event);
      } catch (IllegalArgumentException e) {
         // Treat the event as consumed when it is rejected
         return true;
      }
   }

   public final boolean processTouchEvent(MotionEvent ev) {
      switch (ev.getAction() & MotionEvent.ACTION_MASK) {
         case MotionEvent.ACTION_DOWN:
            activePointerId = ev.getPointerId(0);

            velocityTracker = VelocityTracker.obtain();
            if (null != velocityTracker) {
               velocityTracker.addMovement(ev);
            }
            lastX = getActivePointerX(ev);
            lastY = getActivePointerY(ev);
            dragging = false;
            break;
         case MotionEvent.ACTION_MOVE:
            float x = getActivePointerX(ev);
            float y = getActivePointerY(ev);
            // Deltas are measured from the last reported position, which only moves once dragging,
            // so the first scroll includes the whole slop distance: with a slop of 8, a move to
            // (3,4) gives distance 5 and reports nothing, and a later move to (6,8) gives 10 and
            // reports onScroll(6, 8).
            float dx = x - lastX;
            float dy = y - lastY;

            if (!dragging) {
               // Test if distance traveled is above the touchSlop.
               dragging = Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
            }

            if (dragging) {
               listener.onScroll(dx, dy);
               lastX = x;
               lastY = y;

               if (null != velocityTracker) {
                  velocityTracker.addMovement(ev);
               }
            }
            break;
         case MotionEvent.ACTION_CANCEL:
            activePointerId = INVALID_POINTER_ID;
            if (velocityTracker != null) {
               velocityTracker.recycle();
               velocityTracker = null;
            }
            break;
         case MotionEvent.ACTION_UP:
            activePointerId = INVALID_POINTER_ID;
            if (dragging && (velocityTracker != null)) {
               lastX = getActivePointerX(ev);
               lastY = getActivePointerY(ev);
               velocityTracker.addMovement(ev);
               velocityTracker.computeCurrentVelocity(1000);
               float vX = velocityTracker.getXVelocity();
               float vY = velocityTracker.getYVelocity();
               // Check if we have a sufficient fling velocity.
               if (Math.max(Math.abs(vX), Math.abs(vY)) >= minFlingVelocity) {
                  // Velocities are negated before reporting: vX = -300, vY = 50 with a minimum of
                  // 50 passes because 300 >= 50, and calls onFling(x, y, 300, -50).
                  listener.onFling(lastX, lastY, -vX, -vY);
               }
            }
            if (velocityTracker != null) {
               velocityTracker.recycle();
               velocityTracker = null;
            }
            break;
         case MotionEvent.ACTION_POINTER_UP:
            int pointerIndex = ev.getActionIndex();
            int pointerId = ev.getPointerId(pointerIndex);
            // When the tracked finger lifts, tracking moves to index 1 if index 0 lifted and to
            // index 0 otherwise, and the last position resets to that finger so the next delta
            // does not jump.
            if (pointerId == activePointerId) {
               // This was our active pointer going up. Choose a
               // new
               // active pointer and adjust accordingly.
               final int newPointerIndex = pointerIndex == 0 ? 1
                       : 0;
               activePointerId = ev.getPointerId(newPointerIndex);
               lastX = ev.getX(newPointerIndex);
               lastY = ev.getY(newPointerIndex);
            }
            break;
      }

      // With no active pointer the id 0 is looked up instead; findPointerIndex gives -1 for an
      // absent id, and the getters then fall back to the first pointer.
      activePointerIndex = ev.findPointerIndex(
              activePointerId != INVALID_POINTER_ID ? activePointerId
                      : 0);
      return true;
   }

   public final float getActivePointerY(MotionEvent ev) {
      try {
         return ev.getY(activePointerIndex);
      } catch (Exception ex) {
         return ev.getY();
      }
   }

   public final float getActivePointerX(MotionEvent ev) {
      try {
         return ev.getX(activePointerIndex);
      } catch (Exception ex) {
         return ev.getX();
      }
   }

   public boolean isDragging() {
      return dragging;
   }

   public boolean isScaleInProgress() {
      return scaleDetector.isInProgress();
   }
}
