/*
 * Holds app-wide state that is reached through static getters. onCreate records the instance,
 * opens the "zuowen002" preferences and reads the eye-shield switch once. The request queue and
 * image loader are built the first time they are asked for. The loader wraps that same queue, so
 * every caller shares both. The static getters return null until onCreate has run.
 */
package evtenia.zuowen002;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

/**
 * The application: its preferences, its one Volley queue with a shared image loader, and the ad
 * list (ads come from a stand-in service here, so the list is empty and the insert interval 0).
 */
public class ApplicationCowetrgfxdd extends Application {
    private static ApplicationCowetrgfxdd instance;
    private static SharedPreferences preferences;
    private RequestQueue requestQueue;
    private ImageLoader imageLoader;
    private ArrayList myList = new ArrayList();
    public boolean isOpenEyeShield;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        preferences = getSharedPreferences("zuowen002", Context.MODE_PRIVATE);
        // This is read only at startup, so a later change to the preference is not seen here
        // unless code sets this public field directly.
        isOpenEyeShield = preferences.getBoolean("sp_key_eye_shield_switch", false);
    }

    public static ApplicationCowetrgfxdd getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static SharedPreferences getPreferences() {
        return preferences;
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            // HurlStack sends requests through HttpURLConnection.
            requestQueue = Volley.newRequestQueue(this, new HurlStack());
        }
        return requestQueue;
    }

    public ImageLoader getImageLoader() {
        if (imageLoader == null) {
            // LruCache with the default sizeOf counts entries, not bytes, so it keeps at most 40
            // bitmaps; the 41st put evicts the least recently used one.
            final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(40);
            imageLoader = new ImageLoader(getRequestQueue(), new ImageLoader.ImageCache() {
                @Override
                public Bitmap getBitmap(String url) {
                    return cache.get(url);
                }

                @Override
                public void putBitmap(String url, Bitmap bitmap) {
                    cache.put(url, bitmap);
                }
            });
        }
        return imageLoader;
    }

    /**
     * Returns the live list itself, so a change made by one caller is seen by every other caller.
     */
    public ArrayList getMyList() {
        return myList;
    }

    public int getInsertADNum() {
        return 0;
    }
}
