/*
 * Builds the home screen. Four fragments go into a ViewPager through FmPagerAdapter, the TabLayout
 * is bound to that pager, and each tab then gets its title by index.
 */
package evtenia.zuowen002;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import evtenia.zuowen002.fragment.MyTabFragment;
import evtenia.zuowen002.fragment.QimengTabFragment;
import evtenia.zuowen002.fragment.RyHomeTabFragment;
import evtenia.zuowen002.fragment.lazyloadfragment.FmPagerAdapter;

/**
 * The home screen: four tabs over a pager, the mini player below.
 */
public class FirstImplemecgfdfgfggf extends BaseActivity {
    private String[] titles = new String[]{"首页", "推荐", "话题", "我的"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.first_activity);
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new RyHomeTabFragment());
        fragments.add(new TuijianFragment());
        fragments.add(new QimengTabFragment());
        fragments.add(new MyTabFragment());
        ViewPager viewPager = findViewById(R.id.viewpager);
        TabLayout tabLayout = findViewById(R.id.tablayout);
        viewPager.setAdapter(new FmPagerAdapter(fragments, getSupportFragmentManager()));
        // setupWithViewPager rebuilds the tabs from the adapter, so the titles must be set after
        // this call or they would be replaced.
        tabLayout.setupWithViewPager(viewPager);
        // titles[i] pairs with the fragment added at index i. getTabAt returns null past the last
        // tab, so the adapter must yield at least four tabs.
        for (int i = 0; i < titles.length; i++) {
            tabLayout.getTabAt(i).setText(titles[i]);
        }
    }
}
