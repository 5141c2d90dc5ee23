/*
 * Runs a pick-or-capture, then crop, flow for one image and hands the cropped file path to
 * PhotoPicker. onCreate reads the callback key and request codes from the launching intent. It
 * then starts the camera, the gallery picker, or both, depending on which codes are positive. Each
 * result returns to onActivityResult, which turns a picked or captured image into a shareable URI
 * and sends it to the system crop action. startCrop prepares the crop's output location in
 * advance. cameraImagePath and cropOutputPath carry state across these steps and survive
 * recreation through the saved instance state. Each result branch ends the activity unless it
 * launches the crop.
 */
package com.norribex.core.photoTool;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import app.logging.Logger;

import java.io.File;

import photo.select.PhotoPicker;
import photo.select.UriPathUtils;

/**
 * 选择文件
 */
public class SelectImageActivity extends AppCompatActivity {

    /**
     * These are defaults only. onCreate replaces the camera and photo codes from intent extras,
     * while the crop code stays 3.
     */
    public int cameraRequestCode = 1;
    public int photoRequestCode = 2;
    public int cropRequestCode = 3;
    /**
     * 相机拍照路径
     */
    public String cameraImagePath;
    /**
     * 裁剪输出路径
     */
    public String cropOutputPath;

    /**
     * 回调Key
     */
    public String callbackKey;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The picked URI is resolved to a file path. If that file is missing, the activity
        // finishes.
        if (requestCode == photoRequestCode && resultCode == RESULT_OK) {//从相册选择
            File file = new File(UriPathUtils.getPath(this, data.getData()));
            if (!file.exists()) {
                finish();
                return;
            }

            Uri uri;
            if (Build.VERSION.SDK_INT >= 24) {
                uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
            } else {
                uri = Uri.fromFile(file);
            }

            startCrop(uri);//前往裁剪

        } else if (requestCode == cameraRequestCode && resultCode == RESULT_OK) {//从相机中选择

            // startCamera set this path, or onCreate restored it if the activity was recreated
            // while the camera was open.
            File file = new File(cameraImagePath);

            Uri uri;
            if (Build.VERSION.SDK_INT >= 24) {
                uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
            } else {
                uri = Uri.fromFile(file);
            }

            startCrop(uri);//前往裁剪

        } else if (requestCode == cropRequestCode && resultCode == RESULT_OK) {//裁剪成功，返回
            // The camera original is no longer needed once the crop is written. After a gallery
            // pick alone this path is empty, so nothing is deleted.
            if (!TextUtils.isEmpty(cameraImagePath)) {
                File file = new File(cameraImagePath);
                if (file.exists())
                    file.delete();
            }
            // PhotoPicker receives the crop result together with the callback key read in onCreate
            // and the output path chosen in startCrop.
            PhotoPicker.onActivityResult(requestCode, resultCode, data, callbackKey, cropOutputPath);
            finish();
        } else if (requestCode == cropRequestCode && resultCode == RESULT_CANCELED) {//取消裁剪，删除输出的图片
            // startCrop created the output entry before cropping, so a cancelled crop removes it
            // through deleteImage.
            if (!TextUtils.isEmpty(cropOutputPath)) {
                deleteImage(cropOutputPath);
            }
            finish();
        } else {
            // A cancelled camera or picker result, and any other request code, ends the activity
            // with nothing passed to PhotoPicker.
            finish();
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callbackKey = getIntent().getStringExtra("key");
        // A missing extra gives -1, which stops that source from launching below.
        cameraRequestCode = getIntent().getIntExtra("CAMERA_CODE", -1);
        photoRequestCode = getIntent().getIntExtra("PHOTO_CODE", -1);
        // After recreation, any source launched earlier still returns its result to
        // onActivityResult. So only the paths are restored here, and nothing is launched again.
        if (savedInstanceState != null) {
            cameraImagePath = savedInstanceState.getString("cameraImagePath");
            cropOutputPath = savedInstanceState.getString("cropOutputPath");
            return;
        }

        // When both codes are positive, the camera and the picker are both started, one after the
        // other.
        if (cameraRequestCode > 0) {//从相机中选择
            startCamera();
        }

        if (photoRequestCode > 0) {//从相册中选择
            startPickImage();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both paths are saved so that a recreated activity can still crop the camera file and
        // return or delete the crop output.
        outState.putString("cameraImagePath", cameraImagePath);
        outState.putString("cropOutputPath", cropOutputPath);
    }

    /**
     * Returns true only if the image was removed. A MediaStore row whose DATA equals the path is
     * deleted by its content URI, and that counts as success only when exactly one row goes. With
     * no such row, the plain file is deleted instead.
     */
    public final boolean deleteImage(String imgPath) {
        ContentResolver resolver = getContentResolver();
        boolean result = false;
        //查询是不是存在数据库中
        Cursor cursor = MediaStore.Images.Media.query(resolver, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=?",
                new String[]{imgPath}, null);
        if (null != cursor && cursor.moveToFirst()) {
            long id = cursor.getLong(0);
            Uri imgUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
            Logger.error("--deleteImage--uri:" + imgUri);
            int count = getContentResolver().delete(imgUri, null, null);
            result = count == 1;
        } else {//没有存在数据库中
            File file = new File(imgPath);
            result = file.delete();
        }
        // The cursor is closed on both branches, after the delete has run.
        if (cursor != null) {
            cursor.close();
        }
        Logger.error("--deleteImage--imgPath:" + imgPath + "--result:" + result);
        return result;
    }

    /**
     * 启动系统裁剪
     */
    public void startCrop(Uri uri) {

        // Stays null when external storage is not mounted. The crop then gets a null EXTRA_OUTPUT,
        // and cropOutputPath keeps its previous value.
        Uri corpUri = null;

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

            //获取图片存放
            String folder_dir = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() : Environment.getExternalStorageDirectory().getPath() + "/Pictures";
            // From Q the public Pictures directory is used, and before Q a Pictures folder under
            // the storage root. A failed mkdirs is only logged, and the code carries on.
            File folder = new File(folder_dir);
            if (!folder.exists()) {
                if (!folder.mkdirs()) {
                    Logger.error("文件夹创建失败");
                } else {
                    Logger.error("文件夹创建成功");
                }
            }

            //输出名称
            String out_img_name = "selectImage_" + System.currentTimeMillis();
            File outputFile = new File(folder, out_img_name + ".jpg");
            // From Q the output is registered in MediaStore first, so the crop app writes to a
            // content URI. Below Q a plain file URI is passed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, out_img_name);
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                // On API 34 and up, placement is given by RELATIVE_PATH on the primary external
                // volume. On API 29 to 33 the absolute path goes into DATA instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                    Uri externalUri = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY); // 获取外部存储的 URI
                    corpUri = getContentResolver().insert(externalUri, values);
                } else {
                    values.put(MediaStore.Images.Media.DATA, outputFile.getAbsolutePath());
                    corpUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                }
            } else {
                corpUri = Uri.fromFile(outputFile);
            }
            // Set from the computed file in every mounted branch. This is the path deleted on
            // cancel and handed to PhotoPicker on success.
            this.cropOutputPath = outputFile.getPath();
        }

        // return-data false asks for the image in EXTRA_OUTPUT rather than inside the result
        // intent. The grant flags let the crop app read the source and write the output, and
        // aspect 1:1 forces a square.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // 添加临时读取权限
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION); // 添加临时写入权限
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, corpUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, cropRequestCode);
    }

    /**
     * 从相册中选择图片
     */
    public void startPickImage() {
        // The chosen image comes back as data.getData() in onActivityResult under
        // photoRequestCode.
        Intent photoIntent = new Intent(Intent.ACTION_PICK);
        photoIntent.setType("image/*");
        startActivityForResult(photoIntent, photoRequestCode);
    }

    /**
     * 启动相机并指定输出图片路径
     */
    public void startCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The file is named by the current milliseconds, for example storage
        // root/Pictures/<millis>.jpg. It is kept in a field so the result handler and the saved
        // state can find it.
        cameraImagePath = Environment.getExternalStorageDirectory().getPath() + "/Pictures" + File.separator + System.currentTimeMillis() + ".jpg";
        File cameraOutputFile = new File(cameraImagePath);
        // The camera app cannot write into a missing folder, so Pictures is created first. A
        // failed mkdirs is ignored.
        if (!cameraOutputFile.getParentFile().exists()) {//不存在则新建目录
            cameraOutputFile.getParentFile().mkdirs();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // setFlags replaces any existing flags. The write grant lets the camera app fill the
            // FileProvider URI.
            cameraIntent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", cameraOutputFile);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(cameraImagePath)));
        }
        startActivityForResult(cameraIntent, cameraRequestCode);
    }


}
