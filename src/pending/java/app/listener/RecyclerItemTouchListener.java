package app.listener;

import android.view.MotionEvent;
import android.view.View;

import com.norribex.ninephoto.adapter.BGARecyclerViewHolder;

/**
 * Raw touch events for an item, given its view holder; returns boolean.
 */
public interface RecyclerItemTouchListener {
    boolean onItemTouch(BGARecyclerViewHolder viewHolder, View view, MotionEvent event);
}
