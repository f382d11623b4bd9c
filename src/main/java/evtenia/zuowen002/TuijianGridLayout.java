package evtenia.zuowen002;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The 推荐 section: built as FenleiGridLayout builds its section, from the listener set on it.
 */
public class TuijianGridLayout extends FenleiGridLayout {
    public TuijianGridLayout(Context context) {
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
