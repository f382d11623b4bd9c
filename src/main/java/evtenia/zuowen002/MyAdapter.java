/*
 * Pages a list of maps in a ViewPager. Each page is a NetworkImageView created when needed and
 * loaded through the application's shared ImageLoader. It is removed from the container again when
 * the pager destroys it. The page view itself serves as the key object, so isViewFromObject
 * compares by identity.
 */
package evtenia.zuowen002;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.android.volley.toolbox.NetworkImageView;

import java.util.ArrayList;
import java.util.Map;

/**
 * One page per map: a network image of its "images" URL.
 */
public class MyAdapter extends PagerAdapter {
    private Context mcontext;
    private ArrayList imageList;

    public MyAdapter(Context context, ArrayList imageList) {
        this.mcontext = context;
        this.imageList = imageList;
    }

    @Override
    public int getCount() {
        return imageList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        NetworkImageView imageView = new NetworkImageView(mcontext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setBackgroundColor(0xFFDDDDDD);
        // Each element must be a Map whose "images" value is a String URL. A missing key passes a
        // null URL, and any other element type throws ClassCastException.
        imageView.setImageUrl((String) ((Map) imageList.get(position)).get("images"),
                ApplicationCowetrgfxdd.getInstance().getImageLoader());
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
