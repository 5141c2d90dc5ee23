package photo.select;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;

import com.norribex.core.photoTool.SelectImageActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Takes a photo or picks one from the gallery through SelectImageActivity, which crops it and
 * hands it back under the callback's key.
 */
public class PhotoPicker {
    private static final Map<String, PickCallback> callbacks = new HashMap<>();
    private final Context context;
    private PickCallback callback;

    private PhotoPicker(Context context) {
        this.context = context;
    }

    public static PhotoPicker from(Context context) {
        return new PhotoPicker(context);
    }

    public PhotoPicker withCallback(PickCallback callback) {
        this.callback = callback;
        return this;
    }

    public void openCamera() {
        start("CAMERA_CODE", 1);
    }

    public void openGallery() {
        start("PHOTO_CODE", 2);
    }

    private void start(String source, int requestCode) {
        String key = String.valueOf(System.identityHashCode(callback));
        callbacks.put(key, callback);
        Intent intent = new Intent(context, SelectImageActivity.class)
                .putExtra("key", key)
                .putExtra(source, requestCode);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Called by SelectImageActivity once the crop is written to cropOutputPath. */
    public static void onActivityResult(int requestCode, int resultCode, Intent data, String callbackKey, String cropOutputPath) {
        PickCallback callback = callbacks.remove(callbackKey);
        if (callback != null) {
            callback.onImageResult(resultCode, requestCode, cropOutputPath, BitmapFactory.decodeFile(cropOutputPath));
        }
    }
}
