/*
 * Stores lists as Gson JSON strings, each under a tag, in a private SharedPreferences file. The
 * caller passes the element class when loading so that Gson can rebuild the elements. The
 * preferences handle is static, so the file named by the most recently constructed StorageList is
 * the one every instance reads and writes.
 */
package evtenia.zuowen002.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/*SP存储List工具*/
public class StorageList {

    //处理List存储
    private static SharedPreferences mSharedPreferences;
    /**
     * This assigns the shared static field, so constructing another instance with a different key
     * also redirects all existing instances to that file.
     */
    public StorageList(Context context, String PreferencesKey) {
        mSharedPreferences = context.getSharedPreferences(PreferencesKey,
                Context.MODE_PRIVATE);
    }

    //SP存入数据，key标签
    public <T> void saveDataList(String tag, List<T> datalist) {
        // A null or empty list writes nothing, so the list stored earlier under the tag stays in
        // place. Use removeDateList to clear it.
        if (null == datalist || datalist.size() <= 0)
            return;
        Gson gson = new Gson();
        //转换成json数据，再保存
        String strJson = gson.toJson(datalist);
        SharedPreferences.Editor mEditor = mSharedPreferences.edit();
        mEditor.putString(tag, strJson);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a later loadDataList already sees the new list.
        mEditor.apply();
        return;
    }

    public <T> List<T> loadDataList(String tag, Class<T> type) {
        List<T> dataList = new ArrayList<>();
        String strJson = mSharedPreferences.getString(tag, null);
        // A tag that was never saved gives a new empty list, not null.
        if (null == strJson) {
            return dataList;
        }
        //将数据转换成集合
        Gson gson = new Gson();
        // The element type is passed in, as T is erased, so Gson builds instances of the
        // caller's class.
        dataList = gson.fromJson(strJson, TypeToken.getParameterized(List.class, type).getType());
        return dataList;
    }

    public <T> void removeDateList(String tag) {
        SharedPreferences.Editor mEditor = mSharedPreferences.edit();
        //删除该标签下保存的数据
        mEditor.remove(tag);
        mEditor.apply();
    }
}
