/*
 * Shows a modal drop-down list of icon-and-text rows anchored to a view, with the list's right
 * edge pulled in from the anchor's right edge. showAt stores the rows, reuses a single PopAdapter
 * that reads them live, sizes the window from dimension resources and the row count, then shows it
 * and insets the list. Each constructor runs setup, which sets the rounded background and a click
 * handler that dismisses the window before passing the position and row id to the listener from
 * setItemClickListener.
 */
package com.norribex.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.content.ContextCompat
import com.norribex.core.R
import com.norribex.core.bean.ListPopBean

class TopListPopWindow : ListPopupWindow {

    constructor(context: Context) : super(context, null) {
        setup(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        setup(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setup(context)
    }

    fun setup(context: Context) {
        this.setBackgroundDrawable(
            ContextCompat.getDrawable(
                context,
                R.drawable.bg_white_radius_shape
            )
        )
        // In modal mode the window takes focus, so a touch outside dismisses it instead of
        // reaching the views below.
        setModal(true)
        //设置dropdownListView的ItemClick事件
        this.setOnItemClickListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
            //隐藏窗口
            dismiss()
            // With no listener registered, a click only dismisses the window.
            if (null != itemClickListener) {
                itemClickListener?.onItemSelected(position, id) //将其返回给用户
            }
        }
    }

    /**
     * Replaced on every showAt; the adapter reads this field as it draws, so rows always reflect
     * the latest list.
     */
    private var items: List<ListPopBean>? = null //存储数据
    private var adapter: PopAdapter? = null    //适配器
    private var itemClickListener: ItemClickListener? = null//Item点击事件

    fun setItemClickListener(listener: ItemClickListener?) {
        itemClickListener = listener
    }

    fun dismissPopup() {
        dismiss()
    }

    /**
     * Inner so it can read the outer items field.
     */
    inner class PopAdapter : BaseAdapter() {
        override fun getCount(): Int {
            return items?.size?:0
        }

        /**
         * Requires items to be set, which showAt does before attaching the adapter; otherwise the
         * !! throws.
         */
        override fun getItem(position: Int): Any {
            return items?.get(position)!!
        }

        /**
         * The row's icon resource id serves as its id, so onItemSelected receives 0 for rows
         * without an icon.
         */
        override fun getItemId(position: Int): Long {
            return items?.get(position)?.resId?.toLong()?:0
        }

        /**
         * Holder pattern: a row is inflated and its views looked up only once, then cached in the
         * tag and reused when the list recycles the row.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
            var v = convertView
            val viewHolder: ViewHolder
            if (v == null) {
                v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_top_list_pop_item, null)
                viewHolder = ViewHolder()
                viewHolder.ivIcon = v.findViewById(R.id.iv_icon)
                viewHolder.tvName = v.findViewById(R.id.tv_name)
                viewHolder.viewBottomLine = v.findViewById(R.id.view_bottom_line)
                v.tag = viewHolder
            } else {
                viewHolder = v.tag as ViewHolder
            }
            val entity = items!!.get(position)
            viewHolder.tvName!!.text = entity.text
            val resId = entity.resId
            // A resId of 0 means no icon, so the icon is hidden and its drawable cleared, which
            // keeps a recycled row from showing an earlier icon.
            viewHolder.ivIcon!!.visibility = if (resId != 0) View.VISIBLE else View.GONE
            if (resId == 0) {
                viewHolder.ivIcon!!.setImageDrawable(null)
            } else {
                viewHolder.ivIcon!!.setImageResource(resId)
            }
            // Only the last row hides its divider; with 3 items, rows 0 and 1 show it and row 2
            // hides it.
            viewHolder.viewBottomLine!!.visibility =
                if (position == items!!.size - 1) View.GONE else View.VISIBLE
            return v
        }
    }

    inner class ViewHolder {
        var ivIcon: ImageView? = null
        var tvName: TextView? = null
        var viewBottomLine: View? = null
    }

    interface ItemClickListener {
        fun onItemSelected(position: Int, id: Long)
    }

    fun showAt(view: View, listPopBeans: List<ListPopBean>) {
        items = listPopBeans
        if (adapter == null) {
            adapter = PopAdapter()
        }
        // Setting the content width also sets the width that the offset below is computed from.
        setContentWidth(view.context.resources.getDimension(R.dimen.top_pop_width).toInt())
        //用adapter的方式显示内容
        setAdapter(adapter)
        // 设置锚点view
        anchorView = view
        // 设置x偏移量
        horizontalOffset = ((-width + view.width).toFloat() - dpToPx(view.context, 10f)).toInt()
        // Example: an anchor 100 px wide, a width of 400 px and density 2 give 100 - 400 - 20.5 =
        // -320.5, which toInt truncates to -320, so the list sits about 10 dp further left than
        // right-edge alignment.
        val padding = view.context.resources.getDimension(R.dimen.top_pop_margin).toInt()
        // Row height times row count plus padding at top and bottom; for example, 48 px rows, 3
        // items and 8 px padding give 144 + 16 = 160 px.
        height = (view.context.resources.getDimension(R.dimen.top_pop_item_height) * listPopBeans.size + padding * 2).toInt()
        show()
        // The list view exists only after show() has built it, so the margins are applied here.
        // They inset the list by the padding on every side, which the height above reserves.
        val listView = getListView()!!
        val layoutParams = listView.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(padding,padding,padding,padding)

    }

    /**
     * The added 0.5 rounds the result to nearest when a caller truncates it with toInt; for
     * example, 10 dp at density 2 gives 20.5.
     */
    fun dpToPx(context: Context, dp: Float): Float {
        val scale = context.resources.displayMetrics.density;
        return dp * scale + 0.5f;
    }
}
