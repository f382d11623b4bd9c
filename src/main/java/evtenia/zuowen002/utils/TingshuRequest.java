/*
 * Builds one GET URL from three category levels, a page and a sort order, and queues it as a
 * Volley StringRequest on the application-wide request queue. The reply body is parsed by
 * ReadJson.gettinghsulist into Tingshu entries, which go to the callback given through
 * setCallBack. onResponse calls that callback directly, so setCallBack has to run before a reply
 * can arrive.
 */
package evtenia.zuowen002.utils;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.List;

import evtenia.zuowen002.ApplicationCowetrgfxdd;
import evtenia.zuowen002.R;
import evtenia.zuowen002.serializable.Tingshu;

/**
 * Client of the server's audio-book list: GET server_url + tingshu?...; page 1 goes to entryactivity,
 * a later page to loadmoredata, then showlayout.
 */
public class TingshuRequest {
    private Context mcontext;
    private EntryActivityCallback mcallback;

    public interface EntryActivityCallback {
        void entryactivity(List<Tingshu> list);

        void showlayout();

        void loadmoredata(List<Tingshu> list);
    }

    public TingshuRequest(Context context) {
        this.mcontext = context;
    }

    public void setCallBack(EntryActivityCallback callback) {
        this.mcallback = callback;
    }

    public void getResult(String firstfenlei, String secondfenlei, String threefenlei, final String page, String sort) {
        // Each value is passed through Uri.encode, so Chinese category names and any & or = inside
        // a value become percent escapes. This keeps them from splitting the query string.
        String url = mcontext.getString(R.string.server_url) + "tingshu?firstfenlei=" + Uri.encode(firstfenlei)
                + "&secondfenlei=" + Uri.encode(secondfenlei) + "&threefenlei=" + Uri.encode(threefenlei)
                + "&page=" + Uri.encode(page) + "&sort=" + Uri.encode(sort);
        StringRequest request = new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                List<Tingshu> list = ReadJson.gettinghsulist(response);
                // page is compared as a string, so only the exact text "1" counts as the first
                // page; "01" is treated as a later page.
                if ("1".equals(page)) {
                    mcallback.entryactivity(list);
                } else {
                    mcallback.loadmoredata(list);
                }
                // showlayout runs after either branch, once for each successful reply.
                mcallback.showlayout();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure only a log line is written; no callback runs, so the screen gets
                // neither a list nor showlayout.
                Log.e("TingshuRequest", "request failed: " + error);
            }
        });
        ApplicationCowetrgfxdd.getInstance().getRequestQueue().add(request);
    }
}
