package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the unserved com.zhihu.matisse Matisse picker: choose(...) builds a
 * SelectionCreator whose forResult opens the system picker (Intent.ACTION_GET_CONTENT) for the
 * chosen mime types, and obtainPathResult reads the picked items back from the result (stubs/).
 */
public final class Matisse {

    /** String-list extra a result may carry with the picked file paths. */
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";

    final Activity activity;

    /** The app, whose cache dir takes the copies of picked content:// items. */
    private static Context app;

    private Matisse(Activity activity) {
        this.activity = activity;
        app = activity.getApplicationContext();
    }

    /** The activity that receives the pick in onActivityResult. */
    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(this, mimeTypes);
    }

    /**
     * The picked items as path strings: the path-list extra when present, otherwise the result's
     * Uri(s), a file:// Uri given as its path and any other Uri copied into a cache file, given as
     * that file's path.
     */
    public static List<String> obtainPathResult(Intent data) {
        List<String> paths = data.getStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH);
        if (paths != null) {
            return paths;
        }
        paths = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                paths.add(toPath(clip.getItemAt(i).getUri()));
            }
        } else if (data.getData() != null) {
            paths.add(toPath(data.getData()));
        }
        return paths;
    }

    private static String toPath(Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        File dir = new File(app.getCacheDir(), "matisse");
        dir.mkdirs();
        File file = new File(dir, "IMG_" + System.nanoTime() + ".jpg");
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException | RuntimeException e) {
            return uri.toString();
        }
        return file.getAbsolutePath();
    }
}
