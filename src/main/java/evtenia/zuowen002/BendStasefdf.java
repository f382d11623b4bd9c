/*
 * A full-screen activity whose page holder shows one BendStroeFragment per entry in topics, with
 * its tab strip hidden, and a banner ad at the bottom. There is only one topic, so there is one
 * page. The ad view is built in getBanner and placed in bannerContainer. The listener callbacks
 * show the container when an ad arrives and hide it when none is available, and onDestroy releases
 * the view. showsecflayout switches between the progress bar and the content layout.
 */
package evtenia.zuowen002;

import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

import evtenia.zuowen002.fragment.lazyloadfragment.BendStroeFragment;
import evtenia.zuowen002.fragment.lazyloadfragment.FmPagerAdapter;
import evtenia.zuowen002.serializable.Tingshu;
import evtenia.zuowen002.utils.ReadJson;

public class BendStasefdf extends BaseActivity
        implements UnifiedBannerADListener {
    public int position;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public ArrayList<Fragment> fragments = new ArrayList<>();
    ViewGroup bannerContainer;
    /**
     * The current banner view, paired with posId so getBanner can reuse it.
     */
    UnifiedBannerView bv;
    String posId;
    private RelativeLayout ll_layout;
    private ProgressBar loading;
    private LinearLayout msecfllayout;
    private final int middlePadding = 20;
    private CenterShowHoriznmdh mScrollView;
    private ViewPager mViewPager;
    private ReadJson mreadjson;
    public List<Tingshu> datalist = new ArrayList<>();
    ArrayList localArrayList = new ArrayList();
    /**
     * Its length sets how many tabs and fragments init creates.
     */
    public String[] topics = new String[]{""};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen must be requested before setContentView inflates the layout.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.sec_flactivity);
        init();
        // bannerContainer must be assigned before getBanner, which adds the ad view to it.
        bannerContainer = this.findViewById(R.id.bannerContainer);
        getBanner().loadAD();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bv != null) {
            bv.destroy();
        }
    }

    @Override
    public void showsecflayout(boolean bval) {
        loading = findViewById(R.id.loading);
        msecfllayout = findViewById(R.id.secfllayout);
        if (bval) {
            loading.setVisibility(View.GONE);
            msecfllayout.setVisibility(View.VISIBLE);
        } else {
            loading.setVisibility(View.VISIBLE);
            msecfllayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate.
        allowBindService();
    }

    public void init() {
        position = getIntent().getIntExtra("position", 0);
        viewPager = findViewById(R.id.secviewpager);
        tabLayout = findViewById(R.id.tablayout);
        tabLayout.setVisibility(View.GONE);
        // Keeps one page on each side of the current page alive.
        viewPager.setOffscreenPageLimit(1);
        for (int i = 0; i < topics.length; i++) {
            tabLayout.addTab(tabLayout.newTab());
            fragments.add(new BendStroeFragment());
        }
        viewPager.setAdapter(
                new FmPagerAdapter(fragments, getSupportFragmentManager()));
        // Links the tab strip to the pager, which is hidden but still created.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);
    }

    /**
     * Returns the existing banner if it was built for the same placement. Otherwise it removes and
     * destroys the old view before making a new one, so the container never holds two banners.
     */
    private UnifiedBannerView getBanner() {
        String posId = "YOUR_BANNER_POS_ID";
        if (this.bv != null && this.posId.equals(posId)) {
            return this.bv;
        }
        if (this.bv != null) {
            bannerContainer.removeView(this.bv);
            this.bv.destroy();
        }
        this.posId = posId;
        this.bv = new UnifiedBannerView(this, "YOUR_APP_ID", posId, this);
        bannerContainer.addView(bv, getUnifiedBannerLayoutParams());
        return bv;
    }

    /**
     * Uses the full screen width and a height of width / 6.4, rounded; a 1080-pixel-wide screen
     * gets 1080 / 6.4 = 168.75, which rounds to 169.
     */
    private FrameLayout.LayoutParams getUnifiedBannerLayoutParams() {
        Point screenSize = new Point();
        getWindowManager().getDefaultDisplay().getSize(screenSize);
        return new FrameLayout.LayoutParams(screenSize.x,
                                            Math.round(screenSize.x / 6.4F));
    }

    @Override
    public void onNoAD(AdError adError) {
        // Hides the empty container so it takes no space when no ad can be served.
        bannerContainer.setVisibility(View.GONE);
    }

    @Override
    public void onADReceive() {
        bannerContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onADExposure() {
        bannerContainer.setVisibility(View.VISIBLE);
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
}
