package com.norribex.ninephoto.imageloader;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

/**
 * Image loading abstraction; subclasses do the loading, and this class normalises paths and finds
 * the host activity.
 */
public abstract class BGAImageLoader {

    public interface DisplayDelegate {
        void onSuccess(View view, String url);
    }

    public interface DownloadDelegate {
        void onSuccess(String url, Bitmap bitmap);

        void onFailed(String url);
    }

    /**
     * 加载图片的方法
     *
     * @param imageView     ImageView
     * @param url           图片url或路径
     * @param placeholderRid 初始占位图
     * @param errorRid      错误占位图
     * @param width         图片宽
     * @param height        图片高
     * @param delegate      显示图片回调
     */
    public abstract void display(ImageView imageView, String url, int placeholderRid, int errorRid, int width, int height, DisplayDelegate delegate);

    /**
     * 下载图片
     *
     * @param url      图片url或路径
     * @param delegate 下载图片回调
     */
    public abstract void download(String url, DownloadDelegate delegate);

    /**
     * 暂停加载图片
     *
     * @param activity Activity
     */
    public abstract void pause(Activity activity);

    /**
     * 恢复加载图片
     *
     * @param activity Activity
     */
    public abstract void resume(Activity activity);

    protected String getPath(String url) {
        if (url == null) {
            url = "";
        }
        return url.startsWith("http") || url.startsWith("file") ? url : new StringBuilder().append("file://").append(url).toString();
    }

    /**
     * Unwraps ContextWrapper layers until an Activity is found; returns null when the chain holds
     * none.
     */
    protected Activity getActivity(View view) {
        Context context = view.getContext();
        if (context instanceof Activity) {
            return (Activity) context;
        }
        while (context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
            if (context instanceof Activity) {
                return (Activity) context;
            }
        }
        return null;
    }
}
