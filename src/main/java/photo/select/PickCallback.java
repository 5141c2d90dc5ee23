package photo.select;

import android.graphics.Bitmap;

/**
 * Receives the picked (and cropped) image: the result code, the request code, its file and its
 * bitmap.
 */
public interface PickCallback {
    void onImageResult(int status, int requestCode, String filePath, Bitmap bitmap);
}
