/*
 * Builds the composition-list URL from the server address resource, the three search strings and a
 * start offset. It queues the request on the application's shared Volley queue and passes the raw
 * response body to the caller's callback. Failures are only logged, so in that case the callback
 * never fires.
 */
package evtenia.zuowen002.mdoel;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import evtenia.zuowen002.ApplicationCowetrgfxdd;
import evtenia.zuowen002.R;

/**
 * Client of the server's composition list: GET server_url + zuowen?biaoti=&neirong=&fenlei=&start=.
 */
public class ZuowenRequest {
    public interface VolleyCallback {
        void onSuccess(String result);
    }

    public static void get(Context context, final VolleyCallback callback, String biaoti, String neirong,
                           String fenlei, int start, boolean shouldCache) {
        // Uri.encode escapes each value, so spaces, ampersands or Chinese text cannot break the
        // query string; start is appended as a plain number.
        String url = context.getString(R.string.server_url) + "zuowen?biaoti=" + Uri.encode(biaoti)
                + "&neirong=" + Uri.encode(neirong) + "&fenlei=" + Uri.encode(fenlei) + "&start=" + start;
        StringRequest request = new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                callback.onSuccess(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("ZuowenRequest", "request failed: " + error);
            }
        });
        request.setShouldCache(shouldCache);
        ApplicationCowetrgfxdd.getInstance().getRequestQueue().add(request);
    }
}
