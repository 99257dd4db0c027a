/*
 * Bottom sheet for sharing a ShareUrlEntity. Callers set the content through one of the
 * setShareContent overloads, optionally a make price, then call show, which rebinds every view and
 * listener from the current fields. A grid of share items from LocalDataUtils maps positions 0 to
 * 3 to shareWeiXin, shareWeiXinCircle, copying the link and opening ImageShareDialog. A back-home
 * entry appears only when a refreshToken is stored; it posts a BackHomeEvent and returns to
 * MainActivity.
 */
package com.dratalin.dratalin_purchase.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabeto.androidutils.encrypt.SharedWrapper;
import com.drabeto.androidutils.widget.BaseDialog;
import com.drabeto.rxmvp.utils.AppManager;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.activity.MainActivity;
import com.dratalin.dratalin_purchase.adapter.ShareAdapter;
import com.dratalin.dratalin_purchase.base.XApplication;
import com.dratalin.dratalin_purchase.config.Constant;
import com.dratalin.dratalin_purchase.entity.MemberEntity;
import com.dratalin.dratalin_purchase.entity.ShareUrlEntity;
import com.dratalin.dratalin_purchase.event.BackHomeEvent;
import com.dratalin.dratalin_purchase.utils.EventBusHelper;
import com.dratalin.dratalin_purchase.utils.LocalDataUtils;
import com.dratalin.dratalin_purchase.utils.ShareUtils;
import com.dratalin.dratalin_purchase.utils.SystemUtils;
import com.dratalin.dratalin_purchase.utils.ToastUtils;

/**
 * description:分享弹窗
 */

public class ShareDialog extends BaseDialog {
    private final DisplayMetrics dm = new DisplayMetrics();
    private ImageView ivClose;
    private RecyclerView recyclerView;
    private ShareUrlEntity entity;
    //分享赚
    private TextView tvShareMakeMoney;
    private LinearLayout llShareMakeLayout;
    /**
     * Null or empty hides the make-money row and shows the plain label instead.
     */
    private String makePrice;
    private TextView tvMakeMoneyLabel;
    //页面分享
    private View shareView;
    //大于0时只显示前三个分享项
    private int type = 0;
    private TextView tvBackHome;

    public ShareDialog(Context context) {
        super(context);
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        setContentView();
    }

    public void setGoodsMakePrice(String makePrice) {
        this.makePrice = makePrice;
    }

    private void setContentView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_share, null);
        ivClose = view.findViewById(R.id.iv_close);
        recyclerView = view.findViewById(R.id.recycer_view);
        tvBackHome = view.findViewById(R.id.tv_back_home);
        llShareMakeLayout = view.findViewById(R.id.ll_share_make_layout);
        tvShareMakeMoney = view.findViewById(R.id.tv_share_make_money);
        tvMakeMoneyLabel = view.findViewById(R.id.tv_make_money_label);
        // Full screen width, anchored to the bottom and animated in from the bottom.
        contentView(view, new ViewGroup.LayoutParams(dm.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT));
        animType(ANIM_FROM_BOTTOM);
        gravity(Gravity.BOTTOM);
    }

    @Override
    public void show() {
        setLayout();
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setLayout() {
        // Listeners are reattached on every show and replace the earlier ones.
        ivClose.setOnClickListener((e) -> dismiss());
        //设置了分享赚金额时显示分享赚
        if (!TextUtils.isEmpty(makePrice)) {
            llShareMakeLayout.setVisibility(View.VISIBLE);
            tvMakeMoneyLabel.setVisibility(View.GONE);
            // For example, a makePrice of "5.00" shows "分享赚", then Constant.CHINA_SYMBOL, then
            // "5.00".
            tvShareMakeMoney.setText("分享赚" + Constant.CHINA_SYMBOL + makePrice);
        } else {
            llShareMakeLayout.setVisibility(View.GONE);
            tvMakeMoneyLabel.setVisibility(View.VISIBLE);

        }
        MemberEntity memberEntity = XApplication.getxAppication().getUserInfo().getMember();
        // The back-home entry is shown only when the "private_key" store holds a non-empty
        // refreshToken. The store-home label also needs an entity set and a dealer_id above 0.
        if (!TextUtils.isEmpty(SharedWrapper.with(mContext, "private_key").getString("refreshToken", ""))) {
            tvBackHome.setVisibility(View.VISIBLE);
            if (null != entity && memberEntity.getDealer_id() > 0) {
                tvBackHome.setText("我的店铺首页");
            } else {
                tvBackHome.setText("返回个人中心");
            }
        } else {
            tvBackHome.setVisibility(View.GONE);
        }
        tvBackHome.setOnClickListener((e) -> {
            // The member and token are read again at click time, so a token cleared after show
            // makes the tap do nothing.
            MemberEntity member = XApplication.getxAppication().getUserInfo().getMember();
            if (!TextUtils.isEmpty(SharedWrapper.with(mContext, "private_key").getString("refreshToken", ""))) {
                dismiss();
                if (null != entity && member.getDealer_id() > 0) {
                    // Code 2 goes with the store-home label and code 4 with the personal-center
                    // label. Both paths dismiss first, then return to MainActivity.
                    EventBusHelper.post(new BackHomeEvent(2));
                    AppManager.getAppManager().returnToActivity(MainActivity.class);
                } else {
                    EventBusHelper.post(new BackHomeEvent(4));
                    AppManager.getAppManager().returnToActivity(MainActivity.class);
                }
            }

        });
        ShareAdapter adapter = null;
        // With type above 0 the grid has 3 columns and only the first three items, which drops the
        // image-share item at position 3. subList(0, 3) needs the data to have at least three
        // entries.
        if (type > 0) {
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            adapter = new ShareAdapter(LocalDataUtils.getInstance().buildShareData().subList(0, 3));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
            adapter = new ShareAdapter(LocalDataUtils.getInstance().buildShareData());
        }
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            ShareUtils shareUtils = new ShareUtils(mContext);
            // Without an entity, no web content is set, and the copy case below skips the
            // clipboard but still dismisses.
            if (entity != null) {
                shareUtils.setWeb(entity.getUrl(), entity.getTitle(), entity.getBody(), entity.getImg());
            }
            // The positions assume buildShareData's order. A position above 3 matches no case and
            // leaves the dialog open.
            switch (position) {
                case 0:
                    shareUtils.shareWeiXin(true);
                    dismiss();
                    break;
                case 1:
                    shareUtils.shareWeiXinCircle(true);
                    dismiss();
                    break;
                case 2:
                    if (entity != null) {
                        SystemUtils.storeContentToClipboard(mContext, entity.getUrl());
                        ToastUtils.show("复制成功");
                    }
                    dismiss();
                    break;
                case 3:
                    // Uses shareView, which only the (entity, View) overload sets, so after the
                    // type overload alone it is null.
                    ImageShareDialog imageShareDialog = new ImageShareDialog(mContext);
                    imageShareDialog.setShareImage(shareView);
                    imageShareDialog.show();
                    dismiss();
                    break;
            }
        });

    }

    /**
     * Neither overload resets the field the other one sets. For example, a type set earlier stays
     * in force after this call.
     */
    public void setShareContent(ShareUrlEntity entity, View view) {
        this.entity = entity;
        this.shareView = view;
    }

    public void setShareContent(ShareUrlEntity entity, int type) {
        this.entity = entity;
        this.type = type;
    }
}
