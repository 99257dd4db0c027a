/*
 * Lists the questions asked about one goods item and lets the user post a new one. initData reads
 * the goods from the intent and fills the header, then hands over to the paged-list base class,
 * whose requests ask for ten questions at currentPage for that goods id. A new question is sent
 * with the goods id and a fixed commenttype of 2 while the base class's progress dialog is shown.
 * goods has to be set before the base initData runs, because getRequestMethod reads its id.
 */
package com.dratalin.dratalin_purchase.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.drabeto.rxmvp.mvp.IPresent;
import com.drabeto.rxmvp.net.HttpClient;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.base.XBasePageListActivity;
import com.dratalin.dratalin_purchase.entity.BaseListEntity;
import com.dratalin.dratalin_purchase.entity.ConsultationEntity;
import com.dratalin.dratalin_purchase.entity.GoodsDetailBean;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.BaseModle;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;
import com.dratalin.dratalin_purchase.utils.ToastUtils;

import io.reactivex.Observable;

import retrofit2.Response;

/**
 * 商品咨询: the questions asked about the goods passed as the "entity" extra, ten a page, and a
 * box to ask a new one.
 */
public class GoodsConsultActivity extends XBasePageListActivity<ConsultationEntity, IPresent> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_goods_logo)
    ImageView ivGoodsLogo;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.et_content)
    EditText etContent;

    /**
     * Read from the "entity" extra in initData. Both getRequestMethod and submitConsult read its
     * id, so it must be set before the first list request.
     */
    private GoodsDetailBean goods;

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_consult;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("商品咨询");
        // goods is read before super.initData below so that getRequestMethod already has its id.
        goods = (GoodsDetailBean) getIntent().getSerializableExtra("entity");
        ImageLoaderUtils.loadImage(mActivity, goods.getSmall(), ivGoodsLogo);
        tvGoodsName.setText(goods.getGoods_name());
        super.initData(savedInstanceState);
        // Load-more fetches each later page through requestList(false).
        getAdapter().setOnLoadMoreListener(() -> requestList(false), rvList);
    }

    @Override
    protected Observable<Response<BaseModle<BaseListEntity<ConsultationEntity>>>> getRequestMethod() {
        // Ten per page at currentPage; for example, currentPage 2 asks for questions 11 to 20
        // about this goods.
        return HttpClient.getInstance().getObservable(Api.getApiService().getConsultListByGoods(goods.getGoods_id(), currentPage, 10));
    }

    @Override
    protected void onBindData(BaseViewHolder helper, ConsultationEntity item) {
        helper.setText(R.id.tv_ask, item.getContent());
    }

    /**
     * Sends the question; on success the box is cleared and the list reloads from page 1.
     */
    private void submitConsult() {
        String content = etContent.getText().toString().trim();
        // The text is trimmed first, so a box holding only spaces is refused without sending a
        // request.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show("请输入咨询内容");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("goods_id", goods.getGoods_id());
        jsonObject.put("content", content);
        // commenttype 2 is sent exactly as written with every question from this screen.
        jsonObject.put("commenttype", 2);
        // dialog is inherited rather than declared here, and each callback path below dismisses
        // it.
        dialog.show();
        HttpClient.getInstance().getObservable(Api.getApiService().consultationApply(jsonObject))
                .compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<Void>(mActivity) {
                    @Override
                    protected void onSuccess(Void data) {
                        dialog.dismiss();
                        ToastUtils.show("提交成功，请等待回复");
                        // The box is emptied so the next submit starts from blank input.
                        etContent.setText("");
                        // Resetting currentPage first makes requestList(false), the same call
                        // load-more uses, ask for the first page instead of the next one.
                        currentPage = 1;
                        requestList(false);
                    }

                    @Override
                    public void onFail(String message, int code) {
                        dialog.dismiss();
                        ToastUtils.show(message);
                    }
                });
    }

    @Override
    protected int getRecyclerViewID() {
        return R.id.recycler_view;
    }

    @Override
    protected int getRefreshLayoutID() {
        return 0;
    }

    @Override
    protected int getErrorViewID() {
        return 0;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_consult_by_goods;
    }

    @Override
    public IPresent newP() {
        return null;
    }

    @OnClick({R.id.iv_left, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_submit:
                submitConsult();
                break;
        }
    }
}
