/*
 * Callback for a long press on a list item; returns a boolean result.
 */
package app.listener;

import android.view.View;
import android.view.ViewGroup;

public interface ItemLongClickListener {
    public boolean onItemLongClick(ViewGroup parent,View view,int position);
}
