/*
 * Stores TokenData records in one SQLite table and serves them through the TokenCache interface.
 * Every public method is synchronized on the instance and gets the database from one process-wide
 * helper. Each one works inside a transaction, logs and swallows any exception, and closes the
 * helper in finally, so callers never see a database error. Writes pass through
 * createContentValuesFromToken and reads through createTokenDataFromRow, which keeps the column
 * mapping in one place. Because tokenId is declared UNIQUE ON CONFLICT REPLACE, setToken acts as
 * an insert-or-replace keyed by tokenId.
 */
package jp.co.valvilio.sdtd.user.tokendb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import app.login.LoginLogger;

import java.util.ArrayList;
import java.util.List;

@Instrumented
/* package */ class TokenCacheDb implements TokenCache {

    private static final String LOG_TAG = "TokenCacheDb";

    private static final String COLUMN_ID = "_id";
    private static final String COLUMN_TOKENID = "tokenId";
    private static final String COLUMN_TOKEN = "token";
    private static final String COLUMN_TOKENDATA = "tokenData";
    private static final String COLUMN_VALIDUNTIL = "validUntil";

    /**
     * Used both as the table name and, through the helper constructor, as the database file name.
     */
    private static final String TOKENCACHE_TABLE = "user__tokencache";
    /**
     * Handed to SQLiteOpenHelper; when it exceeds the version stored in the file, the helper calls
     * onUpgrade instead of onCreate.
     */
    private static final int TOKENCACHE_DB_VERSION = 1;

    private final SQLiteOpenHelper mDbHelper;

    /**
     * Every instance gets the same helper from getInstance, so all instances share one database
     * file.
     */
    public TokenCacheDb(Context context){
        this.mDbHelper = TokenCacheSQLiteOpenHelper.getInstance(context);
    }

    /**
     * Only the four data columns are set; _id is left out so SQLite assigns it.
     */
    private ContentValues createContentValuesFromToken(TokenData tokenData){
        final ContentValues contentValues = new ContentValues();
        contentValues.put(COLUMN_TOKENID, tokenData.getTokenId());
        contentValues.put(COLUMN_TOKEN, tokenData.getToken());
        contentValues.put(COLUMN_TOKENDATA, tokenData.getTokenData());
        contentValues.put(COLUMN_VALIDUNTIL, Long.valueOf(tokenData.getValidUntil()));
        return contentValues;
    }

    /**
     * getColumnIndexOrThrow throws IllegalArgumentException when a column is absent from the
     * cursor, so the cursor must project all four data columns, as both query methods do.
     */
    private TokenData createTokenDataFromRow(Cursor tokenRow) throws IllegalArgumentException{
        final int tokenIdIndex = tokenRow.getColumnIndexOrThrow(COLUMN_TOKENID);
        final int tokenIndex = tokenRow.getColumnIndexOrThrow(COLUMN_TOKEN);
        final int tokenDataIndex = tokenRow.getColumnIndexOrThrow(COLUMN_TOKENDATA);
        final int validUntilIndex = tokenRow.getColumnIndexOrThrow(COLUMN_VALIDUNTIL);
        return new TokenData(tokenRow.getString(tokenIdIndex), tokenRow.getString(tokenIndex),
                tokenRow.getString(tokenDataIndex), tokenRow.getLong(validUntilIndex));
    }

    @Override
    public synchronized void setToken(TokenData tokenData) {
        SQLiteDatabase database = null;
        try {
            database = mDbHelper.getWritableDatabase();
            database.beginTransaction();
            SQLiteInstrumentation.insert(database, TOKENCACHE_TABLE, null, createContentValuesFromToken(tokenData));
            // Marks the transaction for commit only after the insert returned; if anything threw
            // first, endTransaction rolls it back.
            database.setTransactionSuccessful();
        } catch (Exception ex) {
            LoginLogger.logError(LOG_TAG, "Failed to save cache token: " + ex.getMessage(), ex);
        } finally {
            // database stays null only when opening it threw, and then there is no transaction to
            // end.
            if (database != null){
                database.endTransaction();
                // Closing the shared helper releases the connection; the next call opens it again.
                mDbHelper.close();
            }
        }
    }

    @Override
    public synchronized List<TokenData> getAllTokens(){
        final List<TokenData> tokenDataList = new ArrayList<>();
        Cursor cursor = null;
        SQLiteDatabase database = null;
        try {
            database = mDbHelper.getReadableDatabase();
            // This transaction is never marked successful; since nothing is written, ending it
            // leaves the data unchanged.
            database.beginTransaction();
            cursor = SQLiteInstrumentation.query(database, TOKENCACHE_TABLE,
                                                    new String[] { COLUMN_TOKENID, COLUMN_TOKEN, COLUMN_TOKENDATA, COLUMN_VALIDUNTIL },
                                                    null, new String[]{}, null, null, null, null);
            while (cursor.moveToNext()){
                tokenDataList.add(createTokenDataFromRow(cursor));
            }
        } catch (Exception ex) {
            LoginLogger.logError(LOG_TAG, "Failed to read all cached tokens: " + ex.getMessage(), ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (database != null){
                database.endTransaction();
                mDbHelper.close();
            }
        }
        return tokenDataList;
    }

    @Override
    public synchronized TokenData getToken(String tokenId) {
        TokenData tokenResult = null;
        Cursor cursor = null;
        SQLiteDatabase database = null;
        try {
            database = mDbHelper.getReadableDatabase();
            database.beginTransaction();

            final String whereStatement = COLUMN_TOKENID + " = ?";
            // The limit "1" caps the cursor at one row, which matches the uniqueness of tokenId.
            cursor = SQLiteInstrumentation.query(database, TOKENCACHE_TABLE,
                                                    new String[] { COLUMN_TOKENID, COLUMN_TOKEN, COLUMN_TOKENDATA, COLUMN_VALIDUNTIL },
                                                    whereStatement, new String[]{ tokenId }, null, null, null, "1");
            if (cursor.moveToFirst()){
                tokenResult = createTokenDataFromRow(cursor);
            }
        } catch (Exception ex) {
            LoginLogger.logError(LOG_TAG, "Failed to read cached token: " + ex.getMessage(), ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (database != null){
                database.endTransaction();
                mDbHelper.close();
            }
        }
        return tokenResult;
    }

    @Override
    public synchronized void removeToken(String tokenId) {
        SQLiteDatabase database = null;
        try {
            database = mDbHelper.getWritableDatabase();
            database.beginTransaction();
            final String whereStatement = COLUMN_TOKENID + " = ?";
            SQLiteInstrumentation.delete(database, TOKENCACHE_TABLE, whereStatement, new String[]{ tokenId });
            database.setTransactionSuccessful();
        } catch (Exception ex) {
            LoginLogger.logError(LOG_TAG, "Failed to delete cached token: " + ex.getMessage(), ex);
        } finally {
            if (database != null){
                database.endTransaction();
                mDbHelper.close();
            }
        }
    }

    @Override
    public synchronized void clearCache() {
        SQLiteDatabase database = null;
        try {
            database = mDbHelper.getWritableDatabase();
            database.beginTransaction();
            SQLiteInstrumentation.delete(database, TOKENCACHE_TABLE, null, new String[]{});
            database.setTransactionSuccessful();
        } catch (Exception ex) {
            LoginLogger.logError(LOG_TAG, "Failed to delete all cached token: " + ex.getMessage(), ex);
        } finally {
            if (database != null){
                database.endTransaction();
                mDbHelper.close();
            }
        }
    }

    /**
     * Creates the schema on first open and is shared as a lazily built singleton.
     */
    @Instrumented
    public static final class TokenCacheSQLiteOpenHelper extends SQLiteOpenHelper {
        private TokenCacheSQLiteOpenHelper(Context context) {
            super(context, TOKENCACHE_TABLE, null, TOKENCACHE_DB_VERSION);
        }

        @Override
        public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {}

        @Override
        public void onCreate(SQLiteDatabase database) {
            database.beginTransaction();
            try {
                // UNIQUE ON CONFLICT REPLACE on tokenId is what lets setToken overwrite an
                // existing entry with a plain insert.
                SQLiteInstrumentation.execSQL(database,
                        "CREATE TABLE IF NOT EXISTS " + TOKENCACHE_TABLE +
                                " (" + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                                COLUMN_TOKENID + " TEXT UNIQUE ON CONFLICT REPLACE, " +
                                COLUMN_TOKEN + " TEXT, " +
                                COLUMN_TOKENDATA + " TEXT, " +
                                COLUMN_VALIDUNTIL + " BIGINT);");
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }

        static TokenCacheSQLiteOpenHelper sInstance = null;

        /**
         * Synchronized so that concurrent first calls create only one helper; the context of the
         * first caller is kept and later contexts are ignored.
         */
        public static synchronized TokenCacheSQLiteOpenHelper getInstance(Context context){
            if (sInstance == null) {
                sInstance = new TokenCacheSQLiteOpenHelper(context);
            }
            return sInstance;
        }
    }
}
