package com.dratalin.dratalin_purchase;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.allen.library.SuperTextView;

import com.drabeto.androidutils.encrypt.SharedWrapper;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.widget.LoadingView;
import com.dratalin.dratalin_purchase.activity.BrandDetailActivity;
import com.dratalin.dratalin_purchase.activity.CollectGoodsActivity;
import com.dratalin.dratalin_purchase.activity.CashierDeskActivity;
import com.dratalin.dratalin_purchase.activity.ConfirmOrderActivity;
import com.dratalin.dratalin_purchase.activity.FactoryDetailActivity;
import com.dratalin.dratalin_purchase.activity.FollowBrandActivity;
import com.dratalin.dratalin_purchase.activity.FullReturnActivity;
import com.dratalin.dratalin_purchase.activity.GoodsConsultActivity;
import com.dratalin.dratalin_purchase.activity.GoodsDetailActivity;
import com.dratalin.dratalin_purchase.activity.GoodsEvaluateActivity;
import com.dratalin.dratalin_purchase.activity.GoodsListActivity;
import com.dratalin.dratalin_purchase.activity.LoginActivity;
import com.dratalin.dratalin_purchase.activity.MainActivity;
import com.dratalin.dratalin_purchase.activity.MaterialCenterActivity;
import com.dratalin.dratalin_purchase.activity.MicroneExcellentActivity;
import com.dratalin.dratalin_purchase.activity.MicroneExcellentByDetailActivity;
import com.dratalin.dratalin_purchase.activity.MyStoreManagerActivity;
import com.dratalin.dratalin_purchase.activity.SearchActivity;
import com.dratalin.dratalin_purchase.entity.ConsultationEntity;
import com.dratalin.dratalin_purchase.entity.GoodsDetailBean;
import com.dratalin.dratalin_purchase.entity.GoodsDetailEntity;
import com.dratalin.dratalin_purchase.entity.GoodsListEntity;
import com.dratalin.dratalin_purchase.entity.MultipleGoodsDetaiEntity;
import com.dratalin.dratalin_purchase.entity.TopBrandClassityEntity;
import com.dratalin.dratalin_purchase.widget.ImageShareDialog;
import com.dratalin.dratalin_purchase.widget.ShipperCodeDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The shopping jobs, from the app's start against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ShoppingTest {

    static {
        Host.startServer();
    }

    /** The shopping tests' own member (data-shopping.json): 600, referred by the dealer member 2. */
    private static final String MOBILE = "13800000600";
    private static final int ME = 600;

    private final Host host = new Host();

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void homeShowsBannerIconsFlashSaleAndHotGoodsAndOpensTheirTargets() throws Exception {
        start();
        host.until(() -> data("recycer_view_recommend_goods").size() == 8 && data("recycer_view_time_goods").size() == 2);
        assertEquals(5, data("recycer_view_icons").size());
        assertEquals(Arrays.asList("08:00", "12:00", "16:00", "20:00", "明天预告"), data("recycer_view_time"));
        // the tomorrow tab lists tomorrow's slots
        row("recycer_view_time", 4);
        host.until(() -> data("recycer_view_time_goods").size() == 3);
        // pull to refresh asks for the slots again and stops the spinner
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) host.find("refresh_layout");
        refresh.setRefreshing(true);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        host.until(() -> !refresh.isRefreshing());

        // banner targets: a goods link and a brand link
        bannerPage(0).performClick();
        waitFor(GoodsDetailActivity.class);
        assertEquals("5", host.top().getIntent().getStringExtra("id"));
        back();
        bannerPage(1).performClick();
        waitFor(BrandDetailActivity.class);
        assertEquals("1", host.top().getIntent().getStringExtra("id"));
        back();
        // a hot goods opens its detail
        row("recycer_view_recommend_goods", 1);
        waitFor(GoodsDetailActivity.class);
        assertEquals("1", host.top().getIntent().getStringExtra("id"));
        back();
        // the icons ask a guest to log in, then open their screens
        row("recycer_view_icons", 2);
        waitFor(LoginActivity.class);
        host.login(MOBILE, "123456");
        waitFor(MainActivity.class);
        tab(0);
        row("recycer_view_icons", 2);
        waitFor(FullReturnActivity.class);
        back();
        row("recycer_view_icons", 4);
        waitFor(MicroneExcellentActivity.class);
    }

    @Test
    public void categoriesOpenGoodsListsBrandsAndFactories() {
        start();
        // the server out of service: the tab shows its error view, whose button loads again
        Host.server.down = true;
        tab(1);
        host.until(() -> host.find("error_view").getVisibility() == View.VISIBLE);
        Host.server.down = false;
        host.tap("tv_reload");
        assertEquals(View.GONE, host.find("error_view").getVisibility());
        // the categories, then the hot ones that follow them (their answer ends the loading view)
        host.until(() -> data("recycer_view_one_level").size() == 7
                && ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof LoadingView && d.isShowing()));
        // a top category: its sub-categories, then one of them lists its goods
        row("recycer_view_one_level", 1);
        host.until(() -> data("recycer_view_two_level").size() == 2);
        nestedRow("recycer_view_two_level", 0, "recycer_view_sub_level", 0);
        waitFor(GoodsListActivity.class);
        assertEquals("1_11_111", host.top().getIntent().getStringExtra("id"));
        assertEquals("面膜", text("tv_title"));
        host.until(() -> goodsIds().equals(Arrays.asList("1")));
        back();
        // its brands
        host.until(() -> data("recycer_view_brand").size() == 3);
        // its header (热门品牌) opens nothing
        Activity tab = host.top();
        row("recycer_view_brand", 0);
        assertEquals(tab, host.top());
        row("recycer_view_brand", 1);
        waitFor(BrandDetailActivity.class);
        assertEquals("1", host.top().getIntent().getStringExtra("id"));
        back();
        // the top factories
        row("recycer_view_one_level", 6);
        host.until(() -> data("recycer_view_two_level").size() == 1 && data("recycer_view_brand").isEmpty());
        nestedRow("recycer_view_two_level", 0, "recycer_view_sub_level", 1);
        waitFor(FactoryDetailActivity.class);
        host.until(() -> data("recycler_view").size() == 3);
        assertEquals("临安山野食品厂", text("tv_title"));
        back();
        // the brand groups
        row("recycer_view_one_level", 5);
        host.until(() -> data("recycer_view_top_brand").size() == 4);
        TopBrandClassityEntity group = (TopBrandClassityEntity) data("recycer_view_top_brand").get(3);
        nestedRow("recycer_view_top_brand", 3, "recycer_view_sub_level", 0);
        waitFor(BrandDetailActivity.class);
        assertEquals(String.valueOf(group.getTopBrand().get(0).getBrand_id()), host.top().getIntent().getStringExtra("id"));
    }

    @Test
    public void searchWithHistoryThenSortFilterAndAddToCart() {
        start();
        search("tv_search", "米粉");
        host.until(() -> data("recycler_view").size() == 2);
        // the history keeps the search: back on the search page its chip searches again
        back();
        host.tap("tv_search");
        waitFor(SearchActivity.class);
        assertEquals(Arrays.asList("米粉"), data("recycer_view"));
        row("recycer_view", 0);
        waitFor(GoodsListActivity.class);
        host.until(() -> data("recycler_view").size() == 2);

        // sales sort: descending, then ascending on a second tap
        row("head_sort", 1);
        host.until(() -> goodsIds().equals(Arrays.asList("9", "600")));
        row("head_sort", 1);
        host.until(() -> goodsIds().equals(Arrays.asList("600", "9")));
        // a new search from the list comes back to it with the sort reset
        search("iv_search", "有机");
        host.until(() -> goodsIds().equals(Arrays.asList("9", "600")));

        // price filter: a lower bound above the upper one is refused, a lower bound alone filters
        row("head_sort", 3);
        host.type("et_from", "100");
        host.type("et_to", "50");
        host.tap("tv_ok");
        assertEquals("最高价不能小于最低价", ShadowToast.getTextOfLatestToast());
        host.type("et_to", "");
        host.tap("tv_ok");
        host.until(() -> goodsIds().equals(Arrays.asList("600")));

        // grid, then add to cart: a guest is sent to log in first
        host.tap("iv_right");
        assertTrue(list("recycler_view").getLayoutManager() instanceof GridLayoutManager);
        assertEquals(1, ((GoodsListEntity) data("recycler_view").get(0)).getItemType());
        rowChild("recycler_view", 0, "iv_cart");
        waitFor(LoginActivity.class);
        host.login(MOBILE, "123456");
        waitFor(GoodsListActivity.class);
        int inCart = inCart(600);
        rowChild("recycler_view", 0, "iv_cart");
        host.until(() -> inCart(600) == inCart + 1);
    }

    @Test
    public void goodsDetailSwitchesPackThenCollectsAddsToCartAndBuys() {
        start();
        loginFromHome();
        openGoods("米粉", 0);
        host.until(() -> data("recycler_view").size() == 3);
        // goods sold in batch deliveries carry the batch mark
        host.until(() -> host.find("iv_batche").getVisibility() == View.VISIBLE);
        // the gallery: the big picture and the thumbnail
        assertEquals(2, firstOf((ViewGroup) host.find("banner"), ViewPager.class).getAdapter().getCount());
        // the 3-pack of the same goods replaces the page (once the brand's goods and the
        // full-return promotion, which redraw the first row, are in)
        host.until(() -> shownGoods().getBrandGoodsList() != null && text("tv_all_refund_end_time").startsWith("全返"));
        nestedRow("recycler_view", 0, "recycler_view_multi_spec", 1);
        host.until(() -> data("recycler_view").size() == 3 && "600".equals(shownGoods().getGoods_id()));

        // collect; a second collect is refused by the server
        host.tap("ll_collection");
        host.until(() -> !favorites(ME, 600).isEmpty());
        host.tap("ll_collection");
        host.until(() -> "该商品已收藏".equals(ShadowToast.getTextOfLatestToast()));
        int inCart = inCart(600);
        host.tap("tv_left_button");
        host.until(() -> inCart(600) == inCart + 1);

        // buy now: an emptied count is refused and the dialog stays; two go to the checkout
        host.tap("tv_right_button");
        host.type("et_count", "");
        host.tap("tv_ok");
        host.until(() -> "请选择购买数量".equals(ShadowToast.getTextOfLatestToast()));
        dialogTap("iv_plus");
        dialogTap("iv_plus");
        dialogTap("tv_ok");
        waitFor(ConfirmOrderActivity.class);
        JSONObject buy = Host.server.store().find("buynow", "member_id", ME);
        assertEquals(60001, buy.getIntValue("product_id"));
        assertEquals(2, buy.getIntValue("num"));

        // a goods in a running collective purchase and a stock-up: the 集采 bar, and its stock-up tiers bought
        while (!(host.top() instanceof MainActivity)) {
            back();
        }
        openGoods("每日坚果", 0);
        host.until(() -> host.find("ll_collecting").getVisibility() == View.VISIBLE && text("tv_collect_time").startsWith("集采商品"));
        assertEquals(View.GONE, host.find("tv_right_button").getVisibility());
        rowChild("recycler_view", 0, "tv_stock_up");
        dialogTap("tv_buy_now");
        host.until(() -> host.top() instanceof ConfirmOrderActivity && text("tv_pay_price").startsWith("¥"));
        host.tap("tv_submit");
        waitFor(CashierDeskActivity.class);
        JSONObject stock = Host.server.store().rows("stockups", s -> s.getIntValue("member_id") == ME).get(0);
        assertEquals("5 10 10 109.00", stock.getString("goods_id") + " " + stock.getString("total_num") + " "
                + stock.getString("surplus_num") + " " + stock.getString("unit_price"));
    }

    @Test
    public void goodsDetailShowsPromotionReviewsQuestionsMaterialAndSharePoster() {
        start();
        loginFromHome();
        openGoods("米粉", 0);
        host.until(() -> text("tv_all_refund_end_time").startsWith("全返活动进行中"));
        assertEquals(View.VISIBLE, host.find("ll_full_refund").getVisibility());

        host.until(() -> data("recycler_view").size() == 3);
        rowChild("recycler_view", 1, "ll_comment_layout");
        waitFor(GoodsEvaluateActivity.class);
        host.until(() -> data("recycler_view").size() == 3);
        back();
        // a question: an empty one is refused, a typed one is listed
        rowChild("recycler_view", 2, "ll_follow_layout");
        waitFor(GoodsConsultActivity.class);
        int asked = Host.server.store().rows("comments", c -> c.getIntValue("goods_id") == 9 && c.getIntValue("commenttype") == 2).size();
        host.until(() -> data("recycler_view").size() == asked);
        host.tap("tv_submit");
        assertEquals("请输入咨询内容", ShadowToast.getTextOfLatestToast());
        host.type("et_content", "可以用温水冲吗？");
        host.tap("tv_submit");
        host.until(() -> data("recycler_view").size() == asked + 1);
        assertEquals("可以用温水冲吗？", ((ConsultationEntity) data("recycler_view").get(0)).getContent());
        back();
        rowChild("recycler_view", 0, "ll_circle_material");
        waitFor(MaterialCenterActivity.class);
        host.until(() -> data("recycler_view").size() == 1);
        back();

        // share: the link is copied, and the poster is drawn from the goods card
        rowChild("recycler_view", 0, "ll_share_goods_detail");
        row("recycer_view", 2);
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) host.top().getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("goods_id=9&share_code=SM0600"));
        rowChild("recycler_view", 0, "ll_share_goods_detail");
        row("recycer_view", 3);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ImageShareDialog);
        assertEquals("小蓓 有机高铁米粉 225g", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_goods_name)).getText().toString());
    }

    @Test
    public void brandFollowUnfollowAndFollowedBrands() {
        start();
        // a guest opens a brand from the home banner; following asks for a login first
        bannerPage(1).performClick();
        waitFor(BrandDetailActivity.class);
        host.until(() -> data("recycler_view").size() == 3 && "+关注".equals(brandInfo().getRightString()));
        assertEquals("花颜", text("tv_title"));
        brandInfo().getRightTextView().performClick();
        waitFor(LoginActivity.class);
        host.login(MOBILE, "123456");
        waitFor(BrandDetailActivity.class);
        // the member follows it already: the server says so
        brandInfo().getRightTextView().performClick();
        host.until(() -> "已关注该品牌".equals(ShadowToast.getTextOfLatestToast()));
        back();

        tab(4);
        host.tap("tv_follow");
        waitFor(FollowBrandActivity.class);
        host.until(() -> data("recycler_view").size() == 1);
        rowChild("recycler_view", 0, "stv_brand");
        waitFor(BrandDetailActivity.class);
        host.until(() -> "已关注".equals(brandInfo().getRightString()));
        String followers = brandInfo().getLeftBottomTextView().getText().toString();
        int count = Integer.parseInt(followers.substring(0, followers.indexOf("人")));
        brandInfo().getRightTextView().performClick();
        host.until(() -> ((count - 1) + "人关注").equals(brandInfo().getLeftBottomTextView().getText().toString())
                && "+关注".equals(brandInfo().getRightString()));
        assertTrue(Host.server.store().rows("brand_follows", f -> f.getIntValue("member_id") == ME).isEmpty());
        brandInfo().getRightTextView().performClick();
        host.until(() -> (count + "人关注").equals(brandInfo().getLeftBottomTextView().getText().toString())
                && "已关注".equals(brandInfo().getRightString()));
        // the brand's materials
        host.tap("stv_material");
        waitFor(MaterialCenterActivity.class);
        host.until(() -> data("recycler_view").size() == 2);
    }

    @Test
    public void favouritesListOpenAndBulkRemove() {
        start();
        loginFromHome();
        tab(4);
        host.tap("tv_collect");
        waitFor(CollectGoodsActivity.class);
        // newest first
        List<JSONObject> mine = Host.server.store().rows("favorites", f -> f.getIntValue("member_id") == ME);
        host.until(() -> data("recycler_view").size() == mine.size());
        row("recycler_view", 0);
        waitFor(GoodsDetailActivity.class);
        assertEquals(mine.get(mine.size() - 1).getString("goods_id"), host.top().getIntent().getStringExtra("id"));
        back();

        // manage: removing with nothing chosen asks nothing; the chosen goods go after the confirm
        host.tap("tv_right");
        assertEquals("完成", text("tv_right"));
        int dialogs = ShadowDialog.getShownDialogs().size();
        host.tap("tv_del_goods");
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        row("recycler_view", 1);
        GoodsDetailBean chosen = (GoodsDetailBean) data("recycler_view").get(1);
        assertEquals(1, chosen.getIsSeleted());
        host.tap("tv_del_goods");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        host.until(() -> data("recycler_view").size() == mine.size() - 1);
        assertTrue(favorites(ME, Integer.parseInt(chosen.getGoods_id())).isEmpty());
    }

    @Test
    public void storeManagerCardAndIpBrandGoods() {
        start();
        // the 好用 tab shows its shop button to a member logged in before the tab first opens
        loginFromHome();
        tab(2);
        host.tap("iv_set_up_shop");
        waitFor(MyStoreManagerActivity.class);
        host.until(() -> "李经销的小店".equals(text("tv_user_name")));
        assertEquals("13800000002", text("tv_user_tel"));
        host.tap("iv_user_code");
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShipperCodeDialog);
        ShadowDialog.getLatestDialog().dismiss();

        // the IP-brand goods one by one: pick one, add it to the cart, collect another, buy it
        host.tap("tv_shipper");
        waitFor(MicroneExcellentByDetailActivity.class);
        host.until(() -> data("recycler_view").size() == 3);
        row("recycler_view", 1);
        assertEquals("小蓓 婴儿配方奶粉1段 800g", text("tv_goods_name"));
        int inCart = inCart(8);
        host.tap("tv_left_button");
        host.until(() -> inCart(8) == inCart + 1);
        row("recycler_view", 2);
        host.tap("ll_collection");
        host.until(() -> !favorites(ME, 11).isEmpty());
        host.tap("tv_right_button");
        dialogTap("tv_ok");
        waitFor(ConfirmOrderActivity.class);
        assertEquals(1101, Host.server.store().find("buynow", "member_id", ME).getIntValue("product_id"));
        back();

        // the whole list; an IP-brand goods' detail leads back to it
        host.tap("iv_to_list");
        waitFor(MicroneExcellentActivity.class);
        host.until(() -> data("recycler_view").size() == 3);
        rowChild("recycler_view", 0, "tv_buy");
        waitFor(GoodsDetailActivity.class);
        host.until(() -> "IP品牌".equals(text("tv_collect")));
        host.tap("ll_collection");
        waitFor(MicroneExcellentActivity.class);
    }

    @Test
    public void fullReturnGoodsAndNoActivityRunning() {
        start();
        loginFromHome();
        row("recycer_view_icons", 2);
        waitFor(FullReturnActivity.class);
        host.until(() -> list("recycler_view").getAdapter() != null && data("recycler_view").size() == 3);
        assertEquals("全返内购 · 买多少返多少", text("tv_activity_title"));
        row("recycler_view", 1);
        waitFor(GoodsDetailActivity.class);
        assertEquals("4", host.top().getIntent().getStringExtra("id"));
        host.until(() -> text("tv_all_refund_end_time").startsWith("全返活动进行中"));
        back();
        back();

        // once the activity has ended the server has none to show, and says so
        JSONObject activity = Host.server.store().find("full_refunds", "full_refund_id", 600);
        long end = activity.getLongValue("end_time");
        activity.put("end_time", System.currentTimeMillis() / 1000 - 60);
        try {
            row("recycer_view_icons", 2);
            waitFor(FullReturnActivity.class);
            host.until(() -> "暂无全返活动".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(null, list("recycler_view").getAdapter());
        } finally {
            activity.put("end_time", end);
        }
    }

    /** A later run: Splash goes straight to Main. */
    private void start() {
        SharedWrapper.with(RuntimeEnvironment.getApplication(), "private_key").setString("is_show_guide", "fanlcly");
        host.launch();
        host.until(() -> host.top() instanceof MainActivity);
    }

    private RecyclerView list(String idName) {
        return (RecyclerView) host.find(idName);
    }

    private List<?> data(String idName) {
        return ((BaseQuickAdapter<?, ?>) list(idName).getAdapter()).getData();
    }

    /** Taps row pos of the list, as a finger on the row does. */
    private void row(String idName, int pos) {
        RecyclerView rv = list(idName);
        rv.scrollToPosition(pos);
        host.until(() -> rv.findViewHolderForAdapterPosition(pos) != null);
        rv.findViewHolderForAdapterPosition(pos).itemView.performClick();
        host.run(50);
    }

    private String text(String idName) {
        return ((TextView) host.find(idName)).getText().toString();
    }

    private void back() {
        Activity shown = host.top();
        shown.finish();
        host.until(() -> host.top() != shown);
    }

    private void waitFor(Class<? extends Activity> screen) {
        host.until(() -> screen.isInstance(host.top()));
    }

    /**
     * The banner's page view of this position, once the pager holds it: auto-play moves on every 2 s,
     * and the pager drops the pages away from the shown one and adds them again last.
     */
    private View bannerPage(int position) {
        ViewPager pager = firstOf((ViewGroup) host.find("banner"), ViewPager.class);
        View[] page = new View[1];
        host.until(() -> {
            try {
                Field at = ViewPager.LayoutParams.class.getDeclaredField("position");
                Field placed = ViewPager.LayoutParams.class.getDeclaredField("widthFactor");
                at.setAccessible(true);
                placed.setAccessible(true);
                for (int i = 0; i < pager.getChildCount(); i++) {
                    ViewGroup.LayoutParams lp = pager.getChildAt(i).getLayoutParams();
                    if (placed.getFloat(lp) > 0 && at.getInt(lp) == position) {
                        page[0] = pager.getChildAt(i);
                        return true;
                    }
                }
                return false;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
        return page[0];
    }

    private static <V> V firstOf(ViewGroup group, Class<V> type) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (type.isInstance(child)) {
                return type.cast(child);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + group);
    }

    private void tab(int index) {
        ((ViewGroup) host.find("bottom_navigation_bar")).getChildAt(index).performClick();
        host.run(50);
    }

    /** Taps row pos of the list held by row outer of the outer list. */
    private void nestedRow(String outerName, int outer, String innerName, int pos) {
        RecyclerView rv = list(outerName);
        rv.scrollToPosition(outer);
        host.until(() -> rv.findViewHolderForAdapterPosition(outer) != null);
        int id = host.top().getResources().getIdentifier(innerName, "id", host.top().getPackageName());
        host.until(() -> inner(rv, outer, id).getAdapter().getItemCount() > pos);
        inner(rv, outer, id).scrollToPosition(pos);
        host.until(() -> inner(rv, outer, id).findViewHolderForAdapterPosition(pos) != null);
        inner(rv, outer, id).findViewHolderForAdapterPosition(pos).itemView.performClick();
        host.run(50);
    }

    private static RecyclerView inner(RecyclerView rv, int outer, int id) {
        return rv.findViewHolderForAdapterPosition(outer).itemView.findViewById(id);
    }

    /** How many of the goods the member 600 has in the cart (the stand-in's carts table). */
    private int inCart(int goods) {
        List<JSONObject> rows = Host.server.store().rows("carts", c -> c.getIntValue("member_id") == ME && c.getIntValue("goods_id") == goods);
        return rows.isEmpty() ? 0 : rows.get(0).getIntValue("num");
    }

    /** Taps the view of this id name in row pos of the list. */
    private void rowChild(String listName, int pos, String idName) {
        RecyclerView rv = list(listName);
        rv.scrollToPosition(pos);
        host.until(() -> rv.findViewHolderForAdapterPosition(pos) != null);
        int id = host.top().getResources().getIdentifier(idName, "id", host.top().getPackageName());
        rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(id).performClick();
        host.run(50);
    }

    private SuperTextView brandInfo() {
        return (SuperTextView) host.find("stv_brand_info");
    }

    /** Searches for the keyword from the search button (of the home tab or the goods list). */
    private void search(String button, String keyword) {
        host.tap(button);
        waitFor(SearchActivity.class);
        host.type("et_search", keyword);
        host.tap("tv_search");
        waitFor(GoodsListActivity.class);
    }

    /** Searches from the home tab and opens row pos of the results. */
    private void openGoods(String keyword, int pos) {
        search("tv_search", keyword);
        host.until(() -> data("recycler_view").size() > pos);
        row("recycler_view", pos);
        waitFor(GoodsDetailActivity.class);
    }

    /** Taps the view of this id name on the last shown dialog that is still up (the host looks at the latest one only). */
    private void dialogTap(String idName) {
        int id = host.top().getResources().getIdentifier(idName, "id", host.top().getPackageName());
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            View v = dialogs.get(i).isShowing() ? dialogs.get(i).findViewById(id) : null;
            if (v != null) {
                v.performClick();
                host.run(50);
                return;
            }
        }
        throw new AssertionError("no dialog shows " + idName);
    }

    private GoodsDetailBean shownGoods() {
        return ((GoodsDetailEntity) ((MultipleGoodsDetaiEntity<?>) data("recycler_view").get(0)).getT()).getGoods();
    }

    private List<JSONObject> favorites(int member, int goods) {
        return Host.server.store().rows("favorites", c -> c.getIntValue("member_id") == member && c.getIntValue("goods_id") == goods);
    }

    /** Logs the plain member in through the home tab's coupon button, and goes back to that tab (login shows the Me tab). */
    private void loginFromHome() {
        host.tap("iv_give_coupon");
        waitFor(LoginActivity.class);
        host.login(MOBILE, "123456");
        waitFor(MainActivity.class);
        tab(0);
    }

    private List<String> goodsIds() {
        List<String> ids = new ArrayList<>();
        for (Object o : data("recycler_view")) {
            ids.add(((GoodsListEntity) o).getGoods_id());
        }
        return ids;
    }
}
