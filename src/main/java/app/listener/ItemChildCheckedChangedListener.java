/*
 * Callback for a checked-state change on a compound button inside a list item, with the item
 * position.
 */
package app.listener;

import android.view.ViewGroup;
import android.widget.CompoundButton;

public interface ItemChildCheckedChangedListener {
    public void onItemChildCheckedChanged(ViewGroup parent, CompoundButton childView, int position,boolean checked);
}
