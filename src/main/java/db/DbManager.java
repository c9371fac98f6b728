package db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import LanmeNia.RequestInfo;

/**
 * The activation reporter's database: table fail_request keeps the reports that could not be sent
 * (failRetryStatus 1) until a resend succeeds (status 2). Rows are keyed by the request id.
 */
public final class DbManager {
    private static DbManager instance;
    private final SQLiteDatabase database;

    private DbManager(Context context) {
        database = new SQLiteOpenHelper(context, "agg_analysis.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE fail_request (id TEXT PRIMARY KEY, activeType TEXT, activeFrom TEXT,"
                        + " time INTEGER, timePeriod TEXT, failRetryStatus INTEGER, forceDeviceInfo INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
    }

    public static synchronized DbManager getInstance(Context context) {
        if (instance == null) {
            instance = new DbManager(context.getApplicationContext());
        }
        return instance;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    /**
     * Stores the request, replacing the row with the same id.
     */
    public void saveRequest(RequestInfo info) {
        ContentValues values = new ContentValues();
        values.put("id", info.requestId);
        values.put("activeType", info.activeType);
        values.put("activeFrom", info.activeFrom);
        values.put("time", info.time);
        values.put("timePeriod", info.timePeriod);
        values.put("failRetryStatus", info.failRetryStatus);
        values.put("forceDeviceInfo", info.forceDeviceInfo ? 1 : 0);
        database.insertWithOnConflict("fail_request", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
