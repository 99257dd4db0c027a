/*
 * Shows a dialog with a QR code image and its text code, plus a control that copies the code to
 * the clipboard. The constructor sizes and inflates the layout once, setData stores the code and a
 * bitmap obtained from a URL, and show fills the views from those fields. setData must therefore
 * run before show, or the views get a null code.
 */
package com.dratalin.dratalin_purchase.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.drabeto.androidutils.widget.BaseDialog;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.utils.BitmapUtil;
import com.dratalin.dratalin_purchase.utils.SystemUtils;
import com.dratalin.dratalin_purchase.utils.ToastUtils;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class QrCodeDialog extends BaseDialog {

    /**
     * Screen metrics read once in the constructor, used only to size the dialog width.
     */
    private final DisplayMetrics dm;
    private ImageView ivQrCode;
    private TextView tvCode, tvCopy;

    private String code;
    private Bitmap bitmap;

    public QrCodeDialog(Context context) {
        super(context);
        dm = new DisplayMetrics();
        ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        setContentView();
    }

    public void setData(String code, String imgUrl) {
        this.code = code;
        // The bitmap comes from the URL at setData time, not at show time, and is later passed to
        // the QR image builder along with the code.
        bitmap = BitmapUtil.returnBitMap(imgUrl);
    }

    private void setContentView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_qr_code, null);
        ivQrCode = view.findViewById(R.id.iv_qr_code);
        tvCode = view.findViewById(R.id.tv_code);
        tvCopy = view.findViewById(R.id.tv_copy);

        // Width is 80% of the screen, so a 1080 px wide display gives an 864 px dialog; height
        // follows the content.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams((int) (dm.widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        contentView(view, layoutParams);
    }

    @Override
    public void show() {
        // Views are refreshed on every show, so a later setData followed by show displays the new
        // code.
        setLayout();
        // A failure inside the base show is only logged, so the dialog simply does not appear.
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setLayout() {
        tvCode.setText(code);
        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SystemUtils.storeContentToClipboard(mContext, code);
                ToastUtils.show("复制成功");
            }
        });

        // Builds a fresh 200 by 200 image from the current code on each show, passing along the
        // bitmap from setData.
        Bitmap mBitmap = CodeUtils.createImage(code, 200, 200, bitmap);

        ivQrCode.setImageBitmap(mBitmap);

    }

}
