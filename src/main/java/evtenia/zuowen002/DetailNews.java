/*
 * Stores saved compositions in the Newsdffdfg table of the database opened through NewsDBHelper,
 * one row per Zuowen, in columns biaoti, fenlei, zishu, Zuowsfdsazs and nianji. Each method opens
 * the database, runs one statement and closes it again, so calls share no open connection. Saving,
 * paging, deleting by title and checking whether a title is saved all work on that table, and the
 * last two key on biaoti.
 */
package evtenia.zuowen002;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import evtenia.zuowen002.mdoel.Zuowen;

public class DetailNews {
    private NewsDBHelper helper;

    public DetailNews(Context context){
        helper = new NewsDBHelper(context); //实例化数据库 NewsDBHelper 为sqlite类，用于创建数据库
        //getReadableDatabase()和getWritableDatabase()方法
        // 都可以获取一个用于操作数据库的SQLiteDatabase实例，
        // 但getReadableDatabase()方法以读写方式打开数据库，一旦数据库的磁盘空间满了，
        // 数据库就只能读而不能写，而getWritableDatabase()方法打开数据库就会出错。
        helper.getReadableDatabase(); //[1.openDatabase 打开数据库如果存在;如果不存在则：2.先创建数据库，然后再打开]
        helper.getWritableDatabase();
    }

    //插入一条记录到数据库的Newsdffdfg表
    public void insertDetsilNews(Zuowen news) {
        SQLiteDatabase db = helper.getWritableDatabase();//获得SQLiteDatabase实例
        // 执行SQL语句，添加数据
        db.execSQL("insert into Newsdffdfg(biaoti,fenlei,zishu,Zuowsfdsazs,nianji)values(?,?,?,?,?)",
                new String[]{news.getBiaoti(),news.getFenlei(),news.getZishu(),news.getZuowen(),news.getNianji()});//bindArgs 参数是一个数组，数组中的每个元素与 sql 语句中的占位符等效。
        db.close(); //关闭数据库
    }

    /**
     * Deletes every row whose biaoti matches, so several rows saved under one title all go at
     * once. A title with no rows changes nothing.
     */
    public void del(String biaoti) {
        SQLiteDatabase db = helper.getReadableDatabase();

        // 按标题删除记录
        db.execSQL("delete from Newsdffdfg where biaoti = ?", new Object[]{biaoti});
        db.close(); //关闭数据库
    }

    /**
     * begin is the number of rows skipped and count the most returned, in SQLite's LIMIT
     * offset,count form: begin 10, count 10 gives the 11th to 20th rows. Columns are read by name,
     * so their order in the table does not matter.
     */
    public List<Zuowen> findSelected(int begin, int count) {
        SQLiteDatabase db = helper.getReadableDatabase();

        //SQLite的读取数据库的 Cursor 实例：
        Cursor c = db.rawQuery("select * from Newsdffdfg  LIMIT "+ begin + "," + count, null);
        List<Zuowen> list = new ArrayList<Zuowen>();
        while (c.moveToNext()) {
            Zuowen news = new Zuowen();
            news.setBiaoti(c.getString(c.getColumnIndex("biaoti")));
            news.setFenlei(c.getString(c.getColumnIndex("fenlei")));
            news.setZishu(c.getString(c.getColumnIndex("zishu")));
            // The text comes from the Zuowsfdsazs column, the same one insertDetsilNews fills from
            // getZuowen().
            news.setZuowen(c.getString(c.getColumnIndex("Zuowsfdsazs")));
            news.setNianji(c.getString(c.getColumnIndex("nianji")));
            list.add(news);
        }
        c.close(); //关闭游标
        db.close(); //关闭数据库
        return list;
    }

    /**
     * True when at least one row has exactly this biaoti. The cursor and the database are closed
     * on both branches before returning.
     */
    public Boolean findCollection(String biaoti) {
        SQLiteDatabase db = helper.getReadableDatabase();

        //SQLite的读取数据库的 Cursor 实例：
        Cursor c = db.rawQuery("select * from Newsdffdfg where biaoti = ?",new String[] { biaoti});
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
