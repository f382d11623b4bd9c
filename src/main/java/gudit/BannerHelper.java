/*
 * Creates a UnifiedBannerView with the ad SDK, adds it to the given container as a strip the full
 * width of the display, and returns it to the caller. Visibility is driven by three listener
 * callbacks: no ad hides the container, while a received or exposed ad shows it.
 */
package gudit;

import android.app.Activity;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

/**
 * Builds a screen's banner in its container; the container is shown while an ad is there and
 * hidden when none comes.
 */
public class BannerHelper {
    public UnifiedBannerView getBanner(Activity activity, final ViewGroup container) {
        // The other listener callbacks are left empty; closing, clicks and overlays do not change
        // the container.
        UnifiedBannerView bv = new UnifiedBannerView(activity, "YOUR_APP_ID", "YOUR_BANNER_POS_ID", new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
                container.setVisibility(View.GONE);
            }

            @Override
            public void onADReceive() {
                container.setVisibility(View.VISIBLE);
            }

            @Override
            public void onADExposure() {
                container.setVisibility(View.VISIBLE);
            }

            @Override
            public void onADClosed() {
            }

            @Override
            public void onADClicked() {
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADOpenOverlay() {
            }

            @Override
            public void onADCloseOverlay() {
            }
        });
        Point screenSize = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(screenSize);
        // Height is width divided by 6.4, giving a 6.4:1 strip. A 720-pixel-wide display gives 720
        // / 6.4 = 112.5, which Math.round makes 113 pixels. FrameLayout.LayoutParams is used
        // whatever kind of ViewGroup the container is.
        container.addView(bv, new FrameLayout.LayoutParams(screenSize.x, Math.round(screenSize.x / 6.4F)));
        return bv;
    }
}
