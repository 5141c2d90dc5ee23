/*
 * Hooks for showing or loading an image path into an ImageView, plus reset.
 */
package media;

import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoadCallback extends Serializable {
    void showImage(ImageView view, String path);

    void loadImage(ImageView view, String path);

    void reset();
}
