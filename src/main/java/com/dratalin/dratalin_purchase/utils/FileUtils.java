package com.dratalin.dratalin_purchase.utils;

import android.content.Context;
import android.net.Uri;

/**
 * 文件工具类
 */
public class FileUtils {

    /**
     * The file path behind a picked or cropped image Uri, resolved as UriPathUnits does.
     */
    public static String getRealFilePathFromUri(Context context, Uri uri) {
        return UriPathUnits.getRealFilePath(context, uri);
    }
}
