/*
 * Stand-in for ImagePicker (com.lcw.library:imagepicker), which no Maven registry serves. It holds
 * only the builder calls the app makes; start() asks for the picker screen
 * (com.lcw.library.imagepicker.activity.ImagePickerActivity) for a result, and whoever runs the
 * app answers with the chosen paths under EXTRA_SELECT_IMAGES ("selectItems"), as the real picker
 * does.
 */
package com.lcw.library.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.lcw.library.imagepicker.utils.ImageLoader;

public class ImagePicker {
    public static final String EXTRA_SELECT_IMAGES = "selectItems";
    private static final ImagePicker instance = new ImagePicker();
    private String title;
    private boolean showCamera, showImage, showVideo, filterGif, singleType;
    private int maxCount = 1;
    private ImageLoader imageLoader;

    public static ImagePicker getInstance() {
        return instance;
    }

    public ImagePicker setTitle(String title) { this.title = title; return this; }

    public ImagePicker showCamera(boolean showCamera) { this.showCamera = showCamera; return this; }

    public ImagePicker showImage(boolean showImage) { this.showImage = showImage; return this; }

    public ImagePicker showVideo(boolean showVideo) { this.showVideo = showVideo; return this; }

    public ImagePicker filterGif(boolean filterGif) { this.filterGif = filterGif; return this; }

    public ImagePicker setMaxCount(int maxCount) { this.maxCount = maxCount; return this; }

    public ImagePicker setSingleType(boolean singleType) { this.singleType = singleType; return this; }

    public ImagePicker setImageLoader(ImageLoader imageLoader) { this.imageLoader = imageLoader; return this; }

    public void start(Activity activity, int requestCode) {
        Intent intent = new Intent().setClassName(activity, "com.lcw.library.imagepicker.activity.ImagePickerActivity")
                .putExtra("title", title).putExtra("maxCount", maxCount).putExtra("showCamera", showCamera)
                .putExtra("showImage", showImage).putExtra("showVideo", showVideo)
                .putExtra("filterGif", filterGif).putExtra("singleType", singleType);
        activity.startActivityForResult(intent, requestCode);
    }
}
