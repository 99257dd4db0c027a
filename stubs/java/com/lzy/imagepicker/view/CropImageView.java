package com.lzy.imagepicker.view;

/**
 * Stand-in for the unserved com.lzy.imagepicker CropImageView: only its crop frame shapes are used
 * by the app, to configure ImagePicker (stubs/).
 */
public final class CropImageView {

    private CropImageView() {
    }

    public enum Style {
        RECTANGLE, CIRCLE
    }
}
