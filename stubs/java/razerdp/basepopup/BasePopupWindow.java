package razerdp.basepopup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Stand-in for the unserved razerdp.basepopup BasePopupWindow: wraps an android PopupWindow whose
 * content comes from the subclass's onCreateContentView(); it shows as a drop-down under an anchor
 * and closes on a touch outside (stubs/).
 */
public abstract class BasePopupWindow {

    private final Context context;
    private final PopupWindow popup;
    private final View contentView;

    public BasePopupWindow(Context context) {
        this.context = context;
        contentView = onCreateContentView();
        popup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOutsideTouchable(true);
        popup.setBackgroundDrawable(new ColorDrawable(0));
    }

    /** The popup's content, usually from createPopupById. */
    public abstract View onCreateContentView();

    /** Inflates a layout as the popup content. */
    protected View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    /** Finds a view in the popup content. */
    public View findViewById(int id) {
        return contentView.findViewById(id);
    }

    public void setWidth(int width) {
        popup.setWidth(width);
    }

    public void setBackgroundColor(int color) {
        popup.setBackgroundDrawable(new ColorDrawable(color));
    }

    /** Shows the popup under the anchor view, left edges aligned. */
    public void showPopupWindow(View anchor) {
        popup.showAsDropDown(anchor);
    }

    public void dismiss() {
        popup.dismiss();
    }
}
