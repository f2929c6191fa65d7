package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;
import java.io.File;

/** Stand-in for B4A's SQL, on android.database.sqlite; values always go as parameters. */
public class SQL {
    private SQLiteDatabase db;

    /** With create False, only an existing database file opens. */
    public void Initialize(String dir, String name, boolean create) {
        db = SQLiteDatabase.openDatabase(new File(dir, name).getPath(), null,
                create ? SQLiteDatabase.CREATE_IF_NECESSARY : SQLiteDatabase.OPEN_READWRITE);
    }

    public void ExecNonQuery(String statement) {
        db.execSQL(statement);
    }

    public void ExecNonQuery2(String statement, List args) {
        db.execSQL(statement, args.getObject().toArray());
    }

    public void Close() {
        db.close();
    }

    /**
     * B4A's SQL also offers ExecQuery, ExecQuerySingleResult and transaction calls, which this
     * stub leaves out.
     */
    public Cursor ExecQuery2(String query, String[] args) {
        return db.rawQuery(query, args);
    }

    public static class CursorWrapper extends AbsObjectWrapper<Cursor> {
        public int getRowCount() {
            return getObject().getCount();
        }

        public void Close() {
            getObject().close();
        }
    }
}
