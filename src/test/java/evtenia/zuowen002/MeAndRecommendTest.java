/*
 * Before each test, a fresh home activity is built after the local content server and a
 * PlayService binder are in place. meTab turns the pager to its fourth page and returns the
 * MyTabFragment's view, and tap clicks a view there and hands back the Intent the home activity
 * started. The other tests build their own activities: FeedBawefdfdg, SubFenLwsdfwee, or plain
 * FragmentActivity hosts that are then recreated. Some call helpers such as ReadJson, TimeUtils,
 * StorageList and UIHelper directly and check what they return or show.
 */
package evtenia.zuowen002;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import evtenia.zuowen002.fragment.Mlist;
import evtenia.zuowen002.fragment.MyFragment;
import evtenia.zuowen002.fragment.MyTabFragment;
import evtenia.zuowen002.fragment.SubFLFragment;
import evtenia.zuowen002.utils.KeyValues;
import evtenia.zuowen002.utils.StorageList;
import evtenia.zuowen002.utils.TimeUtils;
import evtenia.zuowen002.utils.ReadJson;

/** The 我的 and 推荐 tabs, feedback, the image pager, the section view and the parts callers use. */
@RunWith(RobolectricTestRunner.class)
public class MeAndRecommendTest {
    /**
     * Set by openHome before every test. switchesAreStoredAndComeBack replaces it with a second
     * instance, so meTab and tap then act on the newer one.
     */
    private FirstImplemecgfdfgfggf home;

    /**
     * Server and service binder are set up before setup() runs, so the home activity finds both
     * already in place.
     */
    @Before
    public void openHome() throws Exception {
        Host.startServer();
        Host.playService();
        home = Robolectric.buildActivity(FirstImplemecgfdfgfggf.class).setup().get();
    }

    /**
     * Moves the pager to page 3 first. It then returns the view of the first MyTabFragment held by
     * the fragment manager, or null when none is there.
     */
    private View meTab() {
        ((ViewPager) home.findViewById(R.id.viewpager)).setCurrentItem(3);
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyTabFragment) {
                return fragment.getView();
            }
        }
        return null;
    }

    /**
     * getNextStartedActivity removes the Intent it returns. Each call therefore sees only what its
     * own click started, or null when the click started nothing.
     */
    private Intent tap(View tab, int id) {
        tab.findViewById(id).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void switchesAreStoredAndComeBack() {
        View tab = meTab();
        tab.findViewById(R.id.iv_eyeshield_switch).performClick();
        tab.findViewById(R.id.switch_no_wifi_play).performClick();
        tab.findViewById(R.id.switch_no_wifi_play).performClick();
        // Eye shield was clicked once and the no-wifi switch twice, so the first is expected on
        // and the second back off. Reading the second with a default of true means a missing key
        // would also fail.
        assertTrue(ApplicationCowetrgfxdd.getPreferences().getBoolean("sp_key_eye_shield_switch", false));
        assertTrue(ApplicationCowetrgfxdd.getInstance().isOpenEyeShield);
        assertFalse(ApplicationCowetrgfxdd.getPreferences().getBoolean("sp_key_no_wifi_play_video_switch", true));
        // A second home activity has to read the switches back from preferences, which is why the
        // selected states are checked on the new tab's views.
        home = Robolectric.buildActivity(FirstImplemecgfdfgfggf.class).setup().get();
        tab = meTab();
        assertTrue(tab.findViewById(R.id.iv_eyeshield_switch).isSelected());
        assertFalse(tab.findViewById(R.id.switch_no_wifi_play).isSelected());
    }

    @Test
    public void eachLinkOpensItsScreen() {
        View tab = meTab();
        assertEquals(FeedBawefdfdg.class.getName(), tap(tab, R.id.rl_me_feedback).getComponent().getClassName());
        assertEquals(likeacwerwtfg.class.getName(), tap(tab, R.id.ll_me_like).getComponent().getClassName());
        assertEquals(BendStasefdf.class.getName(), tap(tab, R.id.rl_me_shouchang).getComponent().getClassName());
        Intent share = tap(tab, R.id.rl_me_tuijian);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals("http://app-share.example//index.php",
                ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        // While no activity is registered for market links, the evaluate tap is expected to start
        // nothing.
        assertNull(tap(tab, R.id.rl_me_evaluate));
        Intent market = new Intent().setData(Uri.parse("market://details?id=android.browser"));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new android.content.pm.ActivityInfo();
        store.activityInfo.packageName = "store";
        store.activityInfo.name = "Store";
        // Once a ResolveInfo answers market details intents, the same tap is expected to start one
        // for the app's own package id.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(market, store);
        assertEquals("market://details?id=evtenia.zuowen002", tap(tab, R.id.rl_me_evaluate).getDataString());

        tab.findViewById(R.id.rl_me_protocol).performClick();
        XieyiActsedfgdfgvsdf agreement = Host.next(home, XieyiActsedfgdfgvsdf.class);
        android.view.ViewGroup content = agreement.findViewById(android.R.id.content);
        // The agreement text is read as the first child of the first child of the content frame,
        // so this check depends on how XieyiActsedfgdfgvsdf nests its views.
        TextView text = (TextView) ((android.view.ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals(agreement.getString(R.string.xieyi), text.getText().toString());
    }

    @Test
    public void feedbackThanksAndCloses() {
        FeedBawefdfdg feedback = Robolectric.buildActivity(FeedBawefdfdg.class).setup().get();
        ((TextView) feedback.findViewById(R.id.help_feedback)).setText("很好");
        feedback.findViewById(R.id.but_help_feedback).performClick();
        assertEquals("感谢您的反馈。", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void recommendTabFillsItsThreeGrids() {
        for (int id : new int[]{R.id.gridview, R.id.gridview1, R.id.gridview2}) {
            GridView grid = home.findViewById(id);
            // Views come from the adapter's getView(0, null, grid) rather than from laid-out
            // children, so the check does not depend on the grid having been measured.
            assertEquals(6, grid.getCount());
            assertEquals("捕鱼歌", ((TextView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.mtext)).getText().toString());
        }
    }

    @Test
    public void imagePagerShowsThePositionsImagesAndTheTitleStripCentresTheTappedTitle() {
        SubFenLwsdfwee screen = Robolectric.buildActivity(SubFenLwsdfwee.class, new Intent().putExtra("position", 1)).setup().get();
        ViewPager pager = screen.findViewById(R.id.sflviewPager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // Only pages the ViewPager has attached are checked. The page whose left edge equals the
        // scroll offset is the centred one and must be at scale 1, the others must not be, and
        // every page keeps alpha at or above 0.5.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            boolean centre = page.getLeft() == pager.getScrollX();
            assertEquals(centre, page.getScaleX() == 1f);
            assertTrue(page.getAlpha() >= 0.5f);
        }
        assertEquals(View.GONE, screen.findViewById(R.id.bannerContainer).getVisibility());
        CenterShowHoriznmdh strip = screen.findViewById(R.id.scrollView);
        LinearLayout titles = strip.getLinear();
        assertEquals(15, titles.getChildCount());
        View title = titles.getChildAt(7);
        title.performClick();
        // Tapping title 7 of 15 should scroll the strip until the title's centre meets the strip's
        // centre. For example, with left 700, width 100 and a strip 400 wide, scrollX must end at
        // 700 + 50 − 200 = 550.
        assertEquals(title.getLeft() + title.getWidth() / 2, strip.getScrollX() + strip.getWidth() / 2);
    }

    @Test
    public void sectionViewIsBuiltFromItsListener() {
        final List<Integer> taps = new ArrayList<>();
        TuijianGridLayout section = new TuijianGridLayout(home);
        // The listener supplies the section title, the grid rows and the layout id, and receives
        // taps. It is set before TuiJianinitUI, and the checks after that call expect the view to
        // be filled from it.
        section.setongridlayoutlister(new TuijianGridLayout.setgridlayoutlister() {
            public void onclick(int positon) {
                taps.add(positon);
            }

            public String gettextviewdata() {
                return "精选";
            }

            public ArrayList<HashMap> gethashmapdata() {
                ArrayList<HashMap> maps = new ArrayList<>();
                for (String fenlei : new String[]{"小说", "童话", "寓言"}) {
                    HashMap map = new HashMap();
                    map.put("images", "");
                    map.put("fenlei", fenlei);
                    map.put("miaoshu", "描述");
                    maps.add(map);
                }
                return maps;
            }

            public int getlayout() {
                return R.layout.tuijiangridview_2x3;
            }
        });
        section.TuiJianinitUI();
        assertEquals("精选", ((TextView) section.findViewById(R.id.mtextView)).getText().toString());
        GridView grid = section.findViewById(R.id.share_grroup);
        assertEquals(3, grid.getCount());
        assertEquals("寓言", ((TextView) grid.getAdapter().getView(2, null, grid).findViewById(R.id.mtext)).getText().toString());
        // performItemClick(null, 2, 2) calls the grid's item-click listener for position 2 without
        // a child view. The listener is expected to pass that position on unchanged, giving [2].
        grid.performItemClick(null, 2, 2);
        assertEquals(Arrays.asList(2), taps);
    }

    @Test
    public void assetReadersFilter() {
        ReadJson reader = new ReadJson();
        String file = "qimeng_tupian.json";
        // These counts pin the contents of the qimeng_tupian.json asset, so editing that file
        // changes them. Asking getvbarlist for 99 is expected to give an empty list, not an
        // exception.
        assertEquals(3, reader.getMlist(file, 1).size());
        assertEquals("五年级", reader.getMlist(file, 1).get(2).getName());
        assertEquals(2, reader.getwcatelist(file, 2).size());
        assertEquals(2, reader.getvbarlist(5, file).size());
        assertEquals("一次春游", reader.wirtevbarlist(5, file).get(1).getName());
        assertEquals(0, reader.getvbarlist(99, file).size());
    }

    @Test
    public void timesFormatAsMinutesOrHours() {
        // 59000 ms is 0 min 59 s, giving 00:59, and 65000 ms is 1 min 5 s, giving 01:05. 3725000
        // ms is 1 h 2 min 5 s, so there the hour field appears, giving 01:02:05.
        assertEquals("00:59", TimeUtils.formatInt(59000).toString());
        assertEquals("01:05", TimeUtils.formatLong(65000).toString());
        assertEquals("01:02:05", TimeUtils.formatLong(3725000).toString());
    }

    @Test
    public void hostedListsHeaderCrashDialogAndStoredLists() {
        // Both fragments come back when the system recreates their screen.
        ActivityController<FragmentActivity> hosting = Robolectric.buildActivity(FragmentActivity.class).setup();
        // On recreate the framework rebuilds restored fragments through their public no-argument
        // constructor. The rows checked below must therefore come from that path, not from the
        // null passed here.
        hosting.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyFragment(null)).commitNow();
        FragmentActivity host = hosting.recreate().get();
        ListView rows = host.findViewById(R.id.ListView1);
        assertEquals(6, rows.getCount());
        assertEquals("生命之声", ((TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.itemNameList)).getText().toString());
        // The click goes straight to the list's item-click listener with position 4. The next
        // three checks read what that listener stored in KeyValues and the activity it started.
        rows.performItemClick(null, 4, 4);
        assertEquals("生命之声", KeyValues.getsharevalue("cur_nianji"));
        assertEquals("0", KeyValues.getsharevalue("cur_search"));
        assertEquals(Autolwwsefdgv.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        ActivityController<FragmentActivity> listing = Robolectric.buildActivity(FragmentActivity.class).setup();
        listing.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new SubFLFragment("[{\"content\":\"自我防护\"},{\"content\":\"情感治愈\"}]")).commitNow();
        ListView entries = listing.recreate().get().findViewById(R.id.ListView1);
        assertEquals(2, entries.getCount());
        assertEquals("情感治愈", ((TextView) entries.getAdapter().getView(1, null, entries).findViewById(R.id.itemNameList)).getText().toString());

        final List<String> searched = new ArrayList<>();
        SearchHeaderView header = new SearchHeaderView(host);
        header.setoneditsearchlister(searched::add);
        TextView box = header.findViewById(R.id.edit_search);
        // Clicking search_bar reveals edit_search. Action id 3 is EditorInfo.IME_ACTION_SEARCH and
        // reports the text once. Of the Enter key's down and up pair, only one event is expected
        // to report, so the list grows by exactly one.
        header.findViewById(R.id.search_bar).performClick();
        assertEquals(View.VISIBLE, box.getVisibility());
        box.setText("春天");
        box.onEditorAction(3);
        assertEquals(Arrays.asList("春天"), searched);
        box.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
        box.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_ENTER));
        assertEquals(Arrays.asList("春天", "春天"), searched);
        header.hideeditsearch();
        assertEquals(View.GONE, box.getVisibility());

        UIHelper.sendAppCrashReport(host);
        // Only an activity context is passed, and the check is just that some AlertDialog is
        // showing afterwards.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        StorageList storage = new StorageList(host, "lists");
        storage.saveDataList("names", Arrays.asList("甲", "乙"));
        // Saving an empty list under names is expected to leave the earlier two entries in place
        // rather than clear them.
        storage.saveDataList("names", new ArrayList<String>());
        assertEquals(Arrays.asList("甲", "乙"), storage.loadDataList("names", String.class));
        Mlist grade = new Mlist();
        grade.setName("三年级");
        storage.saveDataList("grades", Arrays.asList(grade));
        // loadDataList takes the element class so it can rebuild typed objects such as Mlist.
        // After removeDateList, a load is expected to give an empty list, not null.
        assertEquals("三年级", storage.loadDataList("grades", Mlist.class).get(0).getName());
        storage.removeDateList("grades");
        assertTrue(storage.loadDataList("grades", Mlist.class).isEmpty());
    }
}
