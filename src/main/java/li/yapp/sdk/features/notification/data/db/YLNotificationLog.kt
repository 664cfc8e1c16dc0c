/*
 * Opens the SQLite database of shown notifications and creates its one notifications table, whose
 * rows get an autoincrement id. An upgrade drops the table and creates it again, so every stored
 * row is lost when DATABASE_VERSION rises. Both the creation and the drop use "if exists" guards,
 * so running either twice does not fail.
 */
package li.yapp.sdk.features.notification.data.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The notifications this device was shown: each row keeps the entry as JSON, its entry id and
 * when it was saved (ISO 8601).
 */
class YLNotificationLog(context: Context) :
    SQLiteOpenHelper(context.applicationContext, DATABASE_NAME, null, DATABASE_VERSION) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "create table if not exists notifications (" +
                "id integer primary key autoincrement, " +
                "entry text, " +
                "entry_id text, " +
                "updated_at text)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("drop table if exists notifications")
        onCreate(db)
    }

    companion object {
        const val DATABASE_NAME = "yl_notification_log.db"
        const val DATABASE_VERSION = 1
    }
}
