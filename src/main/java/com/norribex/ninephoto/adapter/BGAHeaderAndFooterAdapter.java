/*
 * Wraps another RecyclerView adapter and shows extra header views before its items and footer
 * views after them, all as one list. Each position is sorted into a group by comparing it with the
 * header count and with the header count plus the inner count. Inner positions are shifted down by
 * the header count before the call is passed to the inner adapter. Each added header or footer
 * gets its own view type from a rising counter, so onCreateViewHolder can tell these types from
 * inner ones by looking them up in the two maps.
 */
package com.norribex.ninephoto.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class BGAHeaderAndFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public static final int BASE_ITEM_TYPE_HEADER = 2048;
  public static final int BASE_ITEM_TYPE_FOOTER = 4096;
  /**
   * Keys are view types and values are header views; SparseArrayCompat keeps keys sorted and types
   * only grow, so index order is insertion order and keyAt(position) gives the header shown at
   * that position.
   */
  public SparseArrayCompat<View> headerViews = new SparseArrayCompat<>();
  public SparseArrayCompat<View> footerViews = new SparseArrayCompat<>();
  /**
   * Pre-incremented before each use, so the first header gets type 2049 and the first footer gets
   * 4097.
   */
  public int nextHeaderType = BASE_ITEM_TYPE_HEADER;
  public int nextFooterType = BASE_ITEM_TYPE_FOOTER;
  public RecyclerView.Adapter innerAdapter;

  public BGAHeaderAndFooterAdapter(RecyclerView.Adapter innerAdapter) {
    this.innerAdapter = innerAdapter;
  }

  public int getHeadersCount() {
    return this.headerViews.size();
  }

  public int getFootersCount() {
    return this.footerViews.size();
  }

  public boolean isHeaderPosition(int position) {
    return position < this.getHeadersCount();
  }

  public boolean isFooterPosition(int position) {
    // Example: with 2 headers and 5 inner items, positions 0-1 are headers, 2-6 are inner items
    // and 7 onward are footers.
    return position >= this.getHeadersCount() + this.getInnerItemCount();
  }

  public boolean isHeaderOrFooterPosition(int position) {
    return this.isHeaderPosition(position) || this.isFooterPosition(position);
  }

  @Override
  public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
    this.innerAdapter.onAttachedToRecyclerView(recyclerView);
    final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
    if (layoutManager instanceof GridLayoutManager) {
      final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
      // The existing lookup is kept so inner items still get the span sizes the inner adapter
      // expects, asked with positions that have the headers removed.
      final GridLayoutManager.SpanSizeLookup originalLookup = gridLayoutManager.getSpanSizeLookup();
      gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
        public int getSpanSize(int position) {
          // Example: with a span count of 3 and 1 header, position 0 returns 3, and position 4
          // asks the original lookup for position 3, or returns 1 if there is none.
          return BGAHeaderAndFooterAdapter.this.isHeaderOrFooterPosition(position) ? gridLayoutManager.getSpanCount() : (originalLookup != null ? originalLookup.getSpanSize(position - BGAHeaderAndFooterAdapter.this.getHeadersCount()) : 1);
        }
      });
    }
  }

  @Override
  public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
    this.innerAdapter.onViewAttachedToWindow(holder);
    int position = holder.getLayoutPosition();
    if (this.isHeaderOrFooterPosition(position)) {
      ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
      // StaggeredGridLayoutManager has no span lookup, so a header or footer is made full width
      // through its own layout params when it is attached.
      if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
        ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
      }
    }
  }

  public int getItemViewType(int position) {
    if (this.isHeaderPosition(position)) {
      return this.headerViews.keyAt(position);
    } else {
      // For a footer, the map index is the position minus headers and inner items; with 2 headers
      // and 5 inner items, position 8 gives footerViews.keyAt(1).
      return this.isFooterPosition(position) ? this.footerViews.keyAt(position - this.getHeadersCount() - this.getInnerItemCount()) : this.innerAdapter.getItemViewType(this.toInnerPosition(position));
    }
  }

  public int toInnerPosition(int position) {
    return position - this.getHeadersCount();
  }

  @NonNull
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // A type found in either map belongs to a header or footer, and its holder wraps the one
    // stored view; any other type is created by the inner adapter.
    if (this.headerViews.get(viewType) != null) {
      return new RecyclerView.ViewHolder(this.headerViews.get(viewType)) {
      };
    } else {
      return this.footerViews.get(viewType) != null ? new RecyclerView.ViewHolder(this.footerViews.get(viewType)) {
      } : this.innerAdapter.onCreateViewHolder(parent, viewType);
    }
  }

  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
    // Header and footer views are passed in fully built, so only inner positions are bound.
    if (!this.isHeaderOrFooterPosition(position)) {
      this.innerAdapter.onBindViewHolder(viewHolder, this.toInnerPosition(position));
    }
  }

  public int getItemCount() {
    return this.getHeadersCount() + this.getFootersCount() + this.getInnerItemCount();
  }

  public int getInnerItemCount() {
    return this.innerAdapter.getItemCount();
  }

  public void addHeaderView(View view) {
    this.headerViews.put(++this.nextHeaderType, view);
    // The new key is the largest, so the view sorts last among headers and its position is
    // headersCount - 1.
    this.notifyItemInserted(this.getHeadersCount() - 1);
  }

  public void addFooterView(View view) {
    this.footerViews.put(++this.nextFooterType, view);
    // A new footer is always the last item in the whole list.
    this.notifyItemInserted(this.getHeadersCount() + this.getInnerItemCount() + this.getFootersCount() - 1);
  }

  public void removeHeaderView(View view) {
    int index = this.headerViews.indexOfValue(view);
    if (index != -1) {
      this.headerViews.removeAt(index);
      // A header's index in the map equals its adapter position.
      this.notifyItemRemoved(index);
    }
  }

  public void removeFooterView(View view) {
    int index = this.footerViews.indexOfValue(view);
    if (index != -1) {
      this.footerViews.removeAt(index);
      // A footer's adapter position is its map index plus all headers and inner items.
      this.notifyItemRemoved(this.getHeadersCount() + this.getInnerItemCount() + index);
    }
  }

  public RecyclerView.Adapter getInnerAdapter() {
    return this.innerAdapter;
  }
}
