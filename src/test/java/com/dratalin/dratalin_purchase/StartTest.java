package com.dratalin.dratalin_purchase;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.widget.BottomNavigationBar;
import com.dratalin.dratalin_purchase.activity.GuideActivity;
import com.dratalin.dratalin_purchase.activity.LoginActivity;
import com.dratalin.dratalin_purchase.activity.MainActivity;
import com.dratalin.dratalin_purchase.activity.SplashActivity;
import com.dratalin.dratalin_purchase.entity.OnLevelEntity;
import com.dratalin.dratalin_purchase.event.BackHomeEvent;
import com.dratalin.dratalin_purchase.service.KeepConnectService;
import com.dratalin.dratalin_purchase.utils.EventBusHelper;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start. Splash, the guide on a first run, MainActivity's five tabs with what the stand-in
 * server holds, the login the last two tabs ask for, the bound service and BackHomeEvent; a later run
 * goes from Splash straight to Main.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    static {
        Host.startServer();
    }

    private final Host host = new Host();

    @After
    public void tearDown() {
        host.close();
    }

    private RecyclerView list(String idName) {
        return (RecyclerView) host.find(idName);
    }

    private void tab(int index) {
        BottomNavigationBar bar = (BottomNavigationBar) host.find("bottom_navigation_bar");
        bar.getChildAt(index).performClick();
        host.run(50);
    }

    @Test
    public void firstRunShowsGuideThenMainWithItsTabs() {
        assertTrue(host.launch() instanceof SplashActivity);
        host.until(() -> host.top() instanceof GuideActivity);
        host.tap("swipe:cb_test");
        host.tap("swipe:cb_test");
        host.until(() -> host.find("btn").getVisibility() == View.VISIBLE);
        host.tap("btn");
        host.until(() -> host.top() instanceof MainActivity);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().size() > 0);
        assertEquals(KeepConnectService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());

        // home: hot goods from the stand-in's catalogue
        host.until(() -> list("recycer_view_recommend_goods").getAdapter().getItemCount() > 0);
        // categories: the top level of the stand-in's categories
        tab(1);
        host.until(() -> list("recycer_view_one_level").getAdapter().getItemCount() > 0);
        List<String> shown = new ArrayList<>();
        for (Object level : ((BaseQuickAdapter<?, ?>) list("recycer_view_one_level").getAdapter()).getData()) {
            shown.add(((OnLevelEntity) level).getName());
        }
        for (JSONObject category : Host.server.store().rows("categories", c -> c.getIntValue("parent_id") == 0)) {
            assertTrue(shown.contains(category.getString("name")));
        }
        // cart asks a guest to log in; after login it opens
        tab(3);
        host.until(() -> host.top() instanceof LoginActivity);
        host.login("13800000001", "123456");
        host.until(() -> host.top() instanceof MainActivity);
        tab(3);
        assertEquals(3, ((BottomNavigationBar) host.find("bottom_navigation_bar")).getCurrentIndex());

        // BackHomeEvent switches the tab
        EventBusHelper.post(new BackHomeEvent(1, "commonType"));
        host.run(50);
        assertEquals(1, ((BottomNavigationBar) host.find("bottom_navigation_bar")).getCurrentIndex());
        assertEquals(5, ((ViewGroup) host.find("bottom_navigation_bar")).getChildCount());
    }

    @Test
    public void laterRunGoesFromSplashToMain() {
        host.launch();
        host.until(() -> host.top() instanceof GuideActivity);
        // the guide's button shows on its last page only
        host.tap("swipe:cb_test");
        host.tap("swipe:cb_test");
        host.until(() -> host.find("btn").isShown());
        host.tap("btn");
        host.until(() -> host.top() instanceof MainActivity);
        host.top().finish();
        host.run(50);

        Host again = new Host();
        assertTrue(again.launch() instanceof SplashActivity);
        again.until(() -> again.top() instanceof MainActivity);
        again.close();
    }
}
