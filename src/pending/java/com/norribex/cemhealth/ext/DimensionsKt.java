package com.norribex.cemhealth.ext;

import com.norribex.core.base.BaseApp;

public final class DimensionsKt {
   public static final float dpToPxFloat(float $this$dpToPxFloat) {
      return $this$dpToPxFloat * BaseApp.Companion.getContext().getResources().getDisplayMetrics().density;
   }

   public static final int dpToPx(int $this$dpToPx) {
      // Adds 0.5 before truncating to round. For example, 10dp at density 2.75 gives 28px.
      return (int)(BaseApp.Companion.getContext().getResources().getDisplayMetrics().density * (float)$this$dpToPx + 0.5F);
   }
}
