/*
 * A ListView that listens to its own scrolling. When scrolling stops with the last row visible, it
 * calls the registered callback once. It then makes no further calls until loadComplete clears the
 * loading flag.
 */
package evtenia.zuowen002;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * A list that asks for more once it is scrolled to its end; the next ask waits for loadComplete.
 */
public class AutoRsdawefdgf extends ListView implements AbsListView.OnScrollListener {
    private RefreshCallBack mcallback;
    private boolean isLoading = false;

    public interface RefreshCallBack {
        void onRefreshing();
    }

    public AutoRsdawefdgf(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    public void setCallBack(RefreshCallBack callback) {
        this.mcallback = callback;
    }

    public void loadComplete() {
        isLoading = false;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Example: with 20 rows, a last visible position of 19 equals 20 - 1, so the callback
        // fires. An empty list or a missing callback never triggers it.
        if (scrollState == SCROLL_STATE_IDLE && !isLoading && mcallback != null
                && getCount() > 0 && getLastVisiblePosition() == getCount() - 1) {
            isLoading = true;
            mcallback.onRefreshing();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
