/*
 * Shows one category's images as a swipeable, zooming page strip, with a horizontal title bar
 * underneath and a banner ad at the bottom. The category index arrives as the "position" intent
 * extra and selects entries from the "qimeng_tupian.json" data through ReadJson. onCreate builds
 * the pager first, then the title bar, and only then looks up bannerContainer, which getBanner
 * needs before it can attach the ad view. The ad listener callbacks show the container when an ad
 * arrives or is displayed, and hide it when none is available.
 */
package evtenia.zuowen002;

import android.graphics.Point;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import evtenia.zuowen002.fragment.Mlist;
import evtenia.zuowen002.utils.ReadJson;

public class SubFenLwsdfwee extends AppCompatActivity implements UnifiedBannerADListener {
    private ViewPager mViewPager;
    private CenterShowHoriznmdh mScrollView;
    private final int middlePadding= 20;
    ArrayList imageList;
    private List<Mlist> mlist=new ArrayList<Mlist>();
    private RelativeLayout ll_layout;
    private ReadJson mreadjson;
    ViewGroup bannerContainer;
    UnifiedBannerView bv;
    String posId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.subflactivity);
        imageList=new ArrayList();
        initView();
        intscrolldata();
        bannerContainer = this.findViewById(R.id.bannerContainer);
        this.getBanner().loadAD();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The banner view exists only if getBanner ran, so it is released here to free the ad
        // resources.
        if (bv != null) {
            bv.destroy();
        }
    }



    private UnifiedBannerView getBanner() {
        String posId = "YOUR_BANNER_POS_ID";
        // On the first call bv is null, so the posId field, still null, is never dereferenced.
        if (this.bv != null && this.posId.equals(posId)) {//改变posID后重新加载广告
            return this.bv;
        }
        // Removing and destroying the old view keeps the container from holding two banners.
        if (this.bv != null) {
            bannerContainer.removeView(this.bv);
            this.bv.destroy();
        }
        this.posId = posId;
        this.bv = new UnifiedBannerView(this, "YOUR_GDT_APP_ID", posId, this);
        bannerContainer.addView(this.bv, getUnifiedBannerLayoutParams());
        return this.bv;
    }
    private FrameLayout.LayoutParams getUnifiedBannerLayoutParams() {
        Point screenSize = new Point();
        getWindowManager().getDefaultDisplay().getSize(screenSize);
        // Width is the full screen and height is width divided by 6.4; a 1080 px wide screen gives
        // round(168.75) = 169 px.
        return new FrameLayout.LayoutParams(screenSize.x, Math.round(screenSize.x / 6.4F));
    }


    /*
             第一步获取图片数据
          */
    private void initView() {
        mViewPager = findViewById(R.id.sflviewPager);
        ll_layout=findViewById(R.id.sfl_layout);
        // Falls back to category 0 when the extra is missing.
        int position= getIntent().getIntExtra("position",0);
        mreadjson=new ReadJson();
        mlist= mreadjson.getwcatelist("qimeng_tupian.json", position);
        // Each entry is wrapped in a map under the key "images", the form passed to MyAdapter.
        for (int k=0; k<mlist.size(); k++){
            HashMap map = new HashMap();
            map.put("images", mlist.get(k).getImages());
            imageList.add(map);
        }



        //加载图片数组
        //设置适配器
        MyAdapter pagerAdapter = new MyAdapter(SubFenLwsdfwee.this,imageList);
        mViewPager.setAdapter(pagerAdapter);
        //设置item见的间距
        mViewPager.setPageMargin(5);
        /*
              设置预加载的item个数，使其在左右滑动的时候更顺滑
           */
        mViewPager.setOffscreenPageLimit(imageList.size());
        /*
           参数一：是否反转绘制顺序
           参数二：页面转换器，通过 transformPage 实现切换动画
       */
        mViewPager.setPageTransformer(true, new ZoomOutPageTransformer());


        // Opens on the second page; ViewPager clamps the index when there are fewer pages.
        mViewPager.setCurrentItem(1);

        ll_layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touches anywhere on the surrounding layout are forwarded to the pager, so swipes
                // outside its bounds still turn pages.
                return mViewPager.dispatchTouchEvent(event);
            }
        });
    }

    private void intscrolldata() {
        mScrollView = findViewById(R.id.scrollView);

        // Clearing first keeps repeated calls from stacking duplicate items.
        mScrollView.getLinear().removeAllViews();
        for(int i = 0 ; i <15;i++){
            View titleitem = View.inflate(SubFenLwsdfwee.this, R.layout.title_item, null);
            TextView mtextview = titleitem.findViewById(R.id.sfltext);

            ImageView mimageview=titleitem.findViewById(R.id.unlinetext);
            mScrollView.addItemView(titleitem, i);
            // The inflated item has no layout params until addItemView attaches it, so the margins
            // can only be set after that call.
            LinearLayout.LayoutParams params1 =
                    (LinearLayout.LayoutParams) titleitem.getLayoutParams();
            params1.leftMargin = 10 ;
            params1.rightMargin = 10 ;
            mtextview.setText("小说");
            // Only the fourth item shows its underline image at start.
            if(i==3){
                mimageview.setVisibility(View.VISIBLE);
            }
            titleitem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Selection handling is left to the scroll view, which receives the clicked
                    // item.
                    mScrollView.onClicked(v);

                }
            });
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        // Hiding the container leaves no empty strip when no ad is served.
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

    /**
     * The remaining callbacks are required by the listener interface and do nothing here.
     */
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
