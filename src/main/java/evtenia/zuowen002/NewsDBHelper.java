package evtenia.zuowen002;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's database: Newsdffdfg holds the saved compositions (DetailNews) and the saved audio
 * entries (DetailTingshu); history holds the audio entries played.
 */
public class NewsDBHelper extends SQLiteOpenHelper {
    public NewsDBHelper(Context context) {
        super(context, "zuowen002.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table Newsdffdfg(id integer primary key autoincrement, biaoti text, fenlei text, zishu text,"
                + " Zuowsfdsazs text, nianji text, threefenlei text, tupian text, content text, yinpin text, position text)");
        db.execSQL("create table history(id integer primary key autoincrement, threefenlei text, tupian text,"
                + " content text, yinpin text, position text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
