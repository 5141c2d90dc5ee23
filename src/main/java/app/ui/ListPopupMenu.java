/*
 * Shows a list of strings as a popup menu in one of three layouts: a drop-down under an anchor
 * view, a full-screen dimmed overlay with the list near the bottom, or the same overlay with the
 * list centred. Setter methods only store styling values; the show methods read them and apply
 * them to the bound views, so styling must be set before showing. The inner adapter draws each row
 * from menuItems and selectedPosition, and a row click dismisses the popup and passes the position
 * to the PopupMenuListener. Every show method reports visibility true to the listener, and
 * onDismiss reports false.
 */
package app.ui;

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

import app.util.DensityUtil;

import com.norribex.core.R;
import com.norribex.core.databinding.ItemTextMuneBinding;
import com.norribex.cemhealth.databinding.ListPopLayoutBinding;

import java.util.List;

public class ListPopupMenu  extends PopupWindow implements PopupWindow.OnDismissListener{
    public Context context;
    public ListPopLayoutBinding binding ;
    public List<String> menuItems;
    public MenuAdapter adapter;
    /**
     * Index of the highlighted row; -1 means none, which also stops selectItem from scrolling.
     */
    public int selectedPosition=-1;
    public PopupMenuListener listener;
    public float contentRadius=16;
    public float rootRadius=16;
    /**
     * Both background fields hold resource ids, passed to setBackgroundResource, not colour
     * values.
     */
    public int contentBackgroundRes=R.color.white;
    public int rootBackgroundColor =R.color.white;
    public int selectedTextColor= Color.parseColor("#D4D2D2");
    public int unselectedTextColor=Color.WHITE;
    public boolean boldSelected;
    public int maxShowCount=0;
    /**
     * Used as the inset of the content view's rounded clip on every side.
     */
    public int strokeWidth=1;
    public int textGravity= Gravity.LEFT|Gravity.CENTER_VERTICAL;

    public ListPopupMenu(@NonNull Context context) {
        super(context);
        this.context=context;
        // Inflates the layout and sets up the popup before the dismiss listener is attached.
        initView();
        setOnDismissListener(this);
    }

    /**
     * 设置空间背景色,仅支持设置颜色值
     * @param contentBackgroundRes 颜色值(range:@ColorRes)
     * @param contentRadius 半径
     */
    public void setContentColor(@ColorRes int contentBackgroundRes,float contentRadius){
        this.contentBackgroundRes=contentBackgroundRes;
        this.contentRadius=contentRadius;
    }

    /**
     * 设置空间背景色
     * @param contentBackgroundRes 背景color/drawable
     * @param contentRadius 背景半径
     */
    public void setContentBackground(@DrawableRes int contentBackgroundRes, float contentRadius){
        this.contentBackgroundRes=contentBackgroundRes;
        this.contentRadius=contentRadius;
    }

    /**
     * 设置根背景，此方法设置会影响 showAsDropDown，showAtCenter，showAtBottom方法展示效果
     */
    public void setRootStyle(@DrawableRes int color,int strokeWidth,float radius) {
        this.rootBackgroundColor = color;
        this.strokeWidth = strokeWidth;
        this.rootRadius = radius;
    }

    /**
     * 设置item背景颜色
     */
    public void setTextColors(int selectedTextColor,int unselectedTextColor){
        this.selectedTextColor=selectedTextColor;
        this.unselectedTextColor=unselectedTextColor;
    }

    /**
     * 设置下拉框最多能展示item个数，超过这个个数就通过滚动条展示，默认是0表示不限制
     */
    public void setMaxShowCount(int maxShowCount){
        this.maxShowCount=maxShowCount;
    }

    /**
     * Focusable plus outside-touchable lets a tap outside the popup window dismiss it; the null
     * popup background leaves all drawing to the root and content views.
     */
    public final void initView(){
        binding=ListPopLayoutBinding.inflate(LayoutInflater.from(context));
        binding.recycler.setLayoutManager(new LinearLayoutManager(context));
        binding.recycler.setVerticalScrollBarEnabled(false);
        adapter=new MenuAdapter();
        binding.recycler.setAdapter(adapter);
        setOutsideTouchable(true);
        setContentView(binding.getRoot());
        binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setFocusable(true);
        setBackgroundDrawable(null);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public void setMenuItems(List<String> menuObjList){
        this.menuItems=menuObjList;
    }



    /**
     * An anchor that has not been laid out yet has width 0, so the popup would be 0 wide.
     */
    public final void matchAnchorWidth(View anchor){
        if(anchor!=null){
            setWidth(anchor.getWidth());
        }
    }


    @Override
    public void showAsDropDown(View anchor){
        matchAnchorWidth(anchor);
        // The content takes the popup's width, which matchAnchorWidth has just set from the
        // anchor.
        FrameLayout.LayoutParams contentParam=new FrameLayout.LayoutParams(getWidth(), ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        binding.contentView.setLayoutParams(contentParam);
        // A positive maxShowCount fixes the popup height to that many rows, e.g. 4 rows at a 48 px
        // menu_height give 192 px, and longer lists scroll; otherwise the height wraps all rows.
        if(maxShowCount>0){
            setHeight((int) (context.getResources().getDimension(R.dimen.menu_height)*maxShowCount));
        }else{
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Drops the popup 5 dp below the anchor.
        super.showAsDropDown(anchor,0 , DensityUtil.Companion.dpToPx(context,5.0F));
        // Backgrounds are applied on each show, so setter changes made since the last show take
        // effect.
        applyContentBackground();
        applyRootBackground();
        if(listener!=null){listener.onVisibilityChanged(true);}
    }

    /**
     * Covers the whole window with a translucent black layer (alpha 51 of 255) and places the list
     * at the bottom, narrowed by marginWidth on each side: a 1080 px decor width with marginWidth
     * 40 gives 1000 px. Here the row limit is applied to the RecyclerView height, not the popup
     * height.
     */
    public void showAtBottom(Activity context, int marginWidth, int marginBottom){
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        FrameLayout.LayoutParams contentParam=new FrameLayout.LayoutParams(context.getWindow().getDecorView().getWidth()-marginWidth*2, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
        if(maxShowCount>0) {
            binding.recycler.getLayoutParams().height=(int)(maxShowCount*this.context.getResources().getDimension(R.dimen.menu_height));
        }else {
            binding.recycler.getLayoutParams().height= ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        binding.getRoot().setBackground(new ColorDrawable(Color.argb(51,0,0,0)));
        // Tapping the dimmed area outside the list content dismisses the popup.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        contentParam.bottomMargin=marginBottom;
        binding.contentView.setLayoutParams(contentParam);
        super.showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER,0,0);
        applyContentBackground();
        // Re-applies the saved selection so it is highlighted and scrolled into view.
        selectItem(selectedPosition);
        if(listener!=null){listener.onVisibilityChanged(true);}
    }

    public void addToBottom(View view){
        binding.bottomGroup.addView(view);
    }

    public void addToTop(View view){
        binding.topGroup.addView(view);
    }
    /**
     * Same overlay as showAtBottom but the list is centred and 100 dp narrower than the decor
     * view, 50 dp per side.
     */
    public void showAtCenter(Activity context){
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        FrameLayout.LayoutParams contentParam=new FrameLayout.LayoutParams(context.getWindow().getDecorView().getWidth()-DensityUtil.Companion.dpToPx(this.context,100.0F), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        if(maxShowCount>0) {
            binding.recycler.getLayoutParams().height=(int)(maxShowCount*this.context.getResources().getDimension(R.dimen.menu_height));
        }else {
            binding.recycler.getLayoutParams().height= ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        binding.getRoot().setBackground(new ColorDrawable(Color.argb(51,0,0,0)));
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.contentView.setLayoutParams(contentParam);
        super.showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER,0,0);
        applyContentBackground();
        selectItem(selectedPosition);
        if(listener!=null){listener.onVisibilityChanged(true);}
    }

    public void setListener(PopupMenuListener listener) {
        this.listener = listener;
    }

    public void setBoldSelected(boolean boldSelected) {
        this.boldSelected = boldSelected;
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration){
        binding.recycler.addItemDecoration(decoration);
    }

    /**
     * Rebinds every row so the old highlight clears and the new one shows; any index above -1 is
     * scrolled to.
     */
    public void selectItem(int position) {
        selectedPosition=position;
        adapter.notifyDataSetChanged();
        if(selectedPosition>-1) {
            binding.recycler.smoothScrollToPosition(position);
        }
    }


    /**
     * The clip outline is inset by strokeWidth: a 300×200 content view with strokeWidth 1 is
     * clipped to (1,1)-(299,199) with contentRadius corners.
     */
    public final void applyContentBackground(){
        binding.contentView.setBackgroundResource(contentBackgroundRes);
        binding.contentView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(strokeWidth, strokeWidth, view.getWidth() - strokeWidth, view.getHeight() - strokeWidth, contentRadius);
            }
        });
        binding.contentView.setClipToOutline(true);
    }
    /**
     * Rounds and clips the root to rootRadius; in this class only showAsDropDown calls it, while
     * the overlay modes set their own translucent root.
     */
    public final void applyRootBackground(){
        binding.getRoot().setBackgroundResource(rootBackgroundColor);
        binding.getRoot().setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), rootRadius);
            }
        });
        binding.getRoot().setClipToOutline(true);
    }

    /**
     * Runs for every dismissal: outside tap, overlay tap or row click.
     */
    @Override
    public void onDismiss() {
        if(listener!=null){
            listener.onVisibilityChanged(false);
        }
    }

    public void setTextGravity(int textGravity) {
        this.textGravity = textGravity;
    }

    public class MenuAdapter extends RecyclerView.Adapter<MenuViewHolder> {

        @Override
        public int getItemCount() {
            // A null list shows no rows.
            return menuItems == null ? 0 : menuItems.size();
        }

        @Override
        public void onBindViewHolder(@NonNull MenuViewHolder holder, int position) {
            String itemObject = menuItems.get(position);
            holder.binding.itemText.setText(itemObject);
            // Both "text colour" fields are used as the row's background colour, chosen by whether
            // the row is the selected one.
            holder.binding.itemText.setBackgroundColor(position == selectedPosition? selectedTextColor: unselectedTextColor);
            if(boldSelected&&position == selectedPosition){
                holder.binding.itemText.setTypeface(null, Typeface.BOLD);
            }else{
                holder.binding.itemText.setTypeface(null, Typeface.NORMAL);
            }
            holder.binding.itemText.setGravity(textGravity);
            // dismiss runs first, so the listener gets onVisibilityChanged(false) before
            // onItemSelected with the clicked row's adapter position, which is also stored as the
            // new selection.
            holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    selectedPosition =holder.getAdapterPosition();
                    if(listener!=null){
                        listener.onItemSelected(holder.getAdapterPosition());
                    }
                }
            });
        }

        @NonNull
        @Override
        public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemTextMuneBinding itemBinding =ItemTextMuneBinding.inflate(LayoutInflater.from(context),parent,false);
            return new MenuViewHolder(itemBinding);
        }
    }

    public class MenuViewHolder extends RecyclerView.ViewHolder {
        public ItemTextMuneBinding binding;

        public MenuViewHolder(@NonNull ItemTextMuneBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
        }
    }

    /**
     * onItemSelected receives the clicked row index; onVisibilityChanged gets true from each show
     * method and false from onDismiss.
     */
    public interface PopupMenuListener{
        void onItemSelected(int position);
        void onVisibilityChanged(boolean show);
    }

}
