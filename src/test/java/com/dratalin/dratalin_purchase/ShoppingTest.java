package com.dratalin.dratalin_purchase;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;

import com.drabeto.androidutils.encrypt.SharedWrapper;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.dratalin.dratalin_purchase.activity.BrandDetailActivity;
import com.dratalin.dratalin_purchase.activity.FactoryDetailActivity;
import com.dratalin.dratalin_purchase.activity.FullReturnActivity;
import com.dratalin.dratalin_purchase.activity.GoodsDetailActivity;
import com.dratalin.dratalin_purchase.activity.GoodsListActivity;
import com.dratalin.dratalin_purchase.activity.LoginActivity;
import com.dratalin.dratalin_purchase.activity.MainActivity;
import com.dratalin.dratalin_purchase.activity.MicroneExcellentActivity;
import com.dratalin.dratalin_purchase.activity.SearchActivity;
import com.dratalin.dratalin_purchase.entity.GoodsListEntity;
import com.dratalin.dratalin_purchase.entity.TopBrandClassityEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * J11-J18, the shopping jobs, from the app's start against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ShoppingTest {

    static {
        Host.startServer();
    }

    private final Host host = new Host();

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

    @Test
    public void j11HomeShowsBannerIconsFlashSaleAndHotGoodsAndOpensTheirTargets() throws Exception {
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
        // hot goods and flash-sale goods open their detail
        row("recycer_view_recommend_goods", 1);
        waitFor(GoodsDetailActivity.class);
        assertEquals("1", host.top().getIntent().getStringExtra("id"));
        back();
        // the icons ask a guest to log in, then open their screens
        row("recycer_view_icons", 2);
        waitFor(LoginActivity.class);
        host.login("13800000001", "123456");
        waitFor(MainActivity.class);
        row("recycer_view_icons", 2);
        waitFor(FullReturnActivity.class);
        back();
        row("recycer_view_icons", 4);
        waitFor(MicroneExcellentActivity.class);
    }

    /** The banner's page view of this position (pages are added in order). */
    private View bannerPage(int position) {
        ViewPager pager = firstOf((ViewGroup) host.find("banner"), ViewPager.class);
        host.until(() -> pager.getChildCount() > position);
        return pager.getChildAt(position);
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

    @Test
    public void j12CategoriesOpenGoodsListsBrandsAndFactories() {
        start();
        tab(1);
        host.until(() -> data("recycer_view_one_level").size() == 7);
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
        row("recycer_view_brand", 1);
        waitFor(BrandDetailActivity.class);
        assertEquals("1", host.top().getIntent().getStringExtra("id"));
        back();
        // the top factories
        row("recycer_view_one_level", 6);
        host.until(() -> data("recycer_view_two_level").size() == 1 && data("recycer_view_brand").isEmpty());
        nestedRow("recycer_view_two_level", 0, "recycer_view_sub_level", 1);
        waitFor(FactoryDetailActivity.class);
        host.until(() -> data("recycler_view").size() == 4);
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
        RecyclerView inner = rv.findViewHolderForAdapterPosition(outer).itemView.findViewById(id);
        host.until(() -> inner.findViewHolderForAdapterPosition(pos) != null);
        inner.findViewHolderForAdapterPosition(pos).itemView.performClick();
        host.run(50);
    }

    @Test
    public void j13SearchWithHistoryThenSortFilterAndAddToCart() {
        start();
        host.tap("tv_search");
        waitFor(SearchActivity.class);
        host.type("et_search", "坚果");
        host.tap("tv_search");
        waitFor(GoodsListActivity.class);
        host.until(() -> data("recycler_view").size() == 2);
        // the history keeps the search: back on the search page its chip searches again
        back();
        host.tap("tv_search");
        waitFor(SearchActivity.class);
        assertEquals(Arrays.asList("坚果"), data("recycer_view"));
        row("recycer_view", 0);
        waitFor(GoodsListActivity.class);
        host.until(() -> data("recycler_view").size() == 2);

        // sales sort: descending, then ascending on a second tap
        row("head_sort", 1);
        host.until(() -> goodsIds().equals(Arrays.asList("5", "600")));
        row("head_sort", 1);
        host.until(() -> goodsIds().equals(Arrays.asList("600", "5")));

        // price filter: a lower bound above the upper one is refused, a lower bound alone filters
        row("head_sort", 3);
        host.type("et_from", "200");
        host.type("et_to", "100");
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
        host.login("13800000001", "123456");
        waitFor(GoodsListActivity.class);
        rowChild("recycler_view", 0, "iv_cart");
        host.until(() -> !cartRows(1, 600).isEmpty());
        assertEquals(1, cartRows(1, 600).get(0).getIntValue("num"));
    }

    private List<JSONObject> cartRows(int member, int goods) {
        return Host.server.store().rows("carts", c -> c.getIntValue("member_id") == member && c.getIntValue("goods_id") == goods);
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

    private List<String> goodsIds() {
        List<String> ids = new ArrayList<>();
        for (Object o : data("recycler_view")) {
            ids.add(((GoodsListEntity) o).getGoods_id());
        }
        return ids;
    }
}
