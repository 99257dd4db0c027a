package com.lzy.imagepicker;

import android.graphics.Bitmap;

import com.lzy.imagepicker.loader.ImageLoader;
import com.lzy.imagepicker.view.CropImageView;

/**
 * Stand-in for the unserved com.lzy.imagepicker ImagePicker: the shared picker settings read by
 * ui.ImageGridActivity, which returns the picks under EXTRA_RESULT_ITEMS with RESULT_CODE_ITEMS
 * (stubs/).
 */
public class ImagePicker {

    public static final int RESULT_CODE_ITEMS = 1004;
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";

    private static final ImagePicker INSTANCE = new ImagePicker();

    private ImageLoader imageLoader;
    private boolean showCamera;
    private boolean multiMode;
    private int selectLimit = 9;
    private boolean crop;
    private boolean saveRectangle;
    private CropImageView.Style style = CropImageView.Style.RECTANGLE;
    private int focusWidth = 1;
    private int focusHeight = 1;
    private int outPutX;
    private int outPutY;

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    /** Several images may be picked (up to the select limit); single mode picks one. */
    public void setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
    }

    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    /** In single mode, crops the pick to the focus frame's aspect and scales it to the output size. */
    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    public void setSaveRectangle(boolean saveRectangle) {
        this.saveRectangle = saveRectangle;
    }

    public void setStyle(CropImageView.Style style) {
        this.style = style;
    }

    public void setFocusWidth(int focusWidth) {
        this.focusWidth = focusWidth;
    }

    public void setFocusHeight(int focusHeight) {
        this.focusHeight = focusHeight;
    }

    public void setOutPutX(int outPutX) {
        this.outPutX = outPutX;
    }

    public void setOutPutY(int outPutY) {
        this.outPutY = outPutY;
    }

    public boolean isMultiMode() {
        return multiMode;
    }

    public int getSelectLimit() {
        return selectLimit;
    }

    /** Whether picks are cropped: only when cropping is on in single mode. */
    public boolean cropsPick() {
        return crop && !multiMode;
    }

    /** Centre crop to the focus frame's aspect ratio, then scale to the output size if one is set. */
    public Bitmap crop(Bitmap src) {
        float aspect = (float) focusWidth / focusHeight;
        int w = src.getWidth();
        int h = src.getHeight();
        int cw = w;
        int ch = h;
        if ((float) w / h > aspect) {
            cw = Math.max(1, Math.round(h * aspect));
        } else {
            ch = Math.max(1, Math.round(w / aspect));
        }
        Bitmap cut = Bitmap.createBitmap(src, (w - cw) / 2, (h - ch) / 2, cw, ch);
        if (outPutX > 0 && outPutY > 0) {
            return Bitmap.createScaledBitmap(cut, outPutX, outPutY, true);
        }
        return cut;
    }
}
