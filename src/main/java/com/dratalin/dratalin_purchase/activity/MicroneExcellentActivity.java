/*
 * Shows a two-column, paged grid of goods fetched ten per page. Each cell has an image, a name, a
 * price of vip price less vip vouchers, and a commission line. The paging base class requests
 * pages through getRequestMethod and binds each cell through onBindData, and the item click
 * handler reads its mDatas to open GoodsDetailActivity. For a logged-in member, setShareView
 * builds two detached share views: a brand poster carrying a QR code of the member's share link,
 * and a goods poster whose item fields are refilled on each item share tap. Both views go to one
 * shared ShareDialog, so only one share can be open at a time.
 */
package com.dratalin.dratalin_purchase.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.drabeto.rxmvp.mvp.IPresent;
import com.drabeto.rxmvp.net.HttpClient;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.base.XApplication;
import com.dratalin.dratalin_purchase.base.XBasePageListActivity;
import com.dratalin.dratalin_purchase.config.Constant;
import com.dratalin.dratalin_purchase.config.WebUrlConfig;
import com.dratalin.dratalin_purchase.entity.BaseListEntity;
import com.dratalin.dratalin_purchase.entity.MicroneGoodsEntity;
import com.dratalin.dratalin_purchase.entity.ShareUrlEntity;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.BaseModle;
import com.dratalin.dratalin_purchase.utils.BigDecimalUtils;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;
import com.dratalin.dratalin_purchase.widget.ShareDialog;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import io.reactivex.Observable;

import retrofit2.Response;

public class MicroneExcellentActivity extends XBasePageListActivity<MicroneGoodsEntity, IPresent> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Brand poster built by setShareView; stays null until a member exists, and the toolbar share
     * tap then builds it on first use.
     */
    private View shareView;
    /**
     * QR bitmap of the member's brand share link, used only as the image inside shareView.
     */
    private Bitmap mBitmap;
    private ShareDialog shareDialog;
    /**
     * Goods poster reused for every item share; each tap overwrites its banner, prices, name and
     * QR code, so it reflects the last item shared.
     */
    private View shareGoodsView;

    @Override
    protected int getRefreshLayoutID() {
        return 0;
    }

    @Override
    protected int getRecyclerViewID() {
        return R.id.recycler_view;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_microne_excellent;
    }

    @Override
    public void initData(Bundle bundle) {
        tvTitle.setText("IP品牌");
        // super.initData runs before rvList and getAdapter are used below, so anything the base
        // class prepares there is ready for them.
        super.initData(bundle);
        shareDialog = new ShareDialog(mActivity);
        // shareView and shareGoodsView are built here when a member is present; otherwise the
        // share handlers build them on the first tap after login.
        if (XApplication.getxAppication().getUserInfo().getMember() != null) {
            setShareView();
        }

        rvList.setHasFixedSize(true);
        // Two columns; setHasFixedSize tells RecyclerView that item changes do not alter its own
        // size, so it can skip relaying out the list itself.
        rvList.setLayoutManager(new GridLayoutManager(mActivity, 2));
        rvList.setAdapter(getAdapter());
        // The empty view is inflated into the RecyclerView's parent and shows while the adapter
        // holds no items.
        getAdapter().setEmptyView(R.layout.view_custom_empty, (ViewGroup) rvList.getParent());
        // Fires when the list nears its end; the page fetched is whatever currentPage holds when
        // getRequestMethod runs.
        getAdapter().setOnLoadMoreListener(() -> {
            requestList(false);
        }, rvList);

        getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mDatas directly, so mDatas must line up with the adapter's
                // items.
                Intent intent = new Intent(mActivity, GoodsDetailActivity.class);
                intent.putExtra("id", mDatas.get(position).getGoods_id());
                startActivity(intent);
            }
        });
    }

    /**
     * Builds both share posters from the logged-in member's share code, nickname and avatar; every
     * caller checks getMember() for null first, because each lookup here dereferences it.
     */
    private void setShareView() {
        String share_code = XApplication.getxAppication().getUserInfo().getMember().getShare_code();
        String nickname = XApplication.getxAppication().getUserInfo().getMember().getNickname();
        String face = XApplication.getxAppication().getUserInfo().getMember().getFace();

        // The share code fills both slots of SHARE_MICRONE_URL; the share click rebuilds the same
        // url, so the dialog link matches the QR code.
        String url = String.format(WebUrlConfig.SHARE_MICRONE_URL, share_code, share_code);

        // Encodes the link as a 400x400 QR bitmap, with the decoded launcher icon passed as its
        // logo.
        mBitmap = CodeUtils.createImage(url, 400, 400, BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));

        // Inflated with no parent, so the view stays detached until ShareDialog places it.
        shareView = LayoutInflater.from(mActivity).inflate(R.layout.share_microne_layout, null, false);
        ImageView imageView = shareView.findViewById(R.id.iv_code);
        imageView.setImageBitmap(mBitmap);
        ImageLoaderUtils.loadImage(mActivity, face, shareView.findViewById(R.id.iv_user_logo));
        TextView tvUserName = shareView.findViewById(R.id.tv_user_name);
        tvUserName.setText(nickname + "给您分享了星河好物的IP品牌");


        shareGoodsView = LayoutInflater.from(mActivity).inflate(R.layout.share_goods_detail_layout, null, false);
        // Root params are set by hand because inflating without a parent drops the layout's own
        // width and height; this gives match width and wrap height.
        shareGoodsView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        ImageLoaderUtils.loadImage(mActivity, face, shareGoodsView.findViewById(R.id.iv_user_logo));
        TextView tvUserName1 = shareGoodsView.findViewById(R.id.tv_user_name);
        tvUserName1.setText(nickname);
    }

    @Override
    public IPresent newP() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_microne_excellent;
    }

    @Override
    protected int getErrorViewID() {
        return 0;
    }

    @Override
    protected Observable<Response<BaseModle<BaseListEntity<MicroneGoodsEntity>>>> getRequestMethod() {
        // The fixed first argument is sent as written, along with the base class's current page
        // and a page size of 10.
        return HttpClient.getInstance().getObservable(Api.getApiService().getMicroneExcellentGoods("CBRYZU4D", currentPage, 10));
    }

    @OnClick({R.id.iv_left, R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_share:
                // Without a member there is no share code to build the link, so the tap does
                // nothing.
                if (XApplication.getxAppication().getUserInfo().getMember() == null) return;
                // Builds the posters on first use when login happened after initData.
                if (shareView == null) setShareView();
                // Skipped while the dialog is open, so its content is not swapped under the user.
                if (!shareDialog.isShowing()) {
                    // An empty commission clears any value an earlier item share left on the
                    // shared dialog.
                    shareDialog.setGoodsMakePrice("");
                    String share_code = XApplication.getxAppication().getUserInfo().getMember().getShare_code();
                    String url = String.format(WebUrlConfig.SHARE_MICRONE_URL, share_code, share_code);
                    shareDialog.setShareContent(new ShareUrlEntity(url, "超值IP品牌", "【星河商城】品牌正品，花更少，享更好", ""), shareView);
                    shareDialog.show();
                }
                break;
        }
    }

    @Override
    protected void onBindData(BaseViewHolder helper, MicroneGoodsEntity item) {
        ImageView ivGoodsLogo = helper.getView(R.id.iv_goods_logo);
        ImageLoaderUtils.loadImage(mActivity, item.getSmall(), ivGoodsLogo);
        helper.setText(R.id.tv_goods_name, item.getGoods_name());
        // The price is vip price minus vip vouchers, prefixed with CHINA_SYMBOL; for example 99
        // and 10 give 89.
        helper.setText(R.id.tv_goods_price, Constant.CHINA_SYMBOL + BigDecimalUtils.subtract(item.getVip_price().doubleValue(), item.getVip_vouchers().doubleValue()));
        helper.setText(R.id.tv_make_money, "赚" + Constant.CHINA_SYMBOL + item.getCommission());
        // Listeners are reassigned on every bind, so a recycled holder always acts on the item
        // currently bound to it.
        helper.getView(R.id.tv_buy).setOnClickListener(v -> {
            Intent intent = new Intent(mActivity, GoodsDetailActivity.class);
            intent.putExtra("id", item.getGoods_id());
            startActivity(intent);
        });
        helper.getView(R.id.tv_share).setOnClickListener(v -> {
            // the share views only exist for a logged-in member
            if (XApplication.getxAppication().getUserInfo().getMember() == null) return;
            // Only shareGoodsView is checked, but setShareView builds both posters together.
            if (shareGoodsView == null) setShareView();
            if (!shareDialog.isShowing()) {
                // This item's commission replaces any value left by earlier shares.
                shareDialog.setGoodsMakePrice(item.getCommission());

                ImageView imageView = shareGoodsView.findViewById(R.id.iv_goods_banner);
                ImageLoaderUtils.loadImage(mActivity, item.getSmall(), imageView);
                TextView tvGoodsPrice = shareGoodsView.findViewById(R.id.tv_goods_price);
                tvGoodsPrice.setText("省钱价" + Constant.CHINA_SYMBOL + BigDecimalUtils.subtract(item.getVip_price().doubleValue(), item.getVip_vouchers().doubleValue()));
                TextView tvLinePrice = shareGoodsView.findViewById(R.id.tv_line_price);
                tvLinePrice.setText(Constant.CHINA_SYMBOL + item.getMktprice());
                tvLinePrice.getPaint().setAntiAlias(true);
                // setFlags replaces all paint flags with strike-through plus anti-alias, so the
                // market price is drawn crossed out.
                tvLinePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                TextView tvGoodsName = shareGoodsView.findViewById(R.id.tv_goods_name);
                tvGoodsName.setText(item.getGoods_name());

                String share_code = XApplication.getxAppication().getUserInfo().getMember().getShare_code();
                // The goods link carries the goods id and the member's share code; the QR code and
                // the dialog link both use it.
                String url = String.format(WebUrlConfig.SHARE_GOODS_DETAIL_URL, item.getGoods_id(), share_code);

                // A fresh QR bitmap is made on each tap because the link differs per item.
                Bitmap bitmap = CodeUtils.createImage(url, 400, 400, BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
                ImageView ivCode = shareGoodsView.findViewById(R.id.iv_code);
                ivCode.setImageBitmap(bitmap);

                shareDialog.setShareContent(new ShareUrlEntity(url, item.getGoods_name(), item.getBrief(), ""), shareGoodsView);
                shareDialog.show();
            }
        });
    }
}
