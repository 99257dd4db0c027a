/*
 * Popup window whose content view is created from the popup_batch layout resource; it adds no
 * behaviour beyond that.
 */
package com.dratalin.dratalin_purchase.widget;

import android.content.Context;
import android.view.View;

import com.dratalin.dratalin_purchase.R;

import razerdp.basepopup.BasePopupWindow;

public class BatchPopup extends BasePopupWindow {

    public BatchPopup(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_batch);
    }
}
