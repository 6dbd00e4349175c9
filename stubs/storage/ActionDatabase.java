// Stands in for the embedded GDT Action SDK's action database: the "actions" table that ActionReporter reads and
// writes. It keeps no attributes.
package storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public final class ActionDatabase extends SQLiteOpenHelper {
    public static volatile ActionDatabase instance;

    public ActionDatabase(Context context) {
        super(context, "gdt_action.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE actions (id INTEGER PRIMARY KEY AUTOINCREMENT, session_id TEXT, unique_id TEXT,"
                + " action_log_id INTEGER, action_type TEXT, action_time INTEGER, revised_action_time INTEGER,"
                + " action_param TEXT, status INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }

    /** Closes the cursor and ends an open transaction; the shared connection stays open. */
    public void close(SQLiteDatabase db, Cursor cursor, boolean endTransaction) {
        if (cursor != null) {
            cursor.close();
        }
        if (endTransaction && db != null && db.inTransaction()) {
            db.endTransaction();
        }
    }

    public ArrayList<ActionAttribute> getAttributes() {
        return new ArrayList<>();
    }

    public static ContentValues toContentValues(ActionRecord action) {
        ContentValues values = new ContentValues();
        values.put("session_id", action.sessionId);
        values.put("unique_id", action.uniqueId);
        values.put("action_log_id", action.actionLogId);
        values.put("action_type", action.actionType);
        values.put("action_time", action.actionTime);
        values.put("revised_action_time", action.revisedActionTime);
        values.put("action_param", action.actionParams == null ? null : action.actionParams.toString());
        values.put("status", action.status);
        return values;
    }
}
