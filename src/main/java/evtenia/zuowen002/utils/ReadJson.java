/*
 * Turns JSON text into app objects. Two static parsers take the server's array responses for
 * compositions and audio entries. Four instance methods read an asset file whose root object holds
 * a list array, and filter its entries by fenlei, by wcategory, or by the wcategory of a given
 * cateid. Each asset method opens the file, has readInPutStream read and close it, then builds
 * Mlist objects field by field. JSON and I/O errors are caught and printed, so the methods return
 * a list, possibly empty or partial, instead of passing those errors on.
 */
package evtenia.zuowen002.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import evtenia.zuowen002.ApplicationCowetrgfxdd;
import evtenia.zuowen002.fragment.Mlist;
import evtenia.zuowen002.mdoel.Zuowen;
import evtenia.zuowen002.serializable.Tingshu;

public class ReadJson {
    private Context context;

    /*从jsonStr中解析出作文列表并返回*/
    public static ArrayList<Zuowen> getzwlist(String jsonStr) {
        // On malformed JSON the entries parsed before the error stay in the returned list and the
        // rest are dropped; callers never see the exception.
        ArrayList<Zuowen> mzwList = new ArrayList<Zuowen>();
        try {
            // Expects the top level to be an array; an object or empty text throws at once, and an
            // empty list is returned.
            JSONArray jsonarray = new JSONArray(jsonStr);
            int length = jsonarray.length();
            for (int i = 0; i < length; i++) {
                JSONObject jsonObject = jsonarray.getJSONObject(i);
                String  biaoti = jsonObject.optString("biaoti");
                String  fenlei = jsonObject.optString("fenlei");
                // optString also converts non-string values to text, so a numeric zishu of 800 is
                // stored as "800".
                String  zishu = jsonObject.optString("zishu");
                // The field is read under the key "Zuowsfdsazs", not "zuowen"; missing keys yield
                // empty strings via optString.
                String  zuowen = jsonObject.optString("Zuowsfdsazs");
                String  nianji = jsonObject.optString("nianji");
                String  content = jsonObject.optString("content");
                // A new object per element, so the returned entries share nothing and follow the
                // array's order.
                Zuowen list = new Zuowen();
                list.setBiaoti(biaoti);
                list.setFenlei(fenlei);
                list.setZishu(zishu);
                list.setZuowen(zuowen);
                list.setNianji(nianji);
                list.setContent(content);
                mzwList.add(list);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Returned even when parsing fails, so callers never get null.
        return mzwList;
    }
    /*从jsonStr中解析出听书列表并返回*/
    public static ArrayList<Tingshu> gettinghsulist(String jsonStr) {
        // Same pattern as getzwlist, but every Tingshu field is copied and position is left unset
        // for the screen to fill.
        ArrayList<Tingshu> mzwList = new ArrayList<Tingshu>();
        try {
            // A non-array top level or a syntax error is caught below and yields an empty list.
            JSONArray jsonarray = new JSONArray(jsonStr);
            int length = jsonarray.length();
            for (int i = 0; i < length; i++) {
                // An element that is not an object throws here; entries already added stay, and
                // later ones are dropped.
                JSONObject jsonObject = jsonarray.getJSONObject(i);
                String firstfenlei = jsonObject.optString("firstfenlei");
                String secondfenlei = jsonObject.optString("secondfenlei");
                String threefenlei = jsonObject.optString("threefenlei");
                String content = jsonObject.optString("content");
                String dianzhan = jsonObject.optString("dianzhan");
                String shijian = jsonObject.optString("shijian");
                // Stored unchanged; PlayService later hands this text to MediaPlayer as the source
                // to play.
                String yinpin = jsonObject.optString("yinpin");
                String miaoshu = jsonObject.optString("miaoshu");
                String renshu = jsonObject.optString("renshu");
                String threeshijian = jsonObject.optString("threeshijian");
                String tupian = jsonObject.optString("tupian");
                String xiangqing = jsonObject.optString("xiangqing");
                String guanjianzi = jsonObject.optString("guanjianzi");
                // optInt gives 0 when fenye is absent or not numeric.
                int fenye= jsonObject.optInt("fenye");

                Tingshu list = new Tingshu();
                list.setTupian(tupian);
                list.setShijian(shijian);
                list.setMiaoshu(miaoshu);
                list.setContent(content);
                list.setDianzhan(dianzhan);
                list.setFirstfenlei(firstfenlei);
                list.setRenshu(renshu);
                list.setSecondfenlei(secondfenlei);
                list.setThreefenlei(threefenlei);
                list.setThreeshijian(threeshijian);
                list.setYinpin(yinpin);
                list.setGuanjianzi(guanjianzi);
                list.setXiangqing(xiangqing);
                list.setFenye(fenye );

                mzwList.add(list);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Non-null in every case, and empty when the text was not a JSON array.
        return mzwList;
    }

    /**
     * Returns entries of the asset file's "list" array whose fenlei equals mfenlei. Every field is
     * read with get*, so one entry missing a key ends parsing and returns only matches found
     * before it.
     */
    public List<Mlist> getMlist(String file ,int mfenlei) {
        //解析jyson文件
        AssetManager assetManager =  ApplicationCowetrgfxdd.getContext().getAssets();
            // Created before the try so the method can return it whatever fails inside.
            List<Mlist> mList = new ArrayList<>();
            JSONArray jsonArray ;
            int length;
        try {
            // The stream is closed by readInPutStream, not here.
            InputStream inputStream  = assetManager.open(file);
            String jsonStr = readInPutStream(inputStream);
            // The root must be an object; getJSONArray then throws if it has no list array, giving
            // an empty result.
            JSONObject jsonObjectRoot = new JSONObject(jsonStr);
            jsonArray = jsonObjectRoot.getJSONArray("list");
            length = jsonArray.length();

            for (int i = 0; i < length; i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // getInt also accepts a numeric string such as "3", but throws for text that is
                // not a number.
                int indexid = jsonObject.getInt("indexid");
                int fenlei = jsonObject.getInt("fenlei");
                int wcategory = jsonObject.getInt("wcategory");
                String downurl = jsonObject.getString("downurl");
                String images = jsonObject.getString("images");
                String name = jsonObject.getString("name");
                int cateid = jsonObject.getInt("cateid");
                Mlist list = new Mlist();
                list.setIndexid(indexid);
                list.setFenlei(fenlei);
                list.setWcategory(wcategory);
                list.setDownurl(downurl);
                list.setImages(images);
                list.setName(name);
                list.setCateid(cateid);

                // Filtering happens only after all fields are read, so a bad entry aborts the scan
                // even if it would not match.
                if (fenlei == mfenlei) {
                    // Matches keep file order; there is no duplicate check, so a repeated entry
                    // appears twice.
                    mList.add(list);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }catch (IOException e) {
            // Also reached when assetManager.open cannot find the file, in which case the list is
            // empty.
            e.printStackTrace();
        }
        return mList;
    }
    /**
     * Same parsing as getMlist, but keeps entries whose wcategory equals mwcategory.
     */
    public List<Mlist> getwcatelist(String file ,int mwcategory) {
        //解析jyson文件
        AssetManager assetManager =  ApplicationCowetrgfxdd.getContext().getAssets();
        // Same flow as getMlist, with the filter on wcategory instead of fenlei; a change to the
        // parsed fields has to be made in all four asset methods.
        List<Mlist> mList = new ArrayList<>();
        JSONArray jsonArray ;
        int length;
        try {
            // A new stream per call: the file is read and parsed again each time, and nothing is
            // cached.
            InputStream inputStream  = assetManager.open(file);
            String jsonStr = readInPutStream(inputStream);
            JSONObject jsonObjectRoot = new JSONObject(jsonStr);
            jsonArray = jsonObjectRoot.getJSONArray("list");
            length = jsonArray.length();

            for (int i = 0; i < length; i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                int indexid = jsonObject.getInt("indexid");
                // fenlei is read and stored, but this method does not filter on it.
                int fenlei = jsonObject.getInt("fenlei");
                int wcategory = jsonObject.getInt("wcategory");
                String downurl = jsonObject.getString("downurl");
                String images = jsonObject.getString("images");
                String name = jsonObject.getString("name");
                int cateid = jsonObject.getInt("cateid");
                Mlist list = new Mlist();
                list.setIndexid(indexid);
                list.setFenlei(fenlei);
                list.setWcategory(wcategory);
                list.setDownurl(downurl);
                list.setImages(images);
                list.setName(name);
                list.setCateid(cateid);
                // Example: with mwcategory 2, an entry with wcategory 2 and fenlei 5 is kept, and
                // one with wcategory 3 is not.
                if(wcategory==mwcategory){
                    mList.add(list);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }catch (IOException e) {
            e.printStackTrace();
        }
        return mList;
    }
    /*
    与mcateid同一wcategory下的列表（cateid大于0）
     */
    public List<Mlist> getvbarlist(int mcateid,String file) {
        //解析jyson文件
        AssetManager assetManager =  ApplicationCowetrgfxdd.getContext().getAssets();
        // The file is parsed once and scanned twice: first to find the wcategory of mcateid, then
        // to collect the entries that share it.
        List<Mlist> mList = new ArrayList<>();
        try {
            InputStream inputStream  = assetManager.open(file);
            String jsonStr = readInPutStream(inputStream);
            JSONObject jsonObjectRoot = new JSONObject(jsonStr);
            JSONArray jsonArray = jsonObjectRoot.getJSONArray("list");
            int length = jsonArray.length();
            // Stays -1 when no cateid matches, so the second pass returns only entries whose
            // wcategory is -1.
            int mwcategory = -1;
            // This pass reads only cateid from each entry, so an entry missing another key does
            // not stop it.
            for (int i = 0; i < length; i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // Compared before wcategory is read, so in this pass only the matching entry needs
                // a valid wcategory.
                int cateid = jsonObject.getInt("cateid");
                if (cateid == mcateid) {
                    mwcategory = jsonObject.getInt("wcategory");
                    // Stops at the first entry with the given cateid; a later entry with the same
                    // cateid but another wcategory is ignored.
                    break;
                }
            }
            // Second pass over the same array. Unlike the first, it reads every key, so any entry
            // missing one ends the scan.
            for (int i = 0; i < length; i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                int indexid = jsonObject.getInt("indexid");
                int fenlei = jsonObject.getInt("fenlei");
                int wcategory = jsonObject.getInt("wcategory");
                String downurl = jsonObject.getString("downurl");
                String images = jsonObject.getString("images");
                String name = jsonObject.getString("name");
                int cateid = jsonObject.getInt("cateid");
                Mlist list = new Mlist();
                list.setIndexid(indexid);
                list.setFenlei(fenlei);
                list.setWcategory(wcategory);
                list.setDownurl(downurl);
                list.setImages(images);
                list.setName(name);
                list.setCateid(cateid);
                // Entries with cateid 0 or below are left out, even the one matched by mcateid if
                // it is not positive.
                if (mwcategory == wcategory && cateid > 0) {
                    // Example: if mcateid 7 is found with wcategory 3, every entry with wcategory
                    // 3 and cateid above 0 is kept, including the entry for 7 itself.
                    mList.add(list);
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }catch (IOException e) {
            e.printStackTrace();
        }
        return mList;
    }
    /*
    与mcateid同一wcategory下的列表（cateid大于0）
     */
    public List<Mlist> wirtevbarlist(int mcateid,String file) {
        //解析jyson文件
        AssetManager assetManager =  ApplicationCowetrgfxdd.getContext().getAssets();
        // Same two-pass lookup and filter as getvbarlist, with the arguments in the same order.
        List<Mlist> mList = new ArrayList<>();
        try {
            InputStream inputStream  = assetManager.open(file);
            String jsonStr = readInPutStream(inputStream);
            JSONObject jsonObjectRoot = new JSONObject(jsonStr);
            JSONArray jsonArray = jsonObjectRoot.getJSONArray("list");
            int length = jsonArray.length();
            int mwcategory = -1;
            for (int i = 0; i < length; i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                int cateid = jsonObject.getInt("cateid");
                // Exact int equality, so mcateid must match exactly, and the first such entry
                // decides the wcategory.
                if (cateid == mcateid) {
                    mwcategory = jsonObject.getInt("wcategory");
                    break;
                }
            }
            for (int i = 0; i < length; i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                int indexid = jsonObject.getInt("indexid");
                int fenlei = jsonObject.getInt("fenlei");
                int wcategory = jsonObject.getInt("wcategory");
                String downurl = jsonObject.getString("downurl");
                String images = jsonObject.getString("images");
                String name = jsonObject.getString("name");
                int cateid = jsonObject.getInt("cateid");
                Mlist list = new Mlist();
                list.setIndexid(indexid);
                list.setFenlei(fenlei);
                list.setWcategory(wcategory);
                list.setDownurl(downurl);
                list.setImages(images);
                list.setName(name);
                list.setCateid(cateid);
                // Example: if the found wcategory is 3, entries (wcategory 3, cateid 5) and (3, 9)
                // are kept, and (3, 0) and (4, 5) are not.
                if (mwcategory == wcategory && cateid > 0) {
                    mList.add(list);
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }catch (IOException e) {
            e.printStackTrace();
        }
        return mList;
    }


    // 将输入流转化为字符串
    public String readInPutStream(InputStream inputStream) {
        // InputStreamReader without a charset uses the platform default, which is UTF-8 on
        // Android, so the asset must be UTF-8 for Chinese text to decode.
        BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));//缓冲流
        // Lines are appended without separators; a file of "{" and "}" on two lines becomes "{}".
        StringBuilder builder = new StringBuilder();
        String line = null;
        try {
            // On a read error the partial text read so far is returned, which then fails JSON
            // parsing upstream.
            while ((line = br.readLine()) != null) {//读取每一行
                builder.append(line);
            }//读完结束
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                // Closing the reader also closes the underlying asset stream.
                br.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Gives an empty string for an empty file, which then fails the JSON constructor in the
        // caller.
        return builder.toString();
    }

}
