/*
 * A HorizontalScrollView that owns one horizontal LinearLayout. Items are inserted into it, and
 * onClicked scrolls so the clicked view's centre lines up with the centre of the viewport.
 */
package evtenia.zuowen002;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * A horizontal strip of items; a clicked item is scrolled to the centre.
 */
public class CenterShowHoriznmdh extends HorizontalScrollView {
    private LinearLayout linear;

    public CenterShowHoriznmdh(Context context, AttributeSet attrs) {
        super(context, attrs);
        linear = new LinearLayout(context);
        linear.setOrientation(LinearLayout.HORIZONTAL);
        addView(linear);
    }

    public LinearLayout getLinear() {
        return linear;
    }

    public void addItemView(View itemView, int position) {
        linear.addView(itemView, position);
    }

    public void onClicked(View v) {
        // Example: item left 300, width 100 and viewport 400 give scrollX 300 + 50 - 200 = 150;
        // HorizontalScrollView clamps values past its range.
        scrollTo(v.getLeft() + v.getWidth() / 2 - getWidth() / 2, 0);
    }
}
