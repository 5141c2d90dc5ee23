/*
 * Process-wide settings for the media picker, reached through a lazily created shared instance.
 * They cover camera entry, preview, compression, rotation, GIF support, output path, preselected
 * paths, single or multi mode with a selection limit, and the image loader. Callers set values
 * before showing the picker and read them back through the getters or the public fields.
 */
package app.picker;

import java.util.ArrayList;

import media.ImageLoadCallback;

public class PickerConfig {

    public static final int SELECT_SINGLE = 0;
    public static final int SELECT_MULTI = 1;
    /**
     * volatile so that the double-checked creation in getInstance publishes a fully built object
     * to other threads.
     */
    public static volatile PickerConfig instance;

    public boolean showCamera = true;
    public boolean enablePreview = true;
    public boolean compress = false; // 是否压缩
    public boolean rotate;
    public boolean gifEnabled;
    public String outputPath;
    public ArrayList<String> selectedPaths;
    /**
     * 0 unless set with setMaxSelect, or set to 1 by setMode with a mode above 1.
     */
    public int maxSelect = 0;
    public int mode = SELECT_MULTI;
    public ImageLoadCallback imageLoader;

    /**
     * Locks on PickerSelection.class, the same monitor PickerSelection.getInstance uses. A second
     * null check inside the lock stops two threads from both creating an instance.
     */
    public static PickerConfig getInstance() {
        if (instance == null) {
            synchronized (PickerSelection.class) {
                if (instance == null) {
                    instance = new PickerConfig();
                }
            }
        }
        return instance;
    }

    public boolean isEnablePreview() {
        return enablePreview;
    }

    public String getOutputPath() {
        return outputPath;
    }

    public boolean isRotate() {
        return rotate;
    }

    public void setCompress(boolean compress) {
        this.compress = compress;
    }

    public void setImageLoader(ImageLoadCallback imageLoader) {
        this.imageLoader = imageLoader;
    }

    /**
     * Throws rather than returning null, so callers must call setImageLoader first.
     */
    public ImageLoadCallback getImageLoader() throws Exception {
        if (null == imageLoader) {
            throw new Exception("imageLoader is null");
        }
        return imageLoader;
    }

    public boolean isCompress() {
        return compress;
    }

    public void setSelectedPaths(ArrayList<String> selectedPaths) {
        this.selectedPaths = selectedPaths;
    }

    public boolean isGifEnabled() {
        return gifEnabled;
    }

    public ArrayList<String> getSelectedPaths(){
        return selectedPaths;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public void setEnablePreview(boolean enablePreview) {
        this.enablePreview = enablePreview;
    }

    public int getMode() {
        return mode;
    }

    public void setRotate(boolean rotate) {
        this.rotate = rotate;
    }

    public void setOutputPath(String outputPath) {
        this.outputPath = outputPath;
    }

    /**
     * Modes above 1 also set maxSelect to 1. For example, setMode(2) leaves mode 2 and maxSelect
     * 1. SELECT_SINGLE (0) and SELECT_MULTI (1) leave maxSelect as it was.
     */
    public void setMode(int mode) {
        if(mode > 1){
            setMaxSelect(1);
        }
        this.mode = mode;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public void setMaxSelect(int maxSelect) {
        this.maxSelect = maxSelect;
    }

    public int getMaxSelect() {
        return maxSelect;
    }

    public void setGifEnabled(boolean gifEnabled) {
        this.gifEnabled = gifEnabled;
    }

}
