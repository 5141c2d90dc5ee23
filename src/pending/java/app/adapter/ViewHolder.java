package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binder.ItemBinder;

/**
 * Android适配器转换类，辅助生成ViewHolder
 */
public class ViewHolder {

    public View itemView; //当前item的View

    public ItemBinder binder;

    /**
     * ViewHolder构造器
     *
     * @param parent      ViewGroup,父View
     * @param layoutResId int,布局资源ID
     */
    public ViewHolder(ViewGroup parent, int layoutResId) {
        // With attachToRoot false, the parent supplies layout params but the list view attaches
        // the row itself.
        itemView = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        // The tag lets obtain recover this holder from a recycled view.
        itemView.setTag(this);
        binder = new ItemBinder(parent, itemView);
    }


    /**
     * 生成ViewHolder
     *
     * @param convertView View
     * @param parent      ViewGroup
     * @param layoutRes   int
     * @return ViewHolder
     */
    public static ViewHolder obtain(View convertView, ViewGroup parent, int layoutRes) {
        if (convertView == null) {
            return new ViewHolder(parent, layoutRes);
        }
        // Assumes convertView was created by this class with the same layout, because layoutRes is
        // not checked for reused views.
        return (ViewHolder) convertView.getTag();
    }

    /**
     * 返回元素视图
     *
     * @return View
     */
    public View getItemView() {
        return itemView;
    }


    /**
     * 返回绑定者
     *
     * @return ItemBinder
     */
    public ItemBinder getBinder() {
        return binder;
    }

}
