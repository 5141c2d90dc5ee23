package callback;

/**
 * Receives one fling speed at a touch point, not separate X and Y speeds.
 */
public interface FlingVelocityListener {

   /**
    * Notification that a fling velocity has occurred
    *
    * @param velocity the fling velocity
    */
   void onFling(float pointX, float pointY, float velocity);
}
