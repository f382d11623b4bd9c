/*
 * A section view that builds itself from a listener. FenLeiinitUI inflates the layout the listener
 * names into this view, sets the header text, loads one fixed image over the network with Volley,
 * fills the grid from the listener's list of maps and passes item taps back to it by position.
 * setongridlayoutlister has to be called before FenLeiinitUI, which reads the listener at every
 * step.
 */
package evtenia.zuowen002;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import java.util.ArrayList;
import java.util.HashMap;

import evtenia.zuowen002.fragment.TuijianGridViewAdapter;

public class FenleiGridLayout extends LinearLayout {
    private TextView mtextview;
    private GridView mgridview;
    private NetworkImageView mimageview;
    private Context mcontext;
    private View view;
    /**
     * The listener type comes from TuijianGridLayout, not from the setgridlayoutlister declared at
     * the bottom of this class.
     */
    private TuijianGridLayout.setgridlayoutlister msetgridlayoutlister;
    private ImageLoader imageLoader; // Volley 的图片加载器

    public FenleiGridLayout(Context context) {
        this(context, null);
    }

    public FenleiGridLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FenleiGridLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mcontext = context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * inflate attaches to this view, so a second call appends a second copy of the layout. The
     * layout has to contain mtextView, mimageview and share_grroup.
     */
    public void FenLeiinitUI() {
        view = View.inflate(mcontext, msetgridlayoutlister.getlayout(), this);
        mtextview = view.findViewById(R.id.mtextView);
        mimageview = view.findViewById(R.id.mimageview);
        mgridview = view.findViewById(R.id.share_grroup);
        mtextview.setText(msetgridlayoutlister.gettextviewdata());

        // The ImageLoader is fetched from the application singleton on first use and kept for
        // later calls.
        if (imageLoader == null) {
            imageLoader = ApplicationCowetrgfxdd.getInstance().getImageLoader();
        }
        mimageview.setImageUrl("http://images.example/yongpin.png", imageLoader);

        mgridview.setAdapter(new TuijianGridViewAdapter(mcontext, msetgridlayoutlister.gethashmapdata()));
        mgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int positon, long id) {
                // Only the grid position reaches the listener; the clicked view and id are not
                // passed on.
                msetgridlayoutlister.onclick(positon);
            }
        });

    }
    public void setongridlayoutlister(TuijianGridLayout.setgridlayoutlister listner) {
        this.msetgridlayoutlister = listner;
    }
    /**
     * This nested interface has the same methods as TuijianGridLayout.setgridlayoutlister but is a
     * separate type, so an implementation of one cannot be passed where the other is expected.
     */
    public interface setgridlayoutlister {
        void onclick(int positon);

        String gettextviewdata();

        ArrayList<HashMap> gethashmapdata();

        int getlayout();
    }
}
