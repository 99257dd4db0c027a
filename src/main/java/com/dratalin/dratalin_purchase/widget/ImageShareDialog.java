/*
 * Bottom-anchored dialog that takes a view from the caller, renders it to a bitmap on demand, and
 * lets the user pass that bitmap to one of two ShareUtils share calls or save it to storage. The
 * caller must hand over the view through setShareImage before calling show. Each show attaches
 * that view to the dialog's container and rebuilds a three-column grid of options. Every option
 * tap renders the view again, so the image matches the view's state at the moment of the tap.
 */
package com.dratalin.dratalin_purchase.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabeto.androidutils.widget.BaseDialog;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.adapter.ShareAdapter;
import com.dratalin.dratalin_purchase.utils.DownloadSaveImgUtil;
import com.dratalin.dratalin_purchase.utils.LocalDataUtils;
import com.dratalin.dratalin_purchase.utils.ShareUtils;
import com.dratalin.dratalin_purchase.utils.ToastUtils;

import java.io.IOException;

/**
 * 图片分享
 */
public class ImageShareDialog extends BaseDialog {

    /**
     * Filled with the display metrics in the constructor so the content can span the full screen
     * width and height.
     */
    private final DisplayMetrics dm = new DisplayMetrics();
    private View shareView;

    private ImageView ivClose, ivImage;
    private RecyclerView recyclerView;
    private RelativeLayout rlShareLayout;

    private Bitmap shareImage;//分享图

    public ImageShareDialog(Context context) {
        super(context);
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        setContentView();
    }

    private void setContentView() {
        View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_image_share, null);
        ivClose = v.findViewById(R.id.iv_close);
        recyclerView = v.findViewById(R.id.recycer_view);

        ivImage = v.findViewById(R.id.iv_image);
        rlShareLayout = v.findViewById(R.id.rl_share_image_layout);
        contentView(v, new ViewGroup.LayoutParams(dm.widthPixels, dm.heightPixels));
        animType(ANIM_FROM_BOTTOM);
        gravity(Gravity.BOTTOM);
    }

    @Override
    public void show() {
        // setShareImage must have been called first, because setLayout reads shareView's parent.
        // The close listener and grid adapter are rebuilt on every show.
        setLayout();
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setLayout() {
        ivClose.setOnClickListener(v -> dismiss());
        // A view can have only one parent, and addView throws if shareView is still attached, for
        // example from a previous show. Clearing the old parent detaches it, along with any other
        // children that parent holds.
        ViewGroup parent = (ViewGroup) shareView.getParent();
        if (parent != null) {
            parent.removeAllViews();
        }
        rlShareLayout.addView(shareView);

        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        ShareAdapter mShareAdapter = new ShareAdapter(LocalDataUtils.getInstance().buildShareImageData());
        recyclerView.setAdapter(mShareAdapter);
        mShareAdapter.setOnItemClickListener((adapter1, view, position) -> {
            shareImage = ShareUtils.View2Image(shareView);
            ShareUtils shareUtils = new ShareUtils(mContext);
            if (shareImage!= null){
                shareUtils.setImage(shareImage);
            }
            // The position indexes the items from buildShareImageData. Options 0 and 1 share and
            // then close the dialog. Option 2 saves and closes only if the save succeeds, so a
            // failed save leaves the dialog open and shows a toast.
            switch (position) {
                case 0:
                    shareUtils.shareWeiXin(false);
                    dismiss();
                    break;
                case 1:
                    shareUtils.shareWeiXinCircle(false);
                    dismiss();
                    break;
                case 2:
                    try {
                        DownloadSaveImgUtil.saveFile(shareImage);
                        ToastUtils.show("图片保存成功");
                        dismiss();
                    } catch (IOException e) {
                        e.printStackTrace();
                        ToastUtils.show("图片保存失败");
                    }
                    break;
            }
        });

    }

    /**
     * 设置要分享的内容
     */

    public void setShareImage(View shareView) {
        this.shareView = shareView;
    }

}
