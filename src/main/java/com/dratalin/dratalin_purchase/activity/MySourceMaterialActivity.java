/*
 * Shows a paged list of material posts, fetched 10 per page from getMySourceMaterial. Each row
 * shows the author, an audit status, HTML content, a three-column image grid and a goods or brand
 * entry. XBasePageListActivity drives paging: getRequestMethod supplies the request for
 * currentPage, and onBindData fills each row. From a row the user can share the first image with
 * the copied text, delete the post after a confirmation through delMaterial, or open a goods or
 * brand detail screen. After a new post is published, onActivityResult reloads from page 1. The
 * image viewer created in initData gets the first chance at back presses.
 */
package com.dratalin.dratalin_purchase.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import byc.imagewatcher.ImageWatcherHelper;

import com.allen.library.SuperTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.drabeto.androidutils.recyclerviewhelper.decoration.LinearDividerItemDecoration;
import com.drabeto.androidutils.widget.AlertView;
import com.drabeto.rxmvp.mvp.IPresent;
import com.drabeto.rxmvp.net.HttpClient;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.adapter.ImageAdapter;
import com.dratalin.dratalin_purchase.base.XBasePageListActivity;
import com.dratalin.dratalin_purchase.config.Constant;
import com.dratalin.dratalin_purchase.entity.BaseListEntity;
import com.dratalin.dratalin_purchase.entity.MateriaEntity;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.BaseModle;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;
import com.dratalin.dratalin_purchase.utils.MyImageWatcher;
import com.dratalin.dratalin_purchase.utils.ShareUtils;
import com.dratalin.dratalin_purchase.utils.SystemUtils;
import com.dratalin.dratalin_purchase.utils.ToastUtils;
import com.dratalin.dratalin_purchase.widget.ExpandableTextView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Response;

/**
 * MateriaEntity is the row item type; newP returns null, so no presenter is created.
 */
public class MySourceMaterialActivity extends XBasePageListActivity<MateriaEntity, IPresent> {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Created in initData; the image grid clicks and onBackPressed both rely on it being set by
     * then.
     */
    private ImageWatcherHelper iwHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_source_material;
    }

    @Override
    public IPresent newP() {
        return null;
    }

    @Override
    protected int getRecyclerViewID() {
        return R.id.recycler_view;
    }

    @Override
    protected int getErrorViewID() {
        return 0;
    }

    @Override
    protected int getRefreshLayoutID() {
        return 0;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_my_source_material;
    }

    @Override
    public void initData(Bundle bundle) {


        tvTitle.setText("我的素材");

        super.initData(bundle);
        // Reaching the end of the list calls requestList(false), which builds its request through
        // getRequestMethod using the current currentPage.
        getAdapter().setOnLoadMoreListener(() -> requestList(false), rvList);
        // Adds a divider between rows, using the bg_F2f2f3 colour and a size of 10.
        rvList.addItemDecoration(new LinearDividerItemDecoration(mActivity, R.color.bg_F2f2f3, 10));

        iwHelper = ImageWatcherHelper.with(mActivity, new MyImageWatcher());
    }

    @Override
    protected Observable<Response<BaseModle<BaseListEntity<MateriaEntity>>>> getRequestMethod() {
        // The page size is fixed at 10, and currentPage chooses which slice the server returns.
        return HttpClient.getInstance().getObservable(Api.getApiService().getMySourceMaterial(currentPage, 10));
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onBindData(final BaseViewHolder helper, final MateriaEntity entity) {
        ImageView ivUserLogo = helper.getView(R.id.iv_user_logo);
        TextView tvUserName = helper.getView(R.id.tv_user_name);
        TextView tvAuditStatus = helper.getView(R.id.tv_audit_status);
        TextView tvForwardCount = helper.getView(R.id.tv_forward_count);
        ImageView ivEdit = helper.getView(R.id.iv_edit);
        TextView tvShare = helper.getView(R.id.tv_share);
        TextView tvContent = helper.getView(R.id.tv_content);
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        SuperTextView stvGoods = helper.getView(R.id.stv_goods);
        ExpandableTextView expandView = helper.getView(R.id.expand_view);


        tvShare.setOnClickListener(v -> {
            // url is a comma-separated list, so "a.jpg,b.jpg" becomes two entries; only the first
            // one is shared.
            if (!TextUtils.isEmpty(entity.getUrl())) {

                final List<String> imgUrls = Arrays.asList(entity.getUrl().split(","));
                final ShareUtils shareUtils = new ShareUtils(mActivity);

                Glide.with(mActivity)
                        .asBitmap()
                        .load(imgUrls.get(0))
                        .into(new SimpleTarget<Bitmap>(Integer.MIN_VALUE,Integer.MIN_VALUE) {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // The text is copied only once the image has loaded, so a failed
                                // load leaves both the clipboard and the share untouched.
                                SystemUtils.storeContentToClipboard(mActivity, entity.getContent());
                                ToastUtils.show("文本已为您复制");
                                shareUtils.setImage(resource);
                                shareUtils.shareWeiXinCircle(false);
                            }
                        });

            }
        });

        // The iv_edit icon opens a delete confirmation, and only the positive button goes on to
        // call delMaterial.
        ivEdit.setOnClickListener(v -> new AlertView(mActivity).setMsg("您确认要删除吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // getLayoutPosition is read at confirmation time, so it reflects the row's
                        // position at that moment rather than when it was bound.
                        delMaterial(entity.getId(), helper.getLayoutPosition());
                    }
                }).show());

        ImageLoaderUtils.loadImage(mActivity, entity.getFace(), ivUserLogo);
        tvUserName.setText(entity.getUsername());
        // The transpond_sum string is a format that receives the forward count.
        tvForwardCount.setText(String.format(mActivity.getString(R.string.transpond_sum), entity.getTranspond_sum()));
        // An empty status hides the label. "0" and "1" each map to their own text, and any other
        // value, for example "2", shows the rejected text.
        if(!TextUtils.isEmpty(entity.getAudit_status())){
            tvAuditStatus.setVisibility(View.VISIBLE);
            if(TextUtils.equals(entity.getAudit_status(),"0")){
                tvAuditStatus.setText("未审核");
            }else if(TextUtils.equals(entity.getAudit_status(),"1")){
                tvAuditStatus.setText("审核通过");
            }else {
                tvAuditStatus.setText("审核不通过");
            }
        }else{
            tvAuditStatus.setVisibility(View.GONE);
        }
        expandView.setText(Html.fromHtml(entity.getContent()));

        // Each bind installs a fresh three-column grid, so a list of 7 URLs fills 3 rows.
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        if (!TextUtils.isEmpty(entity.getUrl())) {
            recyclerView.setVisibility(View.VISIBLE);
            final List<String> imgUrls = Arrays.asList(entity.getUrl().split(","));
            final ImageAdapter adapter = new ImageAdapter(imgUrls);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener((adapter1, view, position) -> {

                // Only the tapped position's ImageView goes into the map; the viewer receives
                // every image as a Uri through convert.
                final SparseArray<ImageView> imageList = new SparseArray<>();
                imageList.put(position, ((ImageView) adapter.getViewByPosition(recyclerView, position, R.id.iv_url)));
                iwHelper.show(((ImageView) adapter.getViewByPosition(recyclerView, position, R.id.iv_url)), imageList, convert(imgUrls));
            });

        } else {
            recyclerView.setVisibility(View.GONE);
        }

        // The logo loads even when stvGoods is hidden below.
        ImageLoaderUtils.loadImage(mActivity, entity.getLogo(), stvGoods.getLeftIconIV());
        if (!TextUtils.isEmpty(entity.getResourcename())) {
            stvGoods.setVisibility(View.VISIBLE);
            stvGoods.setLeftTopString(entity.getResourcename());
        } else {
            stvGoods.setVisibility(View.GONE);
        }

        // A source_type of "1" means a goods item, which shows CHINA_SYMBOL followed by the price.
        // Any other value is treated as a brand and shows an empty price line.
        if (TextUtils.equals(entity.getSource_type(), "1")) {
            stvGoods.setLeftBottomString(Constant.CHINA_SYMBOL + entity.getPrice());
            stvGoods.setRightString("去购买");
        } else {
            stvGoods.setLeftBottomString("");
            stvGoods.setRightString("进入品牌");
        }

        // Repeats the source_type check to pick GoodsDetailActivity or BrandDetailActivity; both
        // receive resource_id under the "id" extra.
        stvGoods.setRightTvClickListener(() -> {
            if (TextUtils.equals(entity.getSource_type(), "1")) {
                Intent intent = new Intent(mActivity, GoodsDetailActivity.class);
                intent.putExtra("id", entity.getResource_id());
                startActivity(intent);
            } else {
                Intent intent = new Intent(mActivity, BrandDetailActivity.class);
                intent.putExtra("id", entity.getResource_id());
                startActivity(intent);
            }
        });


    }

    /**
     * Sends the delete request for id, then either removes the row at position from the adapter or
     * passes the failure message to onFailProcessData.
     */
    final void delMaterial(String id, final int position) {
        Observable observable = HttpClient.getInstance().getObservable(Api.getApiService().delMaterial(id));
        // bindToLifecycle ties the request to the activity's lifecycle, so it ends along with the
        // screen.
        HttpClient.getInstance().getObservable(observable.compose(bindToLifecycle()))
                .subscribe(new RxMyCallBack<Void>(mActivity) {
                    @Override
                    protected void onSuccess(Void data) {
                        ToastUtils.show("删除成功");
                        // Removes only the local row; the list is not fetched again.
                        getAdapter().remove(position);
                    }

                    @Override
                    public void onFail(String msg, int code) {
                        onFailProcessData(msg);
                    }
                });

    }

    /**
     * Taps on iv_left and tv_publish reach this method through
     * MySourceMaterialActivity_ViewBinding.
     */
    @OnClick({R.id.iv_left, R.id.tv_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_publish:
                // Started with REQUEST_CODE so that onActivityResult can tell when the publish
                // screen returns.
                startActivityForResult(new Intent(mActivity, SendCircleMaterialActivity.class), Constant.REQUEST_CODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result for this request code resets to page 1 and fetches again; a cancelled
        // publish leaves the list as it is.
        if (requestCode == Constant.REQUEST_CODE && resultCode == RESULT_OK) {
            currentPage = 1;
            requestList(false);
        }
    }

    @Override
    public void onBackPressed() {
        // Let the image viewer close first before leaving the screen
        if(!iwHelper.handleBackPressed())
        {
            super.onBackPressed();
        }
    }

    /**
     * Parses each string with Uri.parse and keeps the input order; an empty input gives an empty
     * list.
     */
    private List<Uri> convert(List<String> datas) {
        List<Uri> list = new ArrayList<>();
        for (String url : datas) {
            list.add(Uri.parse(url));
        }
        return list;
    }
}
