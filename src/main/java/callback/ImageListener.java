/*
 * Callback interface that hands over an ImageView once its image is ready.
 */
package callback;

import android.widget.ImageView;

public interface ImageListener {
    public void onImageReady(ImageView imageView);
}
