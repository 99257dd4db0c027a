package com.dratalin.dratalin_purchase;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.drabeto.rxmvp.net.HttpClient;
import com.dratalin.dratalin_purchase.config.UrlConfig;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part under Robolectric, shared by the start command and the tests: starts the stand-in
 * server (once per JVM) and points the app at it, launches the manifest's launcher activity, runs the
 * main looper with the clock as a device would, starts each activity the app asks for, hands results
 * back, finishes what the app finishes, taps views by id name and draws screens to PNG.
 */
public class Host {

    static StubServer server;
    /** The stand-in's tables as read from its data files: each Host (each test) starts from them. */
    static String seed;

    /** One started activity, with who started it for which request code. */
    static class Entry {
        final ActivityController<? extends Activity> controller;
        final Entry parent;
        final int requestCode;

        Entry(ActivityController<? extends Activity> controller, Entry parent, int requestCode) {
            this.controller = controller;
            this.parent = parent;
            this.requestCode = requestCode;
        }
    }

    final List<Entry> stack = new ArrayList<>();
    /** The screens outside the app the app opened, as printed ("action data"). */
    final List<String> outside = new ArrayList<>();

    /** Starts the stand-in server on this machine, on the port of the app's setting "api.base.url". */
    static synchronized void startServer() {
        if (server == null) {
            String url = System.getProperty("api.base.url", "http://127.0.0.1:18765/");
            server = StubServer.start(java.net.URI.create(url).getPort());
            seed = JSON.toJSONString(server.store().data, SerializerFeature.WriteMapNullValue);
        }
    }

    public Host() {
        if (server != null) {
            server.store().data.clear();
            server.store().data.putAll(JSON.parseObject(seed, Feature.OrderedField));
            server.down = false;
        }
        // ButterKnife ignores taps until a message on the main looper enables them again; a test
        // that ended right after a tap leaves them off, and its message went with its looper
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Launches the app as the launcher does. */
    public Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        start(intent, null, -1);
        run(100);
        return top();
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent, Entry parent, int requestCode) {
        // the permission prompt comes here too: Robolectric lets Activity.requestPermissions start it
        if (intent.getComponent() == null) {
            outside(intent.getAction() + " " + intent.getData(), parent == null ? null
                    : () -> shadowOf(parent.controller.get()).receiveResult(intent, Activity.RESULT_CANCELED, null));
            return;
        }
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (!stack.isEmpty()) {
                Activity below = top();
                ActivityController<? extends Activity> c = stack.get(stack.size() - 1).controller;
                if (!below.isFinishing()) {
                    c.pause();
                }
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
            if (parent != null) {
                shadowOf(controller.get()).setCallingActivity(parent.controller.get().getComponentName());
            }
            controller.setup();
            stack.add(new Entry(controller, parent, requestCode));
            System.out.println("[host] screen: " + cls.getName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A screen outside the app (dialer, system picker, permission prompt) over the top one: printed,
     * and the user backs out of it, so a caller waiting for its answer gets it cancelled.
     */
    private void outside(String what, Runnable cancelled) {
        System.out.println("[host] outside: " + what);
        outside.add(what);
        ActivityController<? extends Activity> c = stack.get(stack.size() - 1).controller;
        boolean shown = !c.get().isFinishing();
        if (shown) {
            c.pause();
        }
        if (cancelled != null) {
            cancelled.run();
        }
        if (shown) {
            c.resume();
        }
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    /** Lets ms of device time pass (real time too, for the network threads), doing the host's part. */
    public void run(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            step();
        } while (System.currentTimeMillis() < end);
    }

    /** Runs until the condition holds, or fails after 30 s. */
    public void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out on " + top());
            }
            step();
        }
    }

    private void step() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        // every start, from an activity or the application, for a result or not, is queued in one
        // place, which each activity's shadow reads
        ShadowActivity.IntentForResult next = stack.isEmpty() ? null : shadowOf(top()).getNextStartedActivityForResult();
        if (next != null) {
            Entry parent = next.requestCode >= 0 && !stack.isEmpty() ? stack.get(stack.size() - 1) : null;
            start(next.intent, parent, next.requestCode);
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry e = stack.get(i);
            if (e.controller.get().isFinishing()) {
                stack.remove(i);
                boolean wasTop = i == stack.size();
                e.controller.pause().stop().destroy();
                if (e.parent != null && stack.contains(e.parent) && e.requestCode >= 0) {
                    ShadowActivity shadow = shadowOf(e.controller.get());
                    shadowOf(e.parent.controller.get()).receiveResult(
                            new Intent(e.controller.getIntent()), shadow.getResultCode(), shadow.getResultIntent());
                }
                if (wasTop && !stack.isEmpty()) {
                    stack.get(stack.size() - 1).controller.resume();
                    System.out.println("[host] back to: " + top().getClass().getName());
                }
            }
        }
    }

    /**
     * Ends every activity still open (so none stays registered with the app's event bus), then waits
     * for the app's calls under way, those just handed to a thread too: their threads write the app's
     * preferences (request time, tokens), and a write that Robolectric's reset at the test's end cuts
     * in two leaves the next writer, whichever thread, waiting for it for ever.
     */
    public void close() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i).controller;
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        stack.clear();
        run(50);
        until(() -> calls().runningCallsCount() == 0);
    }

    /** The app's OkHttp dispatcher (HttpClient keeps the one client, which each Retrofit of it calls through). */
    static Dispatcher calls() {
        return ((OkHttpClient) HttpClient.getInstance().getRetrofit(UrlConfig.BASE_URL).callFactory()).dispatcher();
    }

    /** Types into the text field with this id name. */
    public void type(String idName, String text) {
        ((android.widget.TextView) find(idName)).setText(text);
    }

    /**
     * Logs in on the shown LoginActivity as a user does in password mode: switches the mode, types
     * the account, the password and the captcha the server issued, taps login and waits for the page
     * to close.
     */
    public void login(String account, String password) {
        Activity login = top();
        tap("tv_login_mode");
        until(() -> server.store().codes.containsKey("captcha:member_login"));
        type("et_account", account);
        type("et_password", password);
        type("et_img_code", server.store().codes.get("captcha:member_login"));
        tap("tv_login");
        until(() -> !stack.isEmpty() && top() != login);
    }

    /** The view with this id name on the shown dialog, else on the top screen; null if none. */
    public View find(String idName) {
        Activity activity = top();
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            View v = dialog.getWindow().getDecorView().findViewById(id);
            if (v != null) {
                return v;
            }
        }
        return activity.getWindow().getDecorView().findViewById(id);
    }

    /**
     * Taps the view with this id name ("name#n": its row n if a list, else its n-th child, as a tab of a
     * bar), or pages a pager / list on with "swipe:name".
     */
    public void tap(String action) {
        boolean swipe = action.startsWith("swipe:");
        String name = swipe ? action.substring(6) : action;
        View v = find(name.replaceAll("#.*", ""));
        if (v == null) {
            throw new AssertionError("no view " + name + " on " + top());
        }
        if (name.contains("#")) {
            v = child(v, Integer.parseInt(name.substring(name.indexOf('#') + 1)));
        }
        if (!seen(v)) {
            throw new AssertionError("view " + name + " is not shown on " + top());
        }
        if (swipe) {
            swipe(v);
        } else {
            v.performClick();
        }
        run(50);
    }

    private View child(View v, int n) {
        if (v instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) v;
            list.scrollToPosition(n);
            until(() -> list.findViewHolderForAdapterPosition(n) != null);
            return list.findViewHolderForAdapterPosition(n).itemView;
        }
        return ((ViewGroup) v).getChildAt(n);
    }

    /** Whether a user sees the view: it and its ancestors shown, each on the shown page of its pager. */
    static boolean seen(View v) {
        for (View c = v; c.getParent() instanceof View; c = (View) c.getParent()) {
            View p = (View) c.getParent();
            if (p instanceof ViewPager && (c.getRight() <= p.getScrollX() || c.getLeft() >= p.getScrollX() + p.getWidth())) {
                return false;
            }
        }
        return v.isShown();
    }

    private void swipe(View v) {
        if (v instanceof ViewPager) {
            ViewPager pager = (ViewPager) v;
            pager.setCurrentItem(pager.getCurrentItem() + 1, false);
            return;
        }
        RecyclerView list = v instanceof RecyclerView ? (RecyclerView) v : firstList(v);
        if (list != null && list.getLayoutManager() instanceof LinearLayoutManager) {
            int first = ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
            list.smoothScrollToPosition(first + 1);
        }
    }

    private static RecyclerView firstList(View v) {
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                RecyclerView r = firstList(g.getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    /** Draws the top screen (and a shown dialog over it) into dir/name.png. */
    public File screenshot(File dir, String name) throws IOException {
        View root = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            dialog.getWindow().getDecorView().draw(canvas);
        }
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
