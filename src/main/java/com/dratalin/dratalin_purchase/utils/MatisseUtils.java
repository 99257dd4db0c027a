package com.dratalin.dratalin_purchase.utils;

import android.app.Activity;

import com.dratalin.dratalin_purchase.config.Constant;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

/**
 * 图片选择器
 */
public class MatisseUtils {

    /**
     * Opens the image picker allowing up to maxSelectable pictures. The result comes back to
     * activity's onActivityResult with Constant.REQUEST_CODE; read it with
     * Matisse.obtainPathResult.
     */
    public static void setMultipleMatisse(Activity activity, int maxSelectable) {
        Matisse.from(activity)
                .choose(MimeType.ofImage())
                .maxSelectable(maxSelectable)
                .forResult(Constant.REQUEST_CODE);
    }
}
