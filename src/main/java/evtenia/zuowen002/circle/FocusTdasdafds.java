package evtenia.zuowen002.circle;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text view that always counts as focused, so its marquee runs.
 */
public class FocusTdasdafds extends TextView {
    public FocusTdasdafds(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
