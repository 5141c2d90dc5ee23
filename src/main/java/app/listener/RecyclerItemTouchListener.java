/*
 * Callback for touch events on a RecyclerView item's view holder; the boolean it returns is passed
 * back to the caller.
 */
package app.listener;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface RecyclerItemTouchListener {
    boolean onItemTouch(RecyclerView.ViewHolder viewHolder, View view, MotionEvent event);
}
