/*
 * Loads images through Glide to implement the image loader contract. display resolves the url with
 * getPath and loads it into the view with a placeholder, an error image, a fixed size override and
 * no animation, and tells the delegate only when the load succeeds. download fetches a Bitmap and
 * reports success or failure through the delegate. pause and resume stop and restart the requests
 * tied to an activity. In both loading paths the delegate receives the same resolved url that was
 * handed to Glide.
 */
package com.norribex.ninephoto.imageloader;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.norribex.ninephoto.utils.BaseAdapterUtil;

public class BGAGlideImageLoader extends BGAImageLoader {
    @Override
    public void display(final ImageView imageView, String url, int placeholderRes, int errorRes, int width, int height, final DisplayDelegate delegate) {
        final String finalUrl = getPath(url);
        // The request is bound to the activity found by walking the view's context wrappers, so
        // Glide ties its lifecycle to that activity.
        Glide.with(getActivity(imageView)).load(finalUrl).apply(new RequestOptions().placeholder(placeholderRes).error(errorRes).override(width, height).dontAnimate()).
                listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean b) {
                        // Returning false lets Glide go on and put the error image into the view.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                        if (delegate != null) {
                            delegate.onSuccess(imageView, finalUrl);
                        }
                        // Returning false lets Glide still set the drawable into the view after
                        // the delegate has been told.
                        return false;
                    }
                }).
                into(imageView);
    }

    @Override
    public void download(String url, final DownloadDelegate delegate) {
        final String finalUrl = getPath(url);
        // Glide is started with the application context, so this download is not tied to the
        // lifecycle of any activity.
        Glide.with(BaseAdapterUtil.getApp()).asBitmap().load(finalUrl).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                if (delegate != null) {
                    delegate.onSuccess(finalUrl, bitmap);
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                if (delegate != null) {
                    delegate.onFailed(finalUrl);
                }
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    @Override
    public void pause(Activity activity) {
        Glide.with(activity).pauseRequests();
    }

    @Override
    public void resume(Activity activity) {
        // Resumes this activity's requests and also those of its nested fragment request managers.
        Glide.with(activity).resumeRequestsRecursive();
    }
}
