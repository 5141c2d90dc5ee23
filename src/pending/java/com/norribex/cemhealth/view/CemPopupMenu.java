/*
 * A PopupWindow shows a list of strings in a RecyclerView and offers three ways to place it: as a
 * dropdown under an anchor, centred over an activity, or at an activity's bottom. Colours, radii,
 * stroke, maximum visible rows and selection are kept in fields and applied when a show method
 * runs, so the setters take effect on the next show. Tapping a row stores it as the selection,
 * closes the popup and reports the index through MenuCallback. The same callback gets
 * onMenuShow(true) from each show method and onMenuShow(false) from onDismiss.
 */
package com.norribex.cemhealth.view;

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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norribex.cemhealth.R;
import com.norribex.cemhealth.databinding.ItemTextMuneBinding;
import com.norribex.cemhealth.databinding.ListPopLayoutBinding;
import com.norribex.core.utils.DisplayUtil;

import java.util.List;

public class CemPopupMenu extends PopupWindow implements PopupWindow.OnDismissListener {
    /**
     * A resource id passed to setBackgroundResource on the content view, not a colour value.
     */
    private int backgroundRes = R.color.white;
    private float backRadius = 16f;
    /**
     * Resource applied to the root view; only the dropdown mode uses it, through
     * setStrokeColorRadius.
     */
    private int strokeColorRes = R.color.white;

    private float strokeRadius = 16f;

    /**
     * Pixel inset of the content's rounded outline; the root background shows through as a ring
     * this wide. For a content view 200 px wide and a width of 1, the outline spans x from 1 to
     * 199.
     */
    private int strokeWidth = 1;
    /**
     * Colour ints, not resource ids, used directly by setBackgroundColor on each row.
     */
    private int itemSelectColor = Color.parseColor("#D4D2D2");
    private int itemUnselectColor = Color.WHITE;
    /**
     * Adapter position of the selected row; -1 means no row is highlighted and setSelection does
     * not scroll.
     */
    private int itemSelectPosition = -1;
    /**
     * Number of rows the list is sized for; 0 or less lets the list wrap its content.
     */
    private int maxShowCount = 0;
    private Context context;
    private List<String> menuObjList;
    private ListAdapter listAdapter;
    private ListPopLayoutBinding listPopLayoutBinding;
    private int ItemTextGravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
    private MenuCallback menuCallback;
    private boolean selectBold;

    public CemPopupMenu(Context context) {
        super(context);
        this.context = context;
        initPop();
        setOnDismissListener(this);
    }

    public void setBackgroundRes(int backgroundRes, float radius) {
        this.backgroundRes = backgroundRes;
        backRadius = radius;
    }

    /**
     * Stores exactly what setBackgroundRes stores. The value is later passed to
     * setBackgroundResource, so it is treated as a resource id.
     */
    public void setBackgroundColor(int backgroundRes, float radius) {
        this.backgroundRes = backgroundRes;
        backRadius = radius;
    }

    public void setItemColor(int itemSelectColor, int itemUnselectColor) {
        this.itemSelectColor = itemSelectColor;
        this.itemUnselectColor = itemUnselectColor;
    }

    public void setMenu(List<String> menuObjList) {
        this.menuObjList = menuObjList;
    }

    public void setMaxShowCount(int maxShowCount) {
        this.maxShowCount = maxShowCount;
    }

    /**
     * The popup and its content take the anchor's width; a null anchor keeps the previous width.
     * With maxShowCount 5, the popup height is five times the menu_height dimension in pixels. It
     * opens 5 dp below the anchor. Background and stroke are applied after the window is shown.
     */
    @Override
    public void showAsDropDown(View anchor) {
        setWidth(anchor);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(getWidth(), ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        listPopLayoutBinding.contentView.setLayoutParams(layoutParams);
        if (maxShowCount > 0) {
            setHeight((int) (context.getResources().getDimension(R.dimen.menu_height) * maxShowCount));
        } else {
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        super.showAsDropDown(anchor, 0, DisplayUtil.INSTANCE.dp2px(context, 5));
        setBackgroundRadius();
        setStrokeColorRadius();
        if (menuCallback != null) {
            menuCallback.onMenuShow(true);
        }
    }

    /**
     * The popup fills the window. The root becomes a translucent black scrim that dismisses on
     * tap, and the content card sits centred. The card is the decor width minus 100 dp: on a 1080
     * px screen at density 3, that is 1080 − 300 = 780 px. Only the RecyclerView is height-capped
     * here, so the top and bottom groups add to the card's height.
     */
    public void showActivityCenter(Activity activity) {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(activity.getWindow().getDecorView().getWidth() - DisplayUtil.INSTANCE.dp2px(context, 100), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        if (maxShowCount > 0) {
            listPopLayoutBinding.recycler.getLayoutParams().height = (int) (context.getResources().getDimension(R.dimen.menu_height) * maxShowCount);
        } else {
            listPopLayoutBinding.recycler.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        listPopLayoutBinding.getRoot().setBackground(new ColorDrawable(0x33000000));
        listPopLayoutBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CemPopupMenu.this.dismiss();
            }
        });
        listPopLayoutBinding.contentView.setLayoutParams(layoutParams);
        super.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        setBackgroundRadius();
        // Rebinds the rows so the stored selection is highlighted, and scrolls it into view.
        setSelection(itemSelectPosition);
        if (menuCallback != null) {
            menuCallback.onMenuShow(true);
        }
    }

    /**
     * Works like showActivityCenter, but the card is inset by margin on each side. For a 1080 px
     * decor and a margin of 40, it is 1000 px wide. Its own layout gravity pins it to the bottom,
     * raised by bottomMargin. The window itself still fills the screen from a centre placement.
     */
    public void showActivityBottom(Activity activity, int margin, int bottomMargin) {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(activity.getWindow().getDecorView().getWidth() - 2 * margin, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        if (maxShowCount > 0) {
            listPopLayoutBinding.recycler.getLayoutParams().height = (int) (context.getResources().getDimension(R.dimen.menu_height) * maxShowCount);
        } else {
            listPopLayoutBinding.recycler.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        listPopLayoutBinding.getRoot().setBackground(new ColorDrawable(0x33000000));
        listPopLayoutBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CemPopupMenu.this.dismiss();
            }
        });
        layoutParams.bottomMargin = bottomMargin;
        listPopLayoutBinding.contentView.setLayoutParams(layoutParams);
        super.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        setBackgroundRadius();
        setSelection(itemSelectPosition);
        if (menuCallback != null) {
            menuCallback.onMenuShow(true);
        }
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decor) {
        listPopLayoutBinding.recycler.addItemDecoration(decor);
    }

    public void addTopView(View view) {
        listPopLayoutBinding.topGroup.addView(view);
    }

    public void addBottomView(View view) {
        listPopLayoutBinding.bottomGroup.addView(view);
    }

    /**
     * Clipping to the outline makes child rows respect the rounded corners. The outline is inset
     * by strokeWidth so the root shows around it.
     */
    private void setBackgroundRadius() {
        listPopLayoutBinding.contentView.setBackgroundResource(backgroundRes);
        listPopLayoutBinding.contentView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(strokeWidth, strokeWidth,
                        view.getWidth() - strokeWidth, view.getHeight() - strokeWidth, backRadius);
            }
        });
        listPopLayoutBinding.contentView.setClipToOutline(true);
    }

    /**
     * Sets the root's colour and rounds its full bounds with strokeRadius. This ring is visible
     * only where the content outline is inset.
     */
    private void setStrokeColorRadius() {
        listPopLayoutBinding.getRoot().setBackgroundResource(strokeColorRes);
        listPopLayoutBinding.getRoot().setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0,
                        view.getWidth(), view.getHeight(), strokeRadius);
            }
        });
        listPopLayoutBinding.getRoot().setClipToOutline(true);
    }

    public void setBackgroundStroke(int strokeColorRes, int strokeWidth, float strokeRadius) {
        this.strokeColorRes = strokeColorRes;
        this.strokeWidth = strokeWidth;
        this.strokeRadius = strokeRadius;
    }

    private void setWidth(View anchor) {
        if (anchor != null) {
            setWidth(anchor.getWidth());
        }
    }

    /**
     * Runs once from the constructor, so every binding field used elsewhere is non-null. The root
     * is forced to match its parent so the scrim modes can fill the window. Being focusable and
     * outside-touchable lets the popup take key input and close on outside taps.
     */
    private void initPop() {
        listPopLayoutBinding = ListPopLayoutBinding.inflate(LayoutInflater.from(context));
        listPopLayoutBinding.recycler.setLayoutManager(new LinearLayoutManager(context));
        listPopLayoutBinding.recycler.setVerticalScrollBarEnabled(false);
        listAdapter = new ListAdapter();
        listPopLayoutBinding.recycler.setAdapter(listAdapter);
        setOutsideTouchable(true);
        setContentView(listPopLayoutBinding.getRoot());
        listPopLayoutBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setFocusable(true);
        setBackgroundDrawable(null);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public void setItemTextGravity(int itemTextGravity) {
        ItemTextGravity = itemTextGravity;
    }

    /**
     * notifyDataSetChanged rebinds every visible row so the old highlight is cleared. A negative
     * position only clears the highlight, with no scroll.
     */
    public void setSelection(int itemSelectPosition) {
        this.itemSelectPosition = itemSelectPosition;
        listAdapter.notifyDataSetChanged();
        if (this.itemSelectPosition > -1) {
            listPopLayoutBinding.recycler.smoothScrollToPosition(itemSelectPosition);
        }
    }

    public void setSelectBold(boolean selectBold) {
        this.selectBold = selectBold;
    }

    public void setOnMenuCallback(MenuCallback listener) {
        menuCallback = listener;
    }

    /**
     * Runs for every dismissal, including row taps and scrim taps, so the callback's visible flag
     * stays in step with the window.
     */
    @Override
    public void onDismiss() {
        if (menuCallback != null) {
            menuCallback.onMenuShow(false);
        }
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        ItemTextMuneBinding viewBinding;

        public ViewHolder(ItemTextMuneBinding view) {
            super(view.getRoot());
            this.viewBinding = view;
        }
    }

    /**
     * onMenuItemClick receives the tapped adapter position; onMenuShow reports true on each show
     * method and false on dismissal.
     */
    public interface MenuCallback {
        void onMenuItemClick(int index);

        void onMenuShow(boolean isShow);
    }

    /**
     * Renders menuObjList; a selected row gets itemSelectColor, and bold text when selectBold is
     * set.
     */
    private class ListAdapter extends RecyclerView.Adapter<ViewHolder> {


        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(ItemTextMuneBinding.inflate(LayoutInflater.from(context), parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            String string = menuObjList.get(position);
            holder.viewBinding.itemText.setText(string);
            // Every row's colour, typeface and gravity are set on each bind, so recycled views
            // never keep a previous row's highlight.
            holder.viewBinding.itemText.setBackgroundColor(position == itemSelectPosition ? itemSelectColor : itemUnselectColor);
            if (selectBold && position == itemSelectPosition) {
                holder.viewBinding.itemText.setTypeface(null, Typeface.BOLD);
            } else {
                holder.viewBinding.itemText.setTypeface(null, Typeface.NORMAL);
            }
            holder.viewBinding.itemText.setGravity(ItemTextGravity);
            holder.viewBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // dismiss runs first and triggers onDismiss, so the callback gets
                    // onMenuShow(false) before onMenuItemClick. getAdapterPosition is read at
                    // click time rather than using the bound position, which can be stale after
                    // data changes.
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
            // A menu that was never set shows as an empty list instead of failing.
            return menuObjList == null ? 0 : menuObjList.size();
        }
    }
}
