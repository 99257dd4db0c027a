package com.dratalin.dratalin_purchase;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command (README): starts the stand-in server and the app under Robolectric from the
 * manifest's launcher, runs it as a device would, taps the views named in -Dtap=id,id,... (or
 * "swipe:id", "id#n", "login:account" for a seed account's password login) in order, prints each
 * screen's class and draws each screen reached to target/screens/.
 * Not a test: surefire runs it only when asked for with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    static {
        Host.startServer();
    }

    @Test
    public void start() throws Exception {
        File dir = new File("target/screens");
        Host host = new Host();
        int shot = 0;
        Activity last = host.launch();
        host.screenshot(dir, String.format("%02d-%s", shot++, last.getClass().getSimpleName()));
        String taps = System.getProperty("tap", "");
        String[] actions = taps.isEmpty() ? new String[0] : taps.split(",");
        int next = 0;
        // lets each screen settle (network answers, delayed messages) before drawing it or tapping
        while (true) {
            host.run(3000);
            if (host.top() != last) {
                last = host.top();
                host.screenshot(dir, String.format("%02d-%s", shot++, last.getClass().getSimpleName()));
                continue;
            }
            if (next >= actions.length) {
                break;
            }
            if (actions[next].trim().startsWith("login:")) {
                host.login(actions[next].trim().substring(6), "123456");
            } else {
                host.tap(actions[next].trim());
            }
            host.run(1500);
            last = host.top();
            host.screenshot(dir, String.format("%02d-%s-after-%s", shot++, last.getClass().getSimpleName(),
                    actions[next].trim().replace(':', '-')));
            next++;
        }
        System.out.println("[host] last screen: " + host.top().getClass().getName() + "; screens in " + dir.getAbsolutePath());
    }
}
