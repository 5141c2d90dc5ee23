/*
 * Posts a runnable to run on a view's next animation frame through View.postOnAnimation, which
 * needs API 16.
 */
package callback;

import android.annotation.TargetApi;
import android.view.View;

public class AnimationCompat {
   public static final int MIN_POST_ANIMATION_API = 16;

   public static void postOnAnimation(View view, Runnable r) {
      postOnAnimationJellyBean(view, r);
   }

   @TargetApi(16)
   public static void postOnAnimationJellyBean(View view, Runnable r) {
      view.postOnAnimation(r);
   }
}
