/*
 * Callback interface that reports a moved view along with its horizontal and vertical deltas.
 */
package callback;

import android.view.View;

public interface ViewMoveListener {
    void onViewMoved(View view, float dx, float dy);
}
