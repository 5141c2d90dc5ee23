/*
 * Popup list menu of strings, shown as a dropdown under an anchor, as a card in the centre of the
 * activity, or as a card near its bottom. Setters store colours, radii, row limits and the
 * selection in fields, which the show methods and the inner adapter read. setMenu and the styling
 * setters belong before showing, since rows are bound when the list refreshes. The popup is its
 * own dismiss listener, so MenuCallback hears onMenuShow(true) on each show, onMenuShow(false) on
 * each dismiss, and onMenuItemClick with the tapped row.
 */
package com.norribex.core.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norribex.core.R;
import com.norribex.core.databinding.ItemTextMuneBinding;
import com.norribex.core.databinding.LayoutListPopMenuBinding;
import com.norribex.core.utils.DisplayUtil;

import java.util.List;

public class CemPopupMenu extends PopupWindow implements PopupWindow.OnDismissListener {
    private ListAdapter listAdapter;
    private Context context;
    private MenuCallback menuCallback;
    private List<String> menuObjList;
    private LayoutListPopMenuBinding listPopLayoutBinding;
    /**
     * Used with setBackgroundResource, so it is a resource id; the radius is in pixels for the
     * content outline.
     */
    private int backgroundRes = R.color.white;
    private float backRadius = 16;

    /**
     * The stroke is drawn by giving the root this background and insetting the content outline by
     * strokeWidth pixels, so a ring of this colour shows around the content.
     */
    private int strokeColorRes = R.color.white;
    private float strokeRadius = 16;
    private int strokeWidth = 1;

    private int itemSelectColor = Color.parseColor("#D4D2D2");
    private int itemUnselectColor = Color.WHITE;
    /**
     * -1 means no row is highlighted.
     */
    private int itemSelectPosition = -1;
    /**
     * 0 or less lets the list wrap its rows; a positive value fixes the height to that many
     * menu_height rows.
     */
    private int maxShowCount = 0;
    private boolean selectBold;

    private int ItemTextGravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;

    public CemPopupMenu(Context context) {
        super(context);
        this.context = context;
        initPop();
        // Registers itself; a later setOnDismissListener call would replace it and
        // onMenuShow(false) would no longer fire.
        setOnDismissListener(this);
    }

    public void setBackgroundRes(int backgroundRes, float backRadius) {
        this.backgroundRes = backgroundRes;
        this.backRadius = backRadius;
    }
    /**
     * Writes the same fields as setBackgroundRes.
     */
    public void setBackgroundColor(int backgroundVal, float backRadius) {
        this.backgroundRes = backgroundVal;
        this.backRadius = backRadius;
    }

    public void setItemColor(int itemSelectColor, int itemUnselectColor) {
        this.itemSelectColor = itemSelectColor;
        this.itemUnselectColor = itemUnselectColor;
    }

    public void setMenu(List<String> strList) {
        this.menuObjList = strList;
    }
    public void setMaxShowCount(int maxShowCount) {
        this.maxShowCount = maxShowCount;
    }
    @Override
    public void showAsDropDown(View anchor) {
        setWidth(anchor);
        // The content matches the popup width, which setWidth(anchor) has just taken from the
        // anchor; a null anchor keeps the previous width.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(getWidth(), WindowManager.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        listPopLayoutBinding.contentView.setLayoutParams(layoutParams);
        if (maxShowCount > 0) {
            // Example: maxShowCount 4 with menu_height resolving to 120px gives a popup 480px
            // tall.
            setHeight((int) (maxShowCount * context.getResources().getDimension(R.dimen.menu_height)));
        }else {
            setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        }
        // Shown 5dp below the anchor; background and stroke are applied after show, using the
        // current field values.
        super.showAsDropDown(anchor, 0, DisplayUtil.INSTANCE.dp2px(context, 5));
        setBackgroundRadius();
        setStrokeColorRadius();
        if (menuCallback != null) {
            menuCallback.onMenuShow(true);
        }
    }

    //屏幕中央
    public void showActivityCenter(Activity activity) {
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // The card is the decor view width less 100dp, centred; the decor view must already be
        // laid out for its width to be non-zero.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(activity.getWindow().getDecorView().getWidth() - DisplayUtil.INSTANCE.dp2px(context, 100),
                WindowManager.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        if (maxShowCount > 0) {
            // Here the row limit caps the list itself instead of the popup, since the popup
            // already fills the window.
            listPopLayoutBinding.recycler.getLayoutParams().height = ((int) (maxShowCount * context.getResources().getDimension(R.dimen.menu_height)));
        }else {
            listPopLayoutBinding.recycler.getLayoutParams().height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        // The root becomes a translucent scrim over the whole window, and taps on it dismiss the
        // menu. setStrokeColorRadius is not called here, so the scrim is not replaced by the
        // stroke colour.
        listPopLayoutBinding.getRoot().setBackground(new ColorDrawable(0x33000000));
        listPopLayoutBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        listPopLayoutBinding.contentView.setLayoutParams(layoutParams);
        super.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        setBackgroundRadius();
        // Rebinds the rows and scrolls to the stored selection so it is visible when the card
        // opens.
        setSelection(itemSelectPosition);
        if (menuCallback != null) {
            menuCallback.onMenuShow(true);
        }
    }

    //屏幕底部
    public void showActivityBottom(Activity activity, int margin, int bottom) {
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // Example: a decor width of 1080px and a margin of 40 give a 1000px card, centred
        // horizontally and raised from the lower edge by bottom pixels.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(activity.getWindow().getDecorView().getWidth() - margin * 2,
                WindowManager.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        if (maxShowCount > 0) {
            listPopLayoutBinding.recycler.getLayoutParams().height = ((int) (maxShowCount * context.getResources().getDimension(R.dimen.menu_height)));
        }else {
            listPopLayoutBinding.recycler.getLayoutParams().height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        listPopLayoutBinding.getRoot().setBackground(new ColorDrawable(0x33000000));
        listPopLayoutBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        layoutParams.bottomMargin = bottom;
        listPopLayoutBinding.contentView.setLayoutParams(layoutParams);
        // Centre gravity with zero offset just places the full-window popup; the card's own
        // gravity and bottomMargin put it at the bottom.
        super.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        setBackgroundRadius();
        setSelection(itemSelectPosition);
        if (menuCallback != null) {
            menuCallback.onMenuShow(true);
        }
    }

    /**
     * These add to the list, or to the groups above and below it, inside the popup's content.
     */
    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        listPopLayoutBinding.recycler.addItemDecoration(decoration);
    }

    public void addTopView(View view) {
        listPopLayoutBinding.topGroup.addView(view);
    }
    public void addBottomView(View view) {
        listPopLayoutBinding.bottomGroup.addView(view);
    }

    private void setBackgroundRadius() {
        listPopLayoutBinding.contentView.setBackgroundResource(backgroundRes);
        listPopLayoutBinding.contentView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Inset by strokeWidth on each side: a 300×200 view with strokeWidth 1 clips to
                // the rectangle from (1,1) to (299,199).
                outline.setRoundRect(strokeWidth, strokeWidth, view.getWidth() - strokeWidth, view.getHeight() - strokeWidth, backRadius);
            }
        });
        listPopLayoutBinding.contentView.setClipToOutline(true);
    }

    private void setStrokeColorRadius() {
        // Only the dropdown path calls this, replacing the root background with the stroke colour.
        listPopLayoutBinding.getRoot().setBackgroundResource(strokeColorRes);
        listPopLayoutBinding.getRoot().setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), strokeRadius);
            }
        });
        listPopLayoutBinding.getRoot().setClipToOutline(true);
    }
    public void setBackgroundStroke(int strokeColorRes, int strokeWidth, float strokeRadius) {
        this.strokeColorRes = strokeColorRes;
        this.strokeWidth = strokeWidth;
        this.strokeRadius = strokeRadius;
    }

    /**
     * Private overload taking a View; it leaves the width unchanged when anchor is null.
     */
    private void setWidth(View anchor) {
        if (anchor != null) {
            setWidth(anchor.getWidth());
        }
    }

    private void initPop() {
        listPopLayoutBinding = LayoutListPopMenuBinding.inflate(LayoutInflater.from(context));
        listPopLayoutBinding.recycler.setLayoutManager(new LinearLayoutManager(context));
        listPopLayoutBinding.recycler.setVerticalScrollBarEnabled(false);
        listAdapter = new ListAdapter();
        listPopLayoutBinding.recycler.setAdapter(listAdapter);
        this.setOutsideTouchable(true);
        this.setContentView(listPopLayoutBinding.getRoot());
        // The root fills the popup so the centre and bottom modes can place the card inside it
        // with gravity.
        listPopLayoutBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.setFocusable(true);
        this.setBackgroundDrawable(null);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public void setItemTextGravity(int ItemTextGravity) {
        this.ItemTextGravity = ItemTextGravity;
    }
    public void setSelection(int position) {
        // Pass -1 to clear; notifyDataSetChanged rebinds every row so only the new position gets
        // the selected colour and bold text.
        this.itemSelectPosition = position;
        listAdapter.notifyDataSetChanged();
        if (this.itemSelectPosition > -1) {
            listPopLayoutBinding.recycler.smoothScrollToPosition(position);
        }
    }
    public void setSelectBold(boolean selectBold) {
        this.selectBold = selectBold;
    }
    public void setOnMenuCallback(MenuCallback listener) {
        this.menuCallback = listener;
    }

    @Override
    public void onDismiss() {
        if (menuCallback != null) {
            menuCallback.onMenuShow(false);
        }
    }

    private class ListAdapter extends RecyclerView.Adapter<ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(ItemTextMuneBinding.inflate(LayoutInflater.from(context), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // menuObjList must be set via setMenu before rows bind; getItemCount returns 0 while
            // it is null.
            String obj = menuObjList.get(position);
            holder.viewBinding.itemText.setText(obj);
            // Each bind sets both colour and typeface, so recycled rows never keep a previous
            // row's selected look.
            holder.viewBinding.itemText.setBackgroundColor(position == itemSelectPosition ? itemSelectColor : itemUnselectColor);
            //选中加粗显示
            if (selectBold && position == itemSelectPosition) {
                holder.viewBinding.itemText.setTypeface(null, Typeface.BOLD);
            }else {
                holder.viewBinding.itemText.setTypeface(null, Typeface.NORMAL);
            }
            holder.viewBinding.itemText.setGravity(ItemTextGravity);

            holder.viewBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // dismiss runs first, so onMenuShow(false) reaches the callback before
                    // onMenuItemClick. getAdapterPosition is read at click time because the holder
                    // may have been rebound to another row.
                    dismiss();
                    itemSelectPosition = holder.getAdapterPosition();
                    if (menuCallback != null) {
                        menuCallback.onMenuItemClick(holder.getAdapterPosition());
                    }
                }
            });

        }

        @Override
        public int getItemCount() {
            return menuObjList == null ? 0 : menuObjList.size();
        }

    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        ItemTextMuneBinding viewBinding;

        public ViewHolder(ItemTextMuneBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }
    }

    /**
     * onMenuShow(true) comes from each show method and onMenuShow(false) from onDismiss;
     * onMenuItemClick gets the adapter position of the tapped row.
     */
    public interface MenuCallback {
        void onMenuShow(boolean isShow);
        void onMenuItemClick(int position);
    }

}
