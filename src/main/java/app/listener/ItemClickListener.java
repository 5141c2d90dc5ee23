/*
 * Callback for a click on a list item, giving the parent, the item view and the position.
 */
package app.listener;

import android.view.View;
import android.view.ViewGroup;

public interface ItemClickListener {
    public void onItemClick(ViewGroup parent, View childView, int position);
}
