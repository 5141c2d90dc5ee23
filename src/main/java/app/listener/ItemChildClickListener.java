/*
 * Callback for a click on a child view inside a list item, with the item position.
 */
package app.listener;

import android.view.View;
import android.view.ViewGroup;

public interface ItemChildClickListener {
    public void onItemChildClick(ViewGroup parent, View childView, int position);
}
