/*
 * Scales and fades each page by its distance from the centre, clamped to 85% size and 50% opacity.
 */
package evtenia.zuowen002;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Pages beside the centre shrink and fade.
 */
public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View page, float position) {
        // Position 0.5 gives scale 0.925 and alpha 0.75; position 1 or beyond gives 0.85 and 0.5.
        float scale = Math.max(MIN_SCALE, 1 - Math.abs(position) * (1 - MIN_SCALE));
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(MIN_ALPHA + (scale - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
    }
}
