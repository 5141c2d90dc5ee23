/*
 * Shows a list of icon-and-label menu rows in a PopupWindow, either as a full-screen dimmed
 * overlay with the card centered or pinned near the bottom, or as a dropdown under an anchor view.
 * The constructor inflates the layout and creates the adapter, so every later method can use the
 * binding at once. Style fields take effect when a show method applies them or when rows are next
 * bound, so set them before showing. Each show path reports true to MenuListener.onMenuDismissed
 * and closing reports false; a row tap closes the popup and then reports the row's position.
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

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norribex.cemhealth.R;
import com.norribex.cemhealth.bean.MenuItemBean;
import com.norribex.cemhealth.databinding.ItemTextMuneBinding;
import com.norribex.cemhealth.databinding.ListPopLayoutBinding;
import app.util.DensityUtil;

import java.util.List;

public class MenuPopupWindow extends PopupWindow implements PopupWindow.OnDismissListener {

    /**
     * Created once in initView and attached to the recycler for the popup's lifetime; it reads
     * items, selectedPosition and the color, bold and gravity fields from this outer instance at
     * bind time.
     */
    public MenuAdapter adapter;
    public MenuListener listener;
    public List<MenuItemBean> items;
    public Context context;
    public ListPopLayoutBinding binding;

    /**
     * Background and corner radius that applyContentStyle gives the content card on each show.
     */
    public int contentBackgroundRes = R.color.white;
    public float contentRadius = 16f;
    /**
     * Root background and radius, read only by applyRootStyle, which only showAsDropDown calls.
     */
    public int rootBackgroundRes = R.color.white;
    public float rootRadius = 16f;
    /**
     * Pixels trimmed from each edge of the content card's outline before rounding, so an inset of
     * 1 on a 300 by 200 card clips to the rectangle from 1,1 to 299,199.
     */
    public int outlineInset = 1;
    /**
     * Row background for the selected position; every other row gets unselectedColor.
     */
    public int selectedColor = Color.parseColor("#D4D2D2");
    public int unselectedColor = Color.WHITE;
    public boolean boldSelected;
    /**
     * -1 means no row is highlighted, and selectPosition then skips scrolling.
     */
    public int selectedPosition = -1;
    /**
     * When above zero, the height is the menu_height dimension times this ratio, so a 100 px
     * dimension and a ratio of 4.5 give 450 px; zero or less lets the list wrap its rows.
     */
    public float maxHeightRatio = 0;
    public int textGravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;

    /**
     * initView has to run here because several methods use binding and adapter directly.
     */
    public MenuPopupWindow(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
        setOnDismissListener(this);
    }

    /**
     * Shows the menu as a full-screen overlay whose card spans the decor width minus
     * leftRightMargin on each side and sits bottomMargin above the bottom, so a 1080 px decor with
     * a margin of 24 gives a 1032 px card.
     */
    public void showWithMargins(Activity activity, int leftRightMargin, int bottomMargin) {
        // The window covers the whole screen so the dim root view can catch taps outside the card.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                activity.getWindow().getDecorView().getWidth() - leftRightMargin * 2,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM
        );
        if (maxHeightRatio > 0) {
            binding.recycler.getLayoutParams().height =
                    (int) (context.getResources().getDimension(R.dimen.menu_height) * maxHeightRatio);
        } else {
            binding.recycler.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        // Translucent black backdrop; a tap that no child view handles reaches the root and
        // dismisses the popup.
        binding.getRoot().setBackground(new ColorDrawable(0x33000000));
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        params.bottomMargin = bottomMargin;
        binding.contentView.setLayoutParams(params);

        // Styling runs after showAtLocation, then selectPosition rebinds the rows with the stored
        // selection and scrolls to it unless it is -1.
        super.showAtLocation(
                activity.getWindow().getDecorView(),
                Gravity.CENTER, 0, 0
        );
        applyContentStyle();
        selectPosition(selectedPosition);
        // Reports true to mark that the menu is now shown.
        if (listener != null) listener.onMenuDismissed(true);
    }

    public void addBottomView(View view) {
        binding.bottomGroup.addView(view);
    }

    /**
     * Works like showWithMargins, but the card is centered, has no bottom margin and is the decor
     * width minus DensityUtil.dpToPx(context, 100) wide.
     */
    public void showCentered(Activity activity) {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                activity.getWindow().getDecorView().getWidth() - DensityUtil.Companion.dpToPx(context, 100.0F),
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
        );
        if (maxHeightRatio > 0) {
            binding.recycler.getLayoutParams().height =
                    (int) (context.getResources().getDimension(R.dimen.menu_height) * maxHeightRatio);
        } else {
            binding.recycler.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        binding.getRoot().setBackground(new ColorDrawable(0x33000000));
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        binding.contentView.setLayoutParams(params);

        super.showAtLocation(
                activity.getWindow().getDecorView(),
                Gravity.CENTER, 0, 0
        );
        applyContentStyle();
        selectPosition(selectedPosition);
        if (listener != null) listener.onMenuDismissed(true);
    }

    public void setListener(MenuListener listener) {
        this.listener = listener;
    }

    public void setBoldSelected(boolean boldSelected) {
        this.boldSelected = boldSelected;
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        binding.recycler.addItemDecoration(decoration);
    }

    /**
     * Stores the position and rebinds every row through notifyDataSetChanged, so the old row loses
     * its highlight and the new one gets it; any value at or below -1 clears the highlight without
     * scrolling.
     */
    public void selectPosition(int position) {
        selectedPosition = position;
        adapter.notifyDataSetChanged();
        if (selectedPosition > -1) {
            binding.recycler.smoothScrollToPosition(position);
        }
    }

    /**
     * Sets the card background and clips it to a rounded rectangle shrunk by outlineInset on every
     * side with radius contentRadius; the provider reads these fields each time the outline is
     * computed.
     */
    public final void applyContentStyle() {
        binding.contentView.setBackgroundResource(contentBackgroundRes);
        binding.contentView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(
                        outlineInset,
                        outlineInset,
                        view.getWidth() - outlineInset,
                        view.getHeight() - outlineInset,
                        contentRadius
                );
            }
        });
        binding.contentView.setClipToOutline(true);
    }

    /**
     * Only stores the values; they take effect at the next applyContentStyle, which each show
     * method calls.
     */
    public void setContentBackground(@DrawableRes int resId, float radius) {
        contentBackgroundRes = resId;
        contentRadius = radius;
    }

    @Override
    public void onDismiss() {
        if (listener != null) listener.onMenuDismissed(false);
    }

    /**
     * Fills the root with rootBackgroundRes and clips it to a rounded rectangle over the whole
     * view with radius rootRadius.
     */
    public final void applyRootStyle() {
        binding.getRoot().setBackgroundResource(rootBackgroundRes);
        binding.getRoot().setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(
                        0,
                        0,
                        view.getWidth(),
                        view.getHeight(),
                        rootRadius
                );
            }
        });
        binding.getRoot().setClipToOutline(true);
    }

    /**
     * Matches the popup width to the anchor; a null anchor keeps the earlier width.
     */
    public final void setWidthFromView(View anchor) {
        if (anchor != null) {
            setWidth(anchor.getWidth());
        }
    }

    /**
     * Stores values only; outlineInset also shapes the content card's outline in
     * applyContentStyle.
     */
    public void setRootStyle(@DrawableRes int resId, int inset, float radius) {
        rootBackgroundRes = resId;
        outlineInset = inset;
        rootRadius = radius;
    }

    public void setColors(int selected, int unselected) {
        selectedColor = selected;
        unselectedColor = unselected;
    }

    /**
     * Shows the menu below the anchor, shifted down by DensityUtil.dpToPx(context, 5), with the
     * window as wide as the anchor and the card filling that width. With maxHeightRatio above zero
     * the whole window height is capped, not just the list, so a 100 px dimension and a ratio of 3
     * give a 300 px window. Unlike the other show paths it skips selectPosition and adds the
     * rounded root style.
     */
    @Override
    public void showAsDropDown(View anchor) {
        setWidthFromView(anchor);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                getWidth(),
                ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.CENTER
        );
        binding.contentView.setLayoutParams(params);

        if (maxHeightRatio > 0) {
            int height = (int) (context.getResources().getDimension(R.dimen.menu_height) * maxHeightRatio);
            setHeight(height);
        } else {
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        super.showAsDropDown(anchor, 0, DensityUtil.Companion.dpToPx(context, 5.0F));
        applyContentStyle();
        applyRootStyle();
        if (listener != null) listener.onMenuDismissed(true);
    }

    public void setTextGravity(int gravity) {
        textGravity = gravity;
    }

    public void addTopView(View view) {
        binding.topGroup.addView(view);
    }

    public void setMaxHeightRatio(float ratio) {
        maxHeightRatio = ratio;
    }

    /**
     * Inflates the layout, attaches a vertical list with the adapter and makes the root the
     * full-size popup content. A null background drawable leaves the root's own backgrounds
     * visible, and focusable with outside touch lets touches outside the window close it.
     */
    public final void initView() {
        binding = ListPopLayoutBinding.inflate(LayoutInflater.from(context));
        binding.recycler.setLayoutManager(new LinearLayoutManager(context));
        binding.recycler.setVerticalScrollBarEnabled(true);
        adapter = new MenuAdapter();
        binding.recycler.setAdapter(adapter);
        setOutsideTouchable(true);
        setContentView(binding.getRoot());
        binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        setFocusable(true);
        setBackgroundDrawable(null);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * Replaces the list reference without notifying the adapter; rows refresh at the next rebind,
     * such as the selectPosition call in showWithMargins and showCentered.
     */
    public void setItems(List<MenuItemBean> items) {
        this.items = items;
    }

    /**
     * Sets the same two fields as setContentBackground, taking a color resource;
     * setBackgroundResource resolves a color resource as a drawable.
     */
    public void setContentStyle(@ColorRes int resId, float radius) {
        contentBackgroundRes = resId;
        contentRadius = radius;
    }

    /**
     * Binds one row per entry of items, reading the selection and style fields of the enclosing
     * popup at bind time.
     */
    public class MenuAdapter extends RecyclerView.Adapter<MenuViewHolder> {
        @NonNull
        @Override
        public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MenuViewHolder(ItemTextMuneBinding.inflate(
                    LayoutInflater.from(context), parent, false
            ));
        }

        @Override
        public void onBindViewHolder(@NonNull final MenuViewHolder holder, final int position) {
            MenuItemBean item = items.get(position);
            holder.binding.itemText.setText(item.getLabel());
            holder.binding.ivIcon.setImageResource(item.getResId());
            holder.binding.getRoot().setBackgroundColor(
                    position == selectedPosition ? selectedColor : unselectedColor
            );
            // The NORMAL branch is needed because a recycled holder would otherwise keep the bold
            // type of a previously selected row.
            if (boldSelected && position == selectedPosition) {
                holder.binding.itemText.setTypeface(null, Typeface.BOLD);
            } else {
                holder.binding.itemText.setTypeface(null, Typeface.NORMAL);
            }
            holder.binding.itemText.setGravity(textGravity);
            holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing first fires onDismiss, so the listener gets
                    // onMenuDismissed(false) before onMenuItemSelected. The holder's adapter
                    // position is read at tap time because the bound position can be stale after
                    // data changes.
                    dismiss();
                    selectedPosition = holder.getAdapterPosition();
                    if (listener != null) {
                        listener.onMenuItemSelected(holder.getAdapterPosition());
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty, so the list shows no rows until setItems is called.
            return items == null ? 0 : items.size();
        }
    }

    public class MenuViewHolder extends RecyclerView.ViewHolder {
        public ItemTextMuneBinding binding;

        public MenuViewHolder(@NonNull ItemTextMuneBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Callbacks from the popup; onMenuItemSelected receives the tapped row's adapter position.
     */
    public interface MenuListener {
        void onMenuItemSelected(int position);

        // Called with true when the menu is shown and with false when it is dismissed.
        void onMenuDismissed(boolean shown);
    }
}
