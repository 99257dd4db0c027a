package com.dratalin.dratalin_purchase;

import com.drabeto.androidutils.widget.BottomNavigationBar;
import com.dratalin.dratalin_purchase.activity.ChooseRegimentalCommanderActivity;
import com.dratalin.dratalin_purchase.activity.CollectDetailActivity;
import com.dratalin.dratalin_purchase.activity.GroupCollectionActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The rules the group purchases rest on, through GroupBuyTest's way into the app: joining only a
 * running collective purchase with stock, the count the server checks, a keyword no station has.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupBuyRulesTest {

    static {
        Host.startServer();
    }

    private final GroupBuyTest app = new GroupBuyTest();
    private final Host host = app.host;

    @After
    public void close() {
        host.close();
    }

    @Test
    public void joinNeedsARunningPurchaseWithStockAndACount() {
        app.openGroupPurchase();
        // sold out: the button says so and opens nothing
        app.item("recycler_view", 0).performClick();
        host.until(() -> host.top() instanceof CollectDetailActivity && "已抢完".equals(app.text("tv_attend")));
        app.tap("ll_attend_layout");
        assertNull(app.shown("tv_ok"));
        app.back(GroupCollectionActivity.class);
        // ended
        app.item("recycler_view", 3).performClick();
        host.until(() -> host.top() instanceof CollectDetailActivity && "活动已结束".equals(app.text("tv_attend")));
        app.back(GroupCollectionActivity.class);
        // running, but no count given: the server asks for one and the dialog stays
        app.item("recycler_view", 2).performClick();
        host.until(() -> host.top() instanceof CollectDetailActivity && "立即参与拼团集采".equals(app.text("tv_attend")));
        app.tap("ll_attend_layout");
        app.tap("tv_ok");
        app.untilToast("请选择购买数量");
        assertTrue(host.top() instanceof CollectDetailActivity);
        assertEquals("", app.text("et_count"));
    }

    @Test
    public void keywordNoStationHasListsNothing() {
        app.freshStationAndCart();
        app.openGroupPurchase();
        ((BottomNavigationBar) host.find("bottom_navigation_bar")).getChildAt(1).performClick();
        host.until(() -> host.top() instanceof ChooseRegimentalCommanderActivity && app.count("recycler_view") == 10);
        host.type("et_search", "不存在的小区");
        app.tap("tv_search");
        host.until(() -> app.count("recycler_view") == 0);
        assertTrue(host.top() instanceof ChooseRegimentalCommanderActivity);
    }
}
