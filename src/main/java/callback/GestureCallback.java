package callback;

/**
 * These are the callbacks TouchHandler drives.
 */
public interface GestureCallback {
   /**
    * @param factor    Zoom factor delta (2 x  or 0.5 x) a value of 1 stands for no zoom
    * @param centerX   Widget coordinates of center of gesture focal point
    * @param centerY   Widget coordinates of center of gesture focal point
    */
   void onScale(float factor, float centerX, float centerY);

   /**
    * @param centerX  Widget coordinates of center of motions
    * @param centerY  Widget coordinates of center of motions
    * @param velocityX  Velocities in pixels per second
    * @param velocityY  Velocities in pixels per second
    */
   void onFling(float centerX, float centerY, float velocityX, float velocityY);

   /**
    * @param distanceX the scrolled distance along X
    * @param distanceY the scrolled distance along Y
    */
   void onScroll(float distanceX, float distanceY);
}
