/*
 * Shows the launch logo for STARTING_UP_TIME milliseconds, then opens either the main screen or
 * the guide depending on a flag in shared storage, and closes itself. A delayed message to a
 * handler does the timing. onDestroy removes that message, so leaving early stops the jump.
 */
package com.dratalin.dratalin_purchase.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;

import com.drabeto.androidutils.encrypt.SharedWrapper;
import com.drabeto.rxmvp.mvp.XBaseActivity;
import com.dratalin.dratalin_purchase.R;

import java.lang.ref.WeakReference;

/**
 * @Description 启动页
 */
public class SplashActivity extends XBaseActivity {
    @BindView(R.id.iv_start_logo)
    ImageView ivStartLogo;

    /**
     * Delay in milliseconds before leaving the splash screen.
     */
    public static final int STARTING_UP_TIME = 2000;

    private Handler mHandler;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Created on the main thread in initData, so it handles messages on the main looper even
        // though the message is sent from another thread.
        mHandler = new SplashHandler(this);
        new Thread(() -> mHandler.sendEmptyMessageDelayed(1, STARTING_UP_TIME)).start();
    }

    private class SplashHandler extends Handler {
        private final WeakReference<SplashActivity> weakReference;

        public SplashHandler(SplashActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            SplashActivity activity = weakReference.get();
            if (msg.what == 1) {
                // Only the exact stored value "fanlcly" opens the main screen; any other value,
                // including the default when the key is absent, opens the guide.
                String splashNavigation = SharedWrapper.with(mActivity, "private_key").getString("is_show_guide", "");
                if (TextUtils.equals(splashNavigation, "fanlcly")) {
                    Intent intent = new Intent(mActivity, MainActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(mActivity, GuideActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        }
    }


    @Override
    protected void onDestroy() {
        if (mHandler != null) {
            // Removing the pending message keeps navigation from firing after the screen is gone.
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public Object newP() {
        return null;
    }
}
