/*
 * Shows a bottom sheet with three choices: take a photo, pick one from the gallery, or cancel. The
 * chosen image goes to a caller-supplied callback. A tap on either photo option asks a
 * PermissionHelper for the needed permissions, under request code 100 or 110, and registers this
 * dialog as the helper's callback. On a full grant, onPermissionResult opens the camera or gallery
 * through PhotoPicker with this dialog as its PickCallback, and onImageResult forwards the path
 * and bitmap to imageCallback. On a denial, a TipsDialog explains the problem, and its confirm
 * button opens this app's system settings page.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.norribex.core.R;

import kotlin.jvm.functions.Function1;
import app.util.PermissionHelper;
import photo.select.PhotoPicker;
import photo.select.PickCallback;

import java.util.ArrayList;
import java.util.List;

public class AvatarDialog extends BaseBottomDialog implements View.OnClickListener, PermissionHelper.PermissionCallback, PickCallback {
    /**
     * Stays null until setImageCallback is called; while null, picked images are dropped.
     */
    public ImageCallback imageCallback;
    /**
     * Created on the first photo-option tap and reused for later requests, with this dialog set as
     * its callback each time.
     */
    public PermissionHelper permissionRequester;
    /**
     * Created on the first denial in showPermissionTip and reused, so repeated denials show the
     * same TipsDialog instance.
     */
    public TipsDialog photoDialog;
    public TextView takePhotoView;
    public TextView albumView;
    public TextView cancelView;
    /**
     * Compared against in onPermissionResult; onClick passes the literals 100 and 110, which must
     * stay equal to these values for results to be routed.
     */
    public final int requestCodeCamera;
    public final int requestCodeAlbum;

    public interface ImageCallback {
        void onImageSelected(String filepath, Bitmap bitmap);
    }

    public AvatarDialog(@NonNull Context context) {
        super(context);
        this.requestCodeCamera = 100;
        this.requestCodeAlbum = 110;
        // 80 = Gravity.BOTTOM
        setGravity(80);
    }

    /**
     * Static accessor used by the anonymous listener in showPermissionTip to reach the shared tip
     * dialog.
     */
    public static TipsDialog getPhotoDialog(AvatarDialog dialog) {
        return dialog.photoDialog;
    }

    /**
     * Returns whether the settings screen was launched; the tip listener ignores that result.
     */
    public static boolean tryOpenSettings(AvatarDialog dialog) {
        return dialog.openAppSettings();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_select_avatar_dialog;
    }

    /**
     * All three views send taps to onClick, which tells them apart by view id.
     */
    @Override
    public void bindViews(Context context, View contentView) {
        takePhotoView = (TextView) contentView.findViewById(R.id.tv_take_photo);
        albumView = (TextView) contentView.findViewById(R.id.tv_album);
        cancelView = (TextView) contentView.findViewById(R.id.tv_cancel);
        takePhotoView.setOnClickListener(this);
        albumView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }

    /**
     * Dispatches on the request code: a full grant opens the camera for 100 or the gallery for
     * 110, a partial or full denial shows the settings tip, and any other code is ignored.
     */
    @Override
    public void onPermissionResult(int requestCode, boolean allGranted, List<String> grantedPermissions, List<String> deniedPermissions) {
        Context context = this.context;
        // Without a context nothing can be opened or shown, so the result is dropped.
        if (context == null) {
            return;
        }
        if (requestCode == requestCodeCamera) {
            if (allGranted) {
                PhotoPicker.from(context).withCallback(this).openCamera();
            } else {
                showPermissionTip(context.getString(R.string.storage_permission_hint));
            }
        } else if (requestCode == requestCodeAlbum) {
            if (allGranted) {
                PhotoPicker.from(context).withCallback(this).openGallery();
            } else {
                showPermissionTip(context.getString(R.string.storage_permission_hint));
            }
        }
    }

    /**
     * Neither status nor request code is checked, so every pick result reaches imageCallback with
     * whatever path and bitmap were supplied.
     */
    @Override
    public void onImageResult(int status, int requstCode, String filePath, Bitmap bitmap) {
        ImageCallback imageCallback = this.imageCallback;
        if (imageCallback != null) {
            imageCallback.onImageSelected(filePath, bitmap);
        }
    }

    /**
     * Builds a package URI from the context's package name to target this app's details page;
     * returns false when there is no context or when launching throws, since the exception is
     * swallowed.
     */
    public final boolean openAppSettings() {
        boolean opened = false;
        try {
            if (this.context == null) {
                return false;
            }
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", this.context.getPackageName(), null));
            // Starting an activity from a non-Activity context requires the new-task flag,
            // otherwise startActivity throws.
            if (!(this.context instanceof Activity)) {
                // FLAG_ACTIVITY_NEW_TASK
                intent.setFlags(268435456);
            }
            this.context.startActivity(intent);
            opened = true;
        } catch (Exception e) {
        }
        return opened;
    }

    /**
     * The listener is replaced on every call; both buttons dismiss the tip, and confirm also opens
     * app settings.
     */
    public final void showPermissionTip(String tip) {
        if (this.photoDialog == null) {
            this.photoDialog = new TipsDialog(this.context);
        }
        this.photoDialog.setListener(new TipsDialog.TipsClickListener() {
            @Override
            public void onCancel() {
                AvatarDialog.getPhotoDialog(AvatarDialog.this).dismiss();
            }

            @Override
            public void onConfirm() {
                AvatarDialog.getPhotoDialog(AvatarDialog.this).dismiss();
                AvatarDialog.tryOpenSettings(AvatarDialog.this);
            }
        });
        // Title and button labels come from string resources; only the message changes per call.
        this.photoDialog.showTips(this.context.getString(R.string.tips), tip, this.context.getString(R.string.cancel), this.context.getString(R.string.sure));
    }

    /**
     * A photo option builds the permission list for the current API level, then starts the
     * request; cancel falls straight through to dismiss.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        int takePhotoId = R.id.tv_take_photo;
        String storagePermission = "android.permission.WRITE_EXTERNAL_STORAGE";
        if (id == takePhotoId) {
            if (this.permissionRequester == null) {
                this.permissionRequester = new PermissionHelper();
            }
            this.permissionRequester.setCallback(this);
            ArrayList<String> list = new ArrayList<>();
            list.add("android.permission.CAMERA");
            // Below API level 32 the camera flow also asks for external storage write access; from
            // 32 upward only CAMERA is requested.
            if (Build.VERSION.SDK_INT < 32) {
                list.add("android.permission.WRITE_EXTERNAL_STORAGE");
            }
            PermissionHelper helper = this.permissionRequester;
            Context context = this.context;
            // Request code 100 matches requestCodeCamera; the trailing Function1 ignores its
            // argument and always returns 0.
            helper.requestPermissionsWithDialog(context, list,
                    context.getString(R.string.take_picture_request_permission_remark), 100,
                    new Function1<List<String>, Integer>() {
                @Override
                public Integer invoke(List<String> strings) {
                    return 0;
                }
            });
        } else if (id == R.id.tv_album) {
            if (this.permissionRequester == null) {
                this.permissionRequester = new PermissionHelper();
            }
            this.permissionRequester.setCallback(this);
            ArrayList<String> list = new ArrayList<>();
            // Above API level 32 the album flow asks for READ_MEDIA_IMAGES, otherwise for storage
            // write access; at exactly 32 it still uses the storage permission.
            list.add(Build.VERSION.SDK_INT > 32 ? "android.permission.READ_MEDIA_IMAGES" : storagePermission);
            PermissionHelper helper = this.permissionRequester;
            Context context = this.context;
            // Request code 110 matches requestCodeAlbum, so a grant leads to openGallery.
            helper.requestPermissionsWithDialog(context, list, context.getString(R.string.photo_request_permission_remark),
                    110, new Function1<List<String>, Integer>() {
                @Override
                public Integer invoke(List<String> strings) {
                    return 0;
                }
            });
        }
        // Runs for every tapped id, after any permission request has already been started.
        dismiss();
    }

    public void setImageCallback(ImageCallback imageCallback) {
        this.imageCallback = imageCallback;
    }

    public void showDialog() {
        show();
    }
}
