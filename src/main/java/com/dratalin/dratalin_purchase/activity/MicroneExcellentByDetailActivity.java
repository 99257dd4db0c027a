/*
 * Shows one goods item at a time from a list of up to 99 fetched in a single request. A horizontal
 * strip lets the user pick an item, and setGoodsInfo fills in the image, the name and an HTML
 * intro rendered in a WebView. goodsEntity holds the selected item, which the cart, buy and
 * collect actions act on; it stays null until the first response with items arrives. The root
 * layout becomes visible only once the list request succeeds. Cart and collect calls go through
 * the presenter, while the list is fetched directly from the API service.
 */
package com.dratalin.dratalin_purchase.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.widget.LoadingView;
import com.drabeto.rxmvp.mvp.XBaseActivity;
import com.drabeto.rxmvp.net.HttpClient;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.adapter.MicroneExcellentGoodsAdapter;
import com.dratalin.dratalin_purchase.entity.BaseListEntity;
import com.dratalin.dratalin_purchase.entity.GoodsDetailBean;
import com.dratalin.dratalin_purchase.entity.MicroneGoodsEntity;
import com.dratalin.dratalin_purchase.event.UpdateCartEvent;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.dratalin.dratalin_purchase.presenter.MicroneExcellentByDetailPresenter;
import com.dratalin.dratalin_purchase.utils.AddCartUtils;
import com.dratalin.dratalin_purchase.utils.EventBusHelper;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;
import com.dratalin.dratalin_purchase.utils.ToastUtils;
import com.dratalin.dratalin_purchase.widget.BuyDetailDialog;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class MicroneExcellentByDetailActivity extends XBaseActivity<MicroneExcellentByDetailPresenter> {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.iv_from_cart)
    ImageView ivFromCart;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.ll_collection)
    LinearLayout llCollection;
    @BindView(R.id.iv_add_cart)
    ImageView ivAddCart;
    @BindView(R.id.iv_to_list)
    ImageView ivToList;
    @BindView(R.id.tv_left_button)
    TextView tvLeftButton;
    @BindView(R.id.tv_right_button)
    TextView tvRightButton;
    @BindView(R.id.ll_cart)
    LinearLayout llCart;
    @BindView(R.id.relative_layout)
    RelativeLayout relativeLayout;
    @BindView(R.id.root_layout)
    LinearLayout rootLayout;

    /**
     * The click handler indexes mDatas by adapter position, so this list and the adapter must hold
     * the same items.
     */
    private MicroneExcellentGoodsAdapter goodsAdapter;
    private List<MicroneGoodsEntity> mDatas;
    /**
     * The item currently shown; null until setGoodsInfo first runs.
     */
    private MicroneGoodsEntity goodsEntity;
    /**
     * Spinner shown only around addCart requests.
     */
    private LoadingView loadingView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_microne_excellent_my_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("IP品牌");
        loadingView = new LoadingView(mActivity);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        mDatas = new ArrayList<>();
        goodsAdapter = new MicroneExcellentGoodsAdapter(this.mDatas);
        recyclerView.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The highlight moves and the detail area is refilled from the same position.
                goodsAdapter.setSelectedIndex(position);
                setGoodsInfo(mDatas.get(position));
            }
        });
        getGoodsList();
    }

    private void getGoodsList() {
        // Page 1 with size 99 loads the whole list at once, and no further pages are requested;
        // bindToLifecycle drops the result if the activity ends first.
        HttpClient.getInstance().getObservable(Api.getApiService().getMicroneExcellentGoods("CBRYZU4D", 1, 99)).compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<BaseListEntity<MicroneGoodsEntity>>(mActivity) {
                    @Override
                    protected void onSuccess(BaseListEntity<MicroneGoodsEntity> entity) {
                        List<MicroneGoodsEntity> result = entity.getResult();
                        goodsAdapter.addData(result);
                        // The first item is selected automatically; with null or empty results
                        // nothing is selected and goodsEntity stays null.
                        if (result != null && !result.isEmpty()) {
                            MicroneGoodsEntity microneGoodsEntity = result.get(0);
                            setGoodsInfo(microneGoodsEntity);
                        }
                        // Revealed on every success, even with no items, so the page is never
                        // shown before data returns.
                        rootLayout.setVisibility(View.VISIBLE);
                    }
                });
    }

    private void setGoodsInfo(MicroneGoodsEntity goods) {
        // Stored first so the action buttons act on what is displayed.
        goodsEntity = goods;
        ImageLoaderUtils.loadImage(mActivity, goods.getSmall(), ivFromCart);

        tvGoodsName.setText(goods.getGoods_name());

        String content = "<html> <head> <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=0, viewport-fit=cover\"> </head> <body>" + goods.getIntro() + "</body></html>";

        // With a null base URL, only absolute image and link addresses in the intro can load.
        webView.loadDataWithBaseURL(null, getNewContent(goods.getIntro()), "text/html", "UTF-8", null);

        WebSettings settings = webView.getSettings();
        // Wide viewport plus overview mode lays the page out at full width and zooms it to fit the
        // screen, and both are set again on each selection.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }

    /**
     * Parses the intro with Jsoup, which wraps a fragment in html, head and body, and returns the
     * whole rebuilt document. Each img gets width 100% and height auto as HTML attributes, so
     * large images shrink to the WebView width; each table is widened to 100%.
     */
    private String getNewContent(String htmlText) {
        Document doc = Jsoup.parse(htmlText);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            // Clearing style first stops inline width or height rules from overriding the
            // attributes set next.
            element.attr("style", "");
            element.attr("width", "100%").attr("height", "auto").attr("margin-left", "15px").attr("max-width", "100%").attr("margin-right", "15px");
        }

        Elements elements2 = doc.getElementsByTag("table");
        for (Element tab : elements2) {
            tab.attr("width", "100%");
        }

        return doc.toString();
    }

    @Override
    public MicroneExcellentByDetailPresenter newP() {
        // The presenter carries the collect and add-cart calls.
        return new MicroneExcellentByDetailPresenter();
    }

    @OnClick({R.id.iv_left, R.id.tv_left_button, R.id.iv_to_list, R.id.tv_right_button, R.id.ll_cart, R.id.iv_add_cart,R.id.ll_collection,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_left_button:
                // A non-empty list means onSuccess has already selected its first item, so
                // goodsEntity is set before it is read.
                if(mDatas.size() > 0)
                addCart(goodsEntity.getGoods_id());
                break;
            case R.id.iv_to_list:
                // Opens the paged grid of the same goods.
                startActivity(new Intent(mActivity,MicroneExcellentActivity.class));
                break;
            case R.id.tv_right_button:
                // goodsEntity is null until an item is selected, so the buy dialog is never built
                // empty.
                if (goodsEntity == null) {
                    return;
                }
                BuyDetailDialog buyDetailDialog = new BuyDetailDialog(mActivity);
                // Copies the selected item's image, prices, vouchers, commission, name and sku
                // into the bean the buy dialog reads.
                GoodsDetailBean detailBean = new GoodsDetailBean();
                detailBean.setSmall(goodsEntity.getSmall());
                detailBean.setVip_price(goodsEntity.getVip_price());
                detailBean.setVip_vouchers(goodsEntity.getVip_vouchers());
                detailBean.setPrice(goodsEntity.getPrice());
                detailBean.setVouchers(goodsEntity.getVouchers());
                detailBean.setCommission(goodsEntity.getCommission());
                detailBean.setGoods_name(goodsEntity.getGoods_name());
                detailBean.setSku_id(goodsEntity.getSku_id());
                buyDetailDialog.setData(detailBean);
                buyDetailDialog.show();
                break;
            case R.id.ll_cart:
                startActivity(new Intent(mActivity, CartActivity.class));
                break;
            case R.id.iv_add_cart:
                if(mDatas.size()>0)
                addCart(goodsEntity.getGoods_id());
                break;
            case R.id.ll_collection:
                // Collects only while the label contains the collect text; the success handler
                // changes only the icon.
                if(tvCollect.getText().toString().contains("收藏")){
                    if(mDatas.size()>0)
                         collectGoods(goodsEntity.getGoods_id());
                }
                break;
        }
    }

    /**
     * Asks the presenter to collect goodsId; on success the icon switches to the collected
     * drawable and a toast confirms it.
     */
    private void collectGoods(String goodsId) {
        getP().collectGoods(goodsId, new RxMyCallBack<Void>(mActivity) {
            @Override
            protected void onSuccess(Void entity) {
                ivCollect.setImageResource(R.drawable.icon_has_collect);
                ToastUtils.show("收藏成功");
            }
        });
    }

    /**
     * Adds one unit of goodsId to the cart through the presenter, with num sent as the string "1".
     * The loading view is dismissed on both success and failure. On success ivFromCart,
     * relativeLayout and llCart go to AddCartUtils, whose change callback posts an UpdateCartEvent
     * with code 200.
     */
    private void addCart(String goodsId) {
        JSONObject object = new JSONObject();
        object.put("goodsId", goodsId);
        object.put("num", "1");
        loadingView.show();
        getP().addCart(object, new RxMyCallBack<Void>(mActivity) {
            @Override
            protected void onSuccess(Void entity) {
                loadingView.dismiss();
                ToastUtils.show("添加成功");
                AddCartUtils.addCart(mActivity, ivFromCart, relativeLayout, llCart, new AddCartUtils.OnChangeListener() {
                    @Override
                    public void onChange() {
                        EventBusHelper.post(new UpdateCartEvent("更新购物车", 200));
                    }
                });
            }

            @Override
            public void onFail(String errMsg, int errCode) {
                loadingView.dismiss();
                // The server's error message is shown as is.
                ToastUtils.show(errMsg);
            }
        });
    }


}
