/*
 * Builds an image pager from the listener's entries and reports taps by page position. The
 * listener must be set before initUI, which reads the entries once and adds a new pager on every
 * call.
 */
package evtenia.zuowen002;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import evtenia.zuowen002.serializable.Tingshu;

/**
 * A pager of the listener's entries' images; a tap reports the page's position.
 */
public class SlideView extends FrameLayout {
    private setslidelister mlister;

    public interface setslidelister {
        List<Tingshu> getinitimageview();

        void onclick(int position);
    }

    public SlideView(Context context) {
        super(context);
    }

    public void setonslidelister(setslidelister lister) {
        this.mlister = lister;
    }

    public void initUI() {
        ArrayList<HashMap> images = new ArrayList<HashMap>();
        List<Tingshu> entries = mlister.getinitimageview();
        // A null list is treated as empty, giving a pager with no pages.
        for (int i = 0; entries != null && i < entries.size(); i++) {
            HashMap map = new HashMap();
            map.put("images", entries.get(i).getTupian());
            images.add(map);
        }
        ViewPager pager = new ViewPager(getContext());
        pager.setAdapter(new MyAdapter(getContext(), images) {
            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                View page = (View) super.instantiateItem(container, position);
                page.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mlister.onclick(position);
                    }
                });
                return page;
            }
        });
        // The pager is half as tall as the screen is wide, e.g. 540 px on a 1080 px wide screen.
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, getResources().getDisplayMetrics().widthPixels / 2));
    }
}
