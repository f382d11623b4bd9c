/*
 * Keeps Tingshu entries in two tables of the NewsDBHelper database: saved entries in Newsdffdfg
 * and played ones in history, each row holding threefenlei, tupian, content, yinpin and position.
 * Newsdffdfg is also the table DetailNews writes compositions to, and those rows leave these five
 * columns null. Every method opens the database, runs one statement and closes it. The find
 * methods rebuild Tingshu objects by column name, and the exists checks compare different sets of
 * columns in the two tables.
 */
package evtenia.zuowen002;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import evtenia.zuowen002.serializable.Tingshu;

public class DetailTingshu {
    private NewsDBHelper helper;

    public DetailTingshu(Context context){
        helper = new NewsDBHelper(context); //实例化数据库 NewsDBHelper 为sqlite类，用于创建数据库
        //getReadableDatabase()和getWritableDatabase()方法
        // 都可以获取一个用于操作数据库的SQLiteDatabase实例，
        // 但getReadableDatabase()方法以读写方式打开数据库，一旦数据库的磁盘空间满了，
        // 数据库就只能读而不能写，而getWritableDatabase()方法打开数据库就会出错。
        helper.getReadableDatabase(); //[1.openDatabase 打开数据库如果存在;如果不存在则：2.先创建数据库，然后再打开]
        helper.getWritableDatabase();
    }

    //插入一条记录到数据库的Newsdffdfg表
    public void insertDetsilNews(Tingshu news) {
        SQLiteDatabase db = helper.getWritableDatabase();//获得SQLiteDatabase实例
        // 执行SQL语句，添加数据
        db.execSQL("insert into Newsdffdfg(threefenlei,tupian,content,yinpin,position)values(?,?,?,?,?)",
                new String[]{news.getThreefenlei(),news.getTupian(),news.getContent(),news.getYinpin(),news.getPosition()});//bindArgs 参数是一个数组，数组中的每个元素与 sql 语句中的占位符等效。
        db.close(); //关闭数据库
    }
    //插入一条记录到数据库的history表
    public void insertDetsilHistroy(Tingshu Histroy) {
        SQLiteDatabase db = helper.getWritableDatabase();//获得SQLiteDatabase实例
        // 执行SQL语句，添加数据
        db.execSQL("insert into history(threefenlei,tupian,content,yinpin,position)values(?,?,?,?,?)",
                new String[]{Histroy.getThreefenlei(),Histroy.getTupian(),Histroy.getContent(),Histroy.getYinpin(),Histroy.getPosition()});//bindArgs 参数是一个数组，数组中的每个元素与 sql 语句中的占位符等效。
        db.close(); //关闭数据库
    }

    /**
     * Deletes from Newsdffdfg by title: an entry's title is the content that insertDetsilNews
     * stores.
     */
    public void del(String biaoti) {
        SQLiteDatabase db = helper.getReadableDatabase();

        // 按标题删除记录
        db.execSQL("delete from Newsdffdfg where content = ?", new Object[]{biaoti});
        db.close(); //关闭数据库
    }
    /**
     * Empties Newsdffdfg entirely, including the rows DetailNews writes there, and leaves history
     * untouched.
     */
    public void delall() {
        SQLiteDatabase db = helper.getReadableDatabase();

        // 删除全部记录
        db.execSQL("delete from Newsdffdfg");
        db.close(); //关闭数据库
    }

    /**
     * Returns every Newsdffdfg row, including rows written by DetailNews, for which each Tingshu
     * field read here is null.
     */
    public List<Tingshu> findallSelected() {
        SQLiteDatabase db = helper.getReadableDatabase();

        //SQLite的读取数据库的 Cursor 实例：
        Cursor c = db.rawQuery("select * from Newsdffdfg", null);
        List<Tingshu> list = new ArrayList<Tingshu>();
        while (c.moveToNext()) {
            Tingshu news = new Tingshu();
            news.setThreefenlei(c.getString(c.getColumnIndex("threefenlei")));
            news.setTupian(c.getString(c.getColumnIndex("tupian")));
            news.setContent(c.getString(c.getColumnIndex("content")));
            news.setYinpin(c.getString(c.getColumnIndex("yinpin")));
            news.setPosition(c.getString(c.getColumnIndex("position")));
            list.add(news);
        }
        c.close(); //关闭游标
        db.close(); //关闭数据库
        return list;
    }

    /**
     * Same mapping as findallSelected over a window of rows: begin rows are skipped and at most
     * count are returned. For example, begin 0 and count 20 gives the first 20 rows.
     */
    public List<Tingshu> findSelected(int begin, int count) {
        SQLiteDatabase db = helper.getReadableDatabase();

        //SQLite的读取数据库的 Cursor 实例：
        Cursor c = db.rawQuery("select * from Newsdffdfg  LIMIT "+ begin + "," + count, null);
        List<Tingshu> list = new ArrayList<Tingshu>();
        while (c.moveToNext()) {
            Tingshu news = new Tingshu();
            news.setThreefenlei(c.getString(c.getColumnIndex("threefenlei")));
            news.setTupian(c.getString(c.getColumnIndex("tupian")));
            news.setContent(c.getString(c.getColumnIndex("content")));
            news.setYinpin(c.getString(c.getColumnIndex("yinpin")));
            news.setPosition(c.getString(c.getColumnIndex("position")));
            list.add(news);
        }
        c.close(); //关闭游标
        db.close(); //关闭数据库
        return list;
    }
    /**
     * Pages history the same way findSelected pages Newsdffdfg: skip begin rows, then return up to
     * count.
     */
    public List<Tingshu> findhistorySelected(int begin, int count) {
        SQLiteDatabase db = helper.getReadableDatabase();

        //SQLite的读取数据库的 Cursor 实例：
        Cursor c = db.rawQuery("select * from history LIMIT "+ begin + "," + count, null);
        List<Tingshu> list = new ArrayList<Tingshu>();
        while (c.moveToNext()) {
            Tingshu news = new Tingshu();
            news.setThreefenlei(c.getString(c.getColumnIndex("threefenlei")));
            news.setTupian(c.getString(c.getColumnIndex("tupian")));
            news.setContent(c.getString(c.getColumnIndex("content")));
            news.setYinpin(c.getString(c.getColumnIndex("yinpin")));
            news.setPosition(c.getString(c.getColumnIndex("position")));
            list.add(news);
        }
        c.close(); //关闭游标
        db.close(); //关闭数据库
        return list;
    }

    /**
     * A saved entry matches only when threefenlei, content and position all equal the arguments.
     * An entry that differs only in position counts as not saved.
     */
    public Boolean findCollection(String threefenlei,String content,String position) {
        SQLiteDatabase db = helper.getReadableDatabase();

        //SQLite的读取数据库的 Cursor 实例：
        Cursor c = db.rawQuery("select * from Newsdffdfg where threefenlei = ? and content= ?  and position= ? ",new String[] { threefenlei,content,position});
        if(c.getCount()>0){
            c.close();//关闭游标
            db.close();//关闭数据库
            return true;
        }else{
            c.close();//关闭游标
            db.close();
            return false;
        }

    }
    /**
     * history is matched on threefenlei and content only, so the same content with a different
     * position still counts as already present.
     */
    public Boolean findhistoryCollection(String threefenlei,String content) {
        SQLiteDatabase db = helper.getReadableDatabase();

        //SQLite的读取数据库的 Cursor 实例：
        Cursor c = db.rawQuery("select * from history where threefenlei = ?  and content = ?",new String[] { threefenlei,content});
        if(c.getCount()>0){
            c.close();//关闭游标
            db.close();//关闭数据库
            return true;
        }else{
            c.close();//关闭游标
            db.close();
            return false;
        }

    }
}
