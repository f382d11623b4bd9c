// Plain stand-in for the GDT ad SDK (no ad network here).
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

public class UnifiedBannerView extends FrameLayout {
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String appId, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
    }

    /**
     * Unlike the SDK, which fetches an ad and calls back later, this stub reports onNoAD at once.
     */
    public void loadAD() {
        if (listener != null) {
            listener.onNoAD(new AdError());
        }
    }

    public void destroy() {
        removeAllViews();
    }
}
