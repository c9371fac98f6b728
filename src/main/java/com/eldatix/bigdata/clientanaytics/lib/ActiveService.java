/*
 * Sends activation reports on a background executor. It sends one new report for this start, then
 * one resend for each row of the fail_request table that is marked for retry. Each report is a
 * RequestInfo passed to ActivateRequester.activate with the application context. Retried rows keep
 * their stored id, type, source, time and period, and are flagged as remedies.
 */
package com.eldatix.bigdata.clientanaytics.lib;

import android.content.Context;
import android.database.Cursor;

import java.util.UUID;

import LanmeNia.ActivateRequester;
import LanmeNia.RequestInfo;
import LanmeNia.TaskExecutor;
import db.DbManager;

/**
 * Runs the activation reporter at start: sends this start's active report (activeType 1), then
 * sends again, as remedies carrying their first time, the reports kept in fail_request.
 */
public final class ActiveService {

    public static void start(Context context) {
        // The queued task keeps only the application context, not the caller's context, while it
        // waits and runs.
        final Context appContext = context.getApplicationContext();
        TaskExecutor.executor.execute(new Runnable() {
            @Override
            public void run() {
                RequestInfo info = new RequestInfo();
                info.requestId = UUID.randomUUID().toString();
                info.activeType = "1";
                info.time = System.currentTimeMillis();
                ActivateRequester.INSTANCE.activate(appContext, info);

                // Selects rows whose failRetryStatus is 1, oldest time first, so remedies go out
                // in the order they were first made. The fresh report above is sent before any of
                // them.
                Cursor cursor = DbManager.getInstance(appContext).getDatabase().query("fail_request", null,
                        "failRetryStatus = ?", new String[]{"1"}, null, null, "time");
                try {
                    while (cursor.moveToNext()) {
                        RequestInfo failed = new RequestInfo();
                        failed.requestId = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                        failed.activeType = cursor.getString(cursor.getColumnIndexOrThrow("activeType"));
                        failed.activeFrom = cursor.getString(cursor.getColumnIndexOrThrow("activeFrom"));
                        failed.time = cursor.getLong(cursor.getColumnIndexOrThrow("time"));
                        failed.timePeriod = cursor.getString(cursor.getColumnIndexOrThrow("timePeriod"));
                        // The flag is stored as an integer, and only 1 counts as true.
                        failed.forceDeviceInfo = cursor.getInt(cursor.getColumnIndexOrThrow("forceDeviceInfo")) == 1;
                        failed.failRetryStatus = 1;
                        failed.isRemedy = true;
                        ActivateRequester.INSTANCE.activate(appContext, failed);
                    }
                } finally {
                    // Closed in finally, so the cursor is released even if activate throws partway
                    // through the loop.
                    cursor.close();
                }
            }
        });
    }
}
