package byc.imagewatcher;

import android.app.Activity;
import android.net.Uri;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * Stand-in for the unserved byc.imagewatcher ImageWatcherHelper: puts an ImageWatcher over the
 * activity's content, opened at the tapped image, and closes it on back (stubs/).
 */
public class ImageWatcherHelper {

    private final Activity activity;
    private final ImageWatcher.Loader loader;
    private ImageWatcher watcher;

    private ImageWatcherHelper(Activity activity, ImageWatcher.Loader loader) {
        this.activity = activity;
        this.loader = loader;
    }

    public static ImageWatcherHelper with(Activity activity, ImageWatcher.Loader loader) {
        return new ImageWatcherHelper(activity, loader);
    }

    /**
     * Opens the viewer over all urls; the first page is the key under which clicked is stored in
     * imageGroup (0 when it is not there).
     */
    public void show(ImageView clicked, SparseArray<ImageView> imageGroup, List<Uri> urls) {
        int at = imageGroup.indexOfValue(clicked);
        int position = at < 0 ? 0 : imageGroup.keyAt(at);
        if (watcher == null) {
            watcher = new ImageWatcher(activity, loader);
        }
        watcher.dismiss();
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(watcher, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        watcher.show(urls, position);
    }

    /** Closes the viewer if it is showing; true when the back press was used for that. */
    public boolean handleBackPressed() {
        if (watcher != null && watcher.getParent() != null) {
            watcher.dismiss();
            return true;
        }
        return false;
    }
}
