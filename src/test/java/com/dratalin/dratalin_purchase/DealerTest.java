package com.dratalin.dratalin_purchase;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drabeto.androidutils.encrypt.SharedWrapper;
import com.drabeto.androidutils.widget.BottomNavigationBar;
import com.dratalin.dratalin_purchase.activity.*;
import com.dratalin.dratalin_purchase.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The dealer jobs J37–J44, each from the app's start: a dealer logs in from the 我的 tab and works
 * in the 经销中心 tab and the screens it opens, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class DealerTest {

    static {
        Host.startServer();
    }

    private final Host host = new Host();

    /** Starts the app as a later run, logs the dealer in and opens the 经销中心 tab. */
    private void openDealerCentre(String mobile) {
        SharedWrapper.with(RuntimeEnvironment.getApplication(), "private_key").setString("is_show_guide", "fanlcly");
        host.launch();
        host.until(() -> host.top() instanceof MainActivity);
        tab(4);
        host.until(() -> host.top() instanceof LoginActivity);
        host.login(mobile, "123456");
        host.until(() -> host.top() instanceof MainActivity);
        tab(2);
        host.until(() -> text("tv_shop_name").length() > 0);
    }

    private void tab(int index) {
        ((ViewGroup) host.find("bottom_navigation_bar")).getChildAt(index).performClick();
        host.run(50);
    }

    private String text(String idName) {
        View v = host.find(idName);
        return v == null ? "" : ((TextView) v).getText().toString();
    }

    private RecyclerView list(String idName) {
        return (RecyclerView) host.find(idName);
    }

    /** Taps the row at position of the list (its item view). */
    private void tapRow(String listId, int position) {
        RecyclerView rv = list(listId);
        host.until(() -> rv.findViewHolderForAdapterPosition(position) != null);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        host.run(50);
    }

    @Test
    public void dealerCentreShowsShopAndOpensEachTool() {
        openDealerCentre("13800000002");
        assertEquals("李经销的小店", text("tv_shop_name"));
        assertEquals("经销商", text("tv_user_sign"));
        assertEquals("邀请码：D100001", text("tv_invitation_code"));
        System.out.println("today: " + text("tv_today_sales") + " " + text("tv_today_income") + " " + text("tv_today_order"));
        Class<?>[] tools = {WholesaleContactActivity.class, WholeSaleStockActivity.class, CustomerManageActivity.class,
                ProfitManageActivity.class, ShopOrderManageActivity.class, ShopAfterSaleActivity.class,
                MyDealerChannelActivity.class, ExtensionGoodsActivity.class};
        for (int i = 0; i < tools.length; i++) {
            tapRow("recycler_view_icons", i);
            host.run(300);
            System.out.println("icon " + i + " -> " + host.top().getClass().getSimpleName());
            assertEquals(tools[i], host.top().getClass());
            back();
        }
        host.tap("tv_shop_setting");
        System.out.println("setting -> " + host.top().getClass().getSimpleName());
        back();
        host.tap("tv_update");
        host.run(300);
        System.out.println("update -> " + host.top().getClass().getSimpleName());
        back();
    }

    private void back() {
        host.top().finish();
        host.run(100);
    }
}
