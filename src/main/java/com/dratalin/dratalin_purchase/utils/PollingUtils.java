/*
 * Schedules and cancels a repeating AlarmManager alarm that starts the given service with the
 * given action. Stopping works because stopPollingService rebuilds a PendingIntent that matches
 * the one used to start it. Both use the same class, action and request code 0, so the system
 * treats them as the same pending intent.
 */
package com.dratalin.dratalin_purchase.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

public class PollingUtils {
    /**
     * clzz      service
     */
    public static void startPollingService(Context context, int seconds, Class clzz, String action) {
        //获取AlarmManager系统服务
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Intent intent = new Intent(context, clzz);
        intent.setAction(action);
        // FLAG_UPDATE_CURRENT reuses a matching PendingIntent, so a second start replaces the
        // earlier alarm instead of adding another.
        PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent,
                                                               PendingIntent.FLAG_UPDATE_CURRENT);

        //触发服务的起始时间
        long triggerAtTime = SystemClock.elapsedRealtime();

        //间隔n秒
        int interval = seconds * 1000;

        // ELAPSED_REALTIME counts from boot and does not wake the device; the first trigger is
        // now.
        manager.setRepeating(AlarmManager.ELAPSED_REALTIME, triggerAtTime, interval,
                             pendingIntent);
    }

    public static void stopPollingService(Context context, Class clzz, String action) {
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Intent intent = new Intent(context, clzz);
        intent.setAction(action);
        PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent,
                                                               PendingIntent.FLAG_UPDATE_CURRENT);

        // Cancels only an alarm whose PendingIntent equals the one rebuilt above, so class and
        // action must match those passed to startPollingService.
        manager.cancel(pendingIntent);
    }
}
