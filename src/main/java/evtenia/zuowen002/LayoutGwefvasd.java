package evtenia.zuowen002;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The 推荐 section: built as FenleiGdfsdvcfd builds its section, from the listener set on it.
 */
public class LayoutGwefvasd extends FenleiGdfsdvcfd {
    public LayoutGwefvasd(Context context) {
        super(context);
    }

    public interface setgridlayoutlister {
        void onclick(int positon);

        String gettextviewdata();

        ArrayList<HashMap> gethashmapdata();

        int getlayout();
    }

    public void TuiJianinitUI() {
        FenLeiinitUI();
    }
}
