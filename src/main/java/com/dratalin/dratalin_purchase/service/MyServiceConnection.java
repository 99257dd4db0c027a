package com.dratalin.dratalin_purchase.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Connection MainActivity binds KeepConnectService with. The binding itself keeps the service
 * alive; nothing is called through the binder.
 */
public class MyServiceConnection implements ServiceConnection {

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
