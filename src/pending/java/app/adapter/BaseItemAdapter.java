/*
 * Abstract list adapter that keeps items of type M and inflates one layout resource per row. Each
 * mutator changes the list and then calls notifyDataSetChanged so an attached list view redraws.
 * For each row, getView reuses or creates a ViewHolder, passes the position and the three child
 * listeners to its ItemBinder, runs the onViewBound hook, then hands the item to the subclass's
 * convert.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.binder.ItemBinder;
import app.listener.ItemChildCheckedChangedListener;
import app.listener.ItemClickListener;
import app.listener.ItemLongClickListener;
import util.AppContext;

public abstract class BaseItemAdapter<M> extends BaseAdapter {

    public final int layoutRes;

    /**
     * True from construction until the first getView finishes, and again while each getView runs;
     * an exception thrown from convert leaves it true.
     */
    public boolean binding = true;
    /**
     * setItems can replace this with the caller's own list reference, so later changes to that
     * list show through, and getItems hands out the same object.
     */
    public List<M> items;
    public Context context;
    public ItemChildCheckedChangedListener onItemChildCheckedChangeListener;
    public ItemClickListener onItemChildClickListener;
    public ItemLongClickListener onItemChildLongClickListener;

    public BaseItemAdapter(Context context, int layoutRes) {
        this.context = context;
        this.layoutRes = layoutRes;
        items = new ArrayList<>();
    }

    /**
     * 添加元素到列表最后
     *
     * @param item M，提供的元素
     */
    public void addLast(M item) {
        // Inserting at the current size appends; an index above the size makes the list throw
        // before any notification.
        insert(items.size(), item);
    }


    /**
     * 添加元素到列表最前
     *
     * @param item M，提供的元素
     */
    public void addFirst(M item) {
        insert(0, item);
    }

    /**
     * 插入一个元素
     *
     * @param index int，指定要插入元素的位置
     * @param item  M，待插入的元素
     */
    public void insert(int index, M item) {
        items.add(index, item);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public M getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift whenever items are inserted, removed or moved.
        return position;
    }

    /**
     * Empty hook, called after the binder has its position and listeners and before convert.
     */
    public void onViewBound(ItemBinder binder) {
    }

    /**
     * item的赋值
     *
     * @param binder ItemBinder，绑定者
     * @param p      int，位置
     * @param item   M，元素
     */
    public abstract void convert(ItemBinder binder, int p, M item);

    @Override
    public View getView(int p, View convertView, ViewGroup parent) {
        binding = true;
        // A null convertView gets a fresh holder; otherwise the holder stored in the view's tag is
        // reused.
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, layoutRes);
        viewHolder.getBinder().setPosition(p);
        // Listeners and position are set on every call because a recycled holder still carries the
        // values of the row it showed before.
        viewHolder.getBinder().setOnItemChildClickListener(onItemChildClickListener);
        viewHolder.getBinder().setOnItemChildLongClickListener(onItemChildLongClickListener);
        viewHolder.getBinder().setOnItemChildCheckedChangeListener(onItemChildCheckedChangeListener);
        onViewBound(viewHolder.getBinder());
        convert(viewHolder.getBinder(), p, getItem(p));
        binding = false;
        return viewHolder.getItemView();
    }

    /**
     * 清空列表
     */
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * 根据索引值删除元素
     *
     * @param index int
     */
    public void removeAt(int index) {
        items.remove(index);
        notifyDataSetChanged();
    }

    /**
     * 指定删除列表中的某个元素
     *
     * @param item M
     */
    public void remove(M item) {
        // Resolves to List.remove(Object) even when M is Integer, so it removes the first equal
        // element rather than an index; notifyDataSetChanged runs even when nothing was found.
        items.remove(item);
        notifyDataSetChanged();
    }

    /**
     * 将列表中的一个元素替换成新元素
     *
     * @param oldItem M,老的元素
     * @param newItem M,新元素
     */
    public void replace(M oldItem, M newItem) {
        // Only the first equal element is replaced; when none matches, nothing changes and no
        // notification is sent.
        final int index = items.indexOf(oldItem);
        if (index >= 0) {
            set(index, newItem);
        }
    }

    /**
     * 将列表一个位置的元素替换为此元素
     *
     * @param index int，指定位置
     * @param item  M，待替换的新元素
     */
    public void set(int index, M item) {
        items.set(index, item);
        notifyDataSetChanged();
    }

    /**
     * 用一个新的元素列表，刷新当前列表
     *
     * @param items List<M>,元素列表，当此数组为空或大小为0，则清空当前列表
     */
    public void setItems(List<M> items) {
        // A list that passes the check is adopted by reference. Otherwise the current list is
        // cleared in place, which also empties a list adopted earlier from a caller.
        if (AppContext.isNotEmpty(items)) {
            this.items = items;
        } else {
            this.items.clear();
        }
        notifyDataSetChanged();
    }


    /**
     * 从列表的第一个位置移动一个元素到第二个位置
     *
     * @param from int，开始位置
     * @param to   int，结束位置
     */
    public void moveItem(int from, int to) {
        // The target index applies to the list after removal: moving from 0 to 2 in [A,B,C,D]
        // gives [B,C,D], then [B,C,A,D].
        final M item = items.remove(from);
        items.add(to, item);
        notifyDataSetChanged();
    }

    /**
     * 将元素列表里的所有元素添加到当前列表的末尾
     *
     * @param items      List<M>，元素列表
     */
    public void addAll(List<M> items) {
        if (AppContext.isNotEmpty(items)) {
            // Inserting at the current size appends the whole list; nothing is notified when the
            // argument fails the check.
            this.items.addAll(this.items.size(), items);
            notifyDataSetChanged();
        }
    }

    /**
     * 在当前列表的第一个位置，添加一个指定元素列表
     *
     * @param items List<M>
     */
    public void addAllFirst(List<M> items) {
        if (AppContext.isNotEmpty(items)) {
            this.items.addAll(0, items);
            notifyDataSetChanged();
        }
    }

    /**
     * 判断列表是否在绑定元素
     *
     * @return boolean
     */
    public boolean isBinding() {
        return binding;
    }

    /**
     * 返回列表第一个元素
     *
     * @return M or Null
     */
    @Nullable
    public M getFirstItem() {
        // Returns null for an empty list instead of throwing.
        return getCount() > 0 ? getItem(0) : null;
    }

    /**
     * 返回列表最后一个元素
     *
     * @return M or Null
     */
    @Nullable
    public M getLastItem() {
        return getCount() > 0 ? getItem(getCount() - 1) : null;
    }

    /**
     * 返回列表当前项
     *
     * @return List<M>
     */
    public List<M> getItems() {
        return items;
    }

    /**
     * 设置元素的CheckBox 的选中回调
     *
     * @param itemChildCheckedChangeListener ItemChildCheckedChangedListener，回调
     */
    public void setOnItemChildCheckedChangeListener(ItemChildCheckedChangedListener itemChildCheckedChangeListener) {
        this.onItemChildCheckedChangeListener = itemChildCheckedChangeListener;
    }

    /**
     * 设置元素中包含的一些控件的点击事件
     *
     * @param onItemChildClickListener ItemClickListener，控件id需要有值
     */
    public void setOnItemChildClickListener(ItemClickListener onItemChildClickListener) {
        this.onItemChildClickListener = onItemChildClickListener;
    }

    /**
     * 设置元素中包含的一些控件的长点击事件
     *
     * @param onItemChildLongClickListener ItemLongClickListener，控件id需要有值
     */
    public void setOnItemChildLongClickListener(ItemLongClickListener onItemChildLongClickListener) {
        this.onItemChildLongClickListener = onItemChildLongClickListener;
    }

}
