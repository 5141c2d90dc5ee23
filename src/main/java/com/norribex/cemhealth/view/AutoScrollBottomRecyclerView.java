/*
 * Shows a vertical list that stays pinned to its newest bottom item. A NestedScrollView hosts one
 * RecyclerView whose own vertical scrolling is switched off, so the list is laid out at full
 * height and only the outer view scrolls. A layout listener jumps to the bottom whenever the
 * content outgrows the viewport. A scroll listener keeps the shared autoScroll flag true only
 * while the bottom edge is visible, so a user who has scrolled up is not pulled back down.
 */
package com.norribex.cemhealth.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.BaseBottomDialog;

public class AutoScrollBottomRecyclerView extends NestedScrollView {

    /**
     * Written by the scroll listener after every scroll and read by the layout listener; it starts
     * true so the first layouts land at the bottom.
     */
    public boolean autoScroll = true;
    public RecyclerView recyclerView;
    public String logTag = AutoScrollBottomRecyclerView.class.getSimpleName();

    public AutoScrollBottomRecyclerView(@NonNull Context context) {
        this(context,null);
    }

    public AutoScrollBottomRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public AutoScrollBottomRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        recyclerView = new InterceptableRecyclerView(context);
        // The 50dp bottom padding, with clipToPadding off, leaves empty space below the last item
        // while items still draw through the padded area.
        recyclerView.setPadding(0, 0 , 0,BaseBottomDialog.dpToPx(getContext(),50));
        recyclerView.setClipToPadding(false);
        addView(recyclerView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(linearLayoutManager);
        final int dp20 = BaseBottomDialog.dpToPx(getContext(), 20);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every item gets 20dp below it, and the first also gets 20dp above, so the gaps
                // look even from the top.
                outRect.bottom = dp20;
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = outRect.bottom;
                }
            }
        });
        DefaultItemAnimator animator = new DefaultItemAnimator();
        animator.setChangeDuration(1000);
        recyclerView.setItemAnimator(animator);
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int innerHeight = recyclerView.getHeight();
                int viewHeight = AutoScrollBottomRecyclerView.this.getHeight();
                // Example: a 2000px recycler in an 800px viewport scrolls to 1200, so the last
                // 800px show; content that fits causes no scroll.
                if (innerHeight > viewHeight) {
                    if (autoScroll) {
                        scrollTo(0, innerHeight - viewHeight);
                    }
                }
            }
        });
        // keep auto-scrolling only while the bottom of the list is visible
        this.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Example: recycler 2000px, viewport 800px; scrolling to 1000 gives 1800 < 2000,
                // so auto scrolling stops until the user is back at 1200 or more.
                autoScroll = (scrollY + AutoScrollBottomRecyclerView.this.getHeight()
                        >= recyclerView.getHeight());
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Animates to the same bottom offset as the layout listener but ignores autoScroll, so it
     * works after the user has scrolled away.
     */
    public void scrollToBottom() {
        int innerHeight = recyclerView.getHeight();
        int viewHeight = this.getHeight();
        if (innerHeight > viewHeight) {
            smoothScrollTo(0, innerHeight - viewHeight);
        }
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent ev) {
        boolean ret = super.onTouchEvent(ev);
        Log.d(logTag, "onTouchEvent: " + ev.getAction() + ",bool:" + ret);
        return ret;
    }
}
