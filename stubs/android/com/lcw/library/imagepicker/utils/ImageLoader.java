/*
 * Stand-in for ImagePicker's image loader interface (com.lcw.library:imagepicker), which no Maven
 * registry serves: the app's loader implements it.
 */
package com.lcw.library.imagepicker.utils;

import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {
    void loadImage(ImageView imageView, String imagePath);

    void loadPreImage(ImageView imageView, String imagePath);

    void clearMemoryCache();
}
