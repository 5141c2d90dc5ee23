/*
 * Shows a modal dropdown list of menu entries anchored to a view, each with an optional badge
 * text. inflateMenu or setMenuObjs fills the shared menuObjs list. The inner MenuAdapter renders
 * that list, and show uses it to size the popup, so one of them must run before show, which reads
 * the list size. Width comes from measuring each entry's title and badge, and height from a fixed
 * 40dp per row. Clicking a row dismisses the popup before passing its position and item id to the
 * listener.
 */
package com.norribex.cemhealth.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.MenuRes;
import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.core.content.ContextCompat;

import com.norribex.cemhealth.R;
import com.norribex.cemhealth.bean.MenuObj;

import java.util.ArrayList;
import java.util.List;

import app.ui.BaseBottomDialog;

public class HealthPopupMenu extends ListPopupWindow {

    public List<MenuObj> menuObjs;
    public MenuAdapter adapter;
    public View anchorView;
    public Context context;
    public OnMenuItemClickListener itemClickListener;

    public HealthPopupMenu(Context context, View anchorView) {
        super(context);
        this.context = context;
        this.anchorView = anchorView;
        init();
    }

    public void setOnItemClickListener(OnMenuItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public final void measureContentWidth() {
        // 取各菜单项所需宽度的最大值,至少为 150dp
        int listViewOffset = BaseBottomDialog.dpToPx(anchorView.getContext(), 150);
        int listViewMargin = BaseBottomDialog.dpToPx(anchorView.getContext(), 6);
        int maxWidth = listViewOffset;

        if (menuObjs != null && menuObjs.size() > 0) {
            // One detached row view is reused to measure every entry, so no view is created per
            // item.
            View view = LayoutInflater.from(context).inflate(R.layout.item_menu, null);
            TextView tv_title = view.findViewById(R.id.tv_title);
            TextView circleColorView = view.findViewById(R.id.circleColorView);
            for (int i = 0; i < menuObjs.size(); i++) {
                circleColorView.setText(menuObjs.get(i).getMessage());
                // measure(0, 0) passes UNSPECIFIED specs, so each view reports its natural width
                // for the current text.
                circleColorView.measure(0, 0);
                tv_title.setText(menuObjs.get(i).getTitle());
                tv_title.measure(0, 0);

                // Example at density 3: 18px margins, a 240px title and a 60px badge give 36 + 240
                // + 120 = 396, below the 450px floor, so the popup stays 150dp wide.
                int current = listViewMargin * 2 + tv_title.getMeasuredWidth() + circleColorView.getMeasuredWidth() * 2;
                if (maxWidth < current) {
                    maxWidth = current;
                }
            }
        }
        setContentWidth(maxWidth);
    }

    public final void init() {
        setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.shape_menu));
        setModal(true);
        if (adapter == null) {
            adapter = new MenuAdapter();
        }

    }

    public void updateBadge(int position, boolean haveNotification, String message) {
        if (menuObjs != null && menuObjs.size() > 0) {
            // Positions at or past the end of the list are ignored.
            if (position < menuObjs.size()) {
                MenuObj menuObj = menuObjs.get(position);
                menuObj.setHaveNotifacation(haveNotification);
                menuObj.setMessage(message);
                adapter.notifyDataSetChanged();
            }
        }

    }

    @SuppressLint("ResourceType")
    public void inflateMenu(@MenuRes int menuRes) {
        SupportMenuInflater menuInflater = new SupportMenuInflater(context);
        Menu menu = new MenuBuilder(context);
        menuInflater.inflate(menuRes, menu);
        menuObjs = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            // Hidden items are skipped, so popup positions count only visible entries and can
            // differ from the menu's own indexes.
            if (item.isVisible()) {
                MenuObj menuObj = new MenuObj(item.getTitle().toString(), item.getItemId());
                menuObjs.add(menuObj);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void show() {
        // listView 6dp
        measureContentWidth();
        setAdapter(adapter);
        setAnchorView(anchorView);
        // getWidth gives the width derived from setContentWidth, so this shifts the popup left
        // until its right edge meets the anchor's right edge.
        setHorizontalOffset(-getWidth() + anchorView.getWidth());
        int listViewMargin = BaseBottomDialog.dpToPx(anchorView.getContext(), 6);
        int menuItemHeight = BaseBottomDialog.dpToPx(anchorView.getContext(), 40);
        // Example: three entries at density 3 give 18 * 2 + 120 * 3 = 396px.
        setHeight(listViewMargin * 2 + menuItemHeight * menuObjs.size());

        super.show();
        // The list view exists only after super.show, so its margins are set last.
        View listView = getListView();
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) listView.getLayoutParams();
        layoutParams.setMargins(listViewMargin, listViewMargin, listViewMargin, listViewMargin);
    }

    public void setMenuObjs(List<MenuObj> menuObjs) {
        this.menuObjs = menuObjs;
    }

    public class MenuAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return menuObjs != null ? menuObjs.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return menuObjs != null ? menuObjs.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu, null);
                viewHolder = new ViewHolder();
                viewHolder.titleView = convertView.findViewById(R.id.tv_title);
                viewHolder.badgeView = convertView.findViewById(R.id.circleColorView);
                viewHolder.bottomLine = convertView.findViewById(R.id.view_bottom_line);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            MenuObj menuObj = menuObjs.get(position);
            // The listener is rebound on every bind so that a recycled row reports its current
            // position and item id.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HealthPopupMenu.this.dismiss();
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position, menuObj.getItemId());
                    }
                }
            });

            viewHolder.titleView.setText(menuObj.getTitle());
            if (menuObj.isHaveNotifacation()) {
                viewHolder.badgeView.setVisibility(View.VISIBLE);
                viewHolder.badgeView.setText(menuObj.getMessage());
            } else {
                viewHolder.badgeView.setVisibility(View.GONE);
            }
            if (position == getCount() - 1) {
                // INVISIBLE, unlike GONE, keeps the last row the same height while hiding its
                // divider.
                viewHolder.bottomLine.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.bottomLine.setVisibility(View.VISIBLE);
            }
            return convertView;
        }

        public class ViewHolder {
            public TextView titleView;
            public TextView badgeView;
            public View bottomLine;
        }
    }

    public interface OnMenuItemClickListener {
        void onItemClick(int position, int itemId);
    }

}
