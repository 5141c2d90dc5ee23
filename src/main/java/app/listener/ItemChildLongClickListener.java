/*
 * Callback for a long press on a child view inside a list item; returns a boolean result.
 */
package app.listener;

import android.view.View;
import android.view.ViewGroup;

public interface ItemChildLongClickListener {
    public boolean onItemChildLongClick(ViewGroup parent, View childView, int position);
}
