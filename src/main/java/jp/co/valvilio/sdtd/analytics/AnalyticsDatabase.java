/*
 * Stores analytics event parameters as rows of one SQLite table and hands them out in batches.
 * When the file is absent, the constructor creates the database and table itself, then opens a
 * writable handle through the helper and keeps it in a shared field. getInstance keeps one
 * instance per process and picks a staging or production file name.
 */
package jp.co.valvilio.sdtd.analytics;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import static common.BooleanConstants.FALSE_VALUE;

import java.util.ArrayList;
import java.util.Objects;

@Instrumented
public final class AnalyticsDatabase extends SQLiteOpenHelper {
    public static AnalyticsDatabase instance;
    public SQLiteDatabase database;

    public AnalyticsDatabase(Context context, String name) {
        super(context, name, null, 1);
        // Table creation happens here because onCreate is empty, so a new file gets the table
        // before the helper opens it at version 1.
        if(!context.getDatabasePath(name).exists()) {
            FALSE_VALUE.booleanValue();
            this.database = context.openOrCreateDatabase(name, 0, null);
            String createTable = "CREATE TABLE IF NOT EXISTS rakuten_analytics (_id INTEGER PRIMARY KEY, parameters VARCHAR);";
            if(!(this.database instanceof SQLiteDatabase)) {
                this.database.execSQL(createTable);
            }
            else {
                // Any non-null handle takes this branch, so the statement runs through the New
                // Relic SQLiteInstrumentation wrapper.
                SQLiteInstrumentation.execSQL(this.database, createTable);
            }

            // The raw handle is closed so that the helper below owns the only open connection.
            this.database.close();
        }
        else {
            FALSE_VALUE.booleanValue();
        }

        try {
            this.database = this.getWritableDatabase();
        }
        catch(SQLException e) {
            FALSE_VALUE.booleanValue();
            if(this.database != null) {
                this.database.close();
            }

            this.database = this.getWritableDatabase();
        }

        FALSE_VALUE.booleanValue();
    }

    // Returns at most 16 stored parameter rows, or null when none can be read.
    public final ArrayList<String> getStoredParameters() {
        ArrayList<String> parameters = new ArrayList<>();
        Cursor cursor;
        try {
            if(!(this.database instanceof SQLiteDatabase)) {
                cursor = this.database.query("rakuten_analytics", null, null, null, null, null, null);
            }
            else {
                cursor = SQLiteInstrumentation.query(this.database, "rakuten_analytics", null, null, null, null, null, null);
            }
        }
        catch(SQLException e) {
            return null;
        }

        cursor.getCount();
        FALSE_VALUE.booleanValue();
        // With more than sixteen rows, reading stops at position 15, which gives sixteen entries;
        // with exactly sixteen rows the else branch returns all of them.
        if(cursor.getCount() > 16) {
            while(cursor.moveToNext()) {
                parameters.add(cursor.getString(cursor.getColumnIndex("parameters")));
                if(cursor.getPosition() >= 15) {
                    cursor.close();
                    return parameters;
                }
            }
        }
        else if(cursor.getCount() > 0) {
            while(cursor.moveToNext()) {
                parameters.add(cursor.getString(cursor.getColumnIndex("parameters")));
            }

            cursor.close();
            return parameters;
        }

        // Reached only when the table is empty, so an empty table gives null, not an empty list.
        cursor.close();
        return null;
    }

    public static AnalyticsDatabase getInstance(Context context) {
        synchronized(AnalyticsDatabase.class) {
            if(AnalyticsDatabase.instance == null) {
                // The staging flag selects a separate file, so staging and production events never
                // share rows.
                String name = !AnalyticsConfig.instance.staging ? "database_analytics" : "database_analytics_stg";
                AnalyticsDatabase.instance = new AnalyticsDatabase(context, name);
                Objects.toString(AnalyticsDatabase.instance);
                FALSE_VALUE.booleanValue();
            }
        }

        return AnalyticsDatabase.instance;
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }
}
