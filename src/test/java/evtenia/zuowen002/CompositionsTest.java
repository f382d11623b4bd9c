/*
 * Tests for the composition screens against the local server. Which source the list screen
 * Autolwwsefdgv uses follows the shared cur_search value. The tests set it to 3 for intent extras
 * and 2 for the saved list, and expect a grade tap to set 0 and the search box to set 1. Other
 * tests cover paging in AutoRsdawefdgf, saving in the Zwcontentactivity reader with likeacwerwtfg
 * following, and the search box on the home screen's topic tab.
 */
package evtenia.zuowen002;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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

import evtenia.zuowen002.fragment.QimengTabFragment;
import evtenia.zuowen002.fragment.SubFragment;
import evtenia.zuowen002.mdoel.Zuowen;
import evtenia.zuowen002.utils.KeyValues;

/** The composition list's sources and paging, saving in the reader, search and the grade list. */
@RunWith(RobolectricTestRunner.class)
public class CompositionsTest {
    @Before
    public void server() throws Exception {
        Host.startServer();
    }

    private static ListView loaded(Activity activity, int count) throws Exception {
        final ListView list = activity.findViewById(R.id.listview);
        // Waits for at least count rows; callers then assert the exact count themselves.
        Host.waitFor(() -> list.getCount() >= count);
        return list;
    }

    private static Zuowen item(ListView list, int i) {
        // Rows are the Zuowen objects the adapter holds at each position.
        return (Zuowen) list.getItemAtPosition(i);
    }

    @Test
    public void searchTextWinsAndTopicAndSavedSourcesList() throws Exception {
        // With cur_search 3 and both extras set, the search text decides: a single row is listed,
        // and it contains that text.
        KeyValues.putStrsharevalue("cur_search", "3");
        Intent search = new Intent().putExtra("neirong", "彩虹").putExtra("fenlei", "状物");
        Autolwwsefdgv found = Robolectric.buildActivity(Autolwwsefdgv.class, search).setup().get();
        ListView list = loaded(found, 1);
        assertEquals(1, list.getCount());
        assertTrue(item(list, 0).getZuowen().contains("彩虹"));
        assertEquals(View.GONE, found.findViewById(R.id.bannerContainer).getVisibility());

        // A topic-only intent lists at least seven rows, every one with that fenlei.
        Autolwwsefdgv topic = Robolectric.buildActivity(Autolwwsefdgv.class, new Intent().putExtra("fenlei", "状物")).setup().get();
        list = loaded(topic, 7);
        for (int i = 0; i < list.getCount(); i++) {
            assertEquals("状物", item(list, i).getFenlei());
        }

        Zuowen saved = item(list, 3);
        // Saving row 3 through DetailNews and then switching cur_search to 2 lists just that saved
        // item.
        new DetailNews(topic).insertDetsilNews(saved);
        KeyValues.putStrsharevalue("cur_search", "2");
        list = loaded(Robolectric.buildActivity(Autolwwsefdgv.class).setup().get(), 1);
        assertEquals(1, list.getCount());
        assertEquals(saved.getBiaoti(), item(list, 0).getBiaoti());
    }

    @Test
    public void gradeTapListsThatGradeAndScrollingToTheEndAppendsTheNextPageOnce() throws Exception {
        ActivityController<FragmentActivity> recreated = Robolectric.buildActivity(FragmentActivity.class).setup();
        recreated.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new SubFragment("qimeng_tupian.json")).commitNow();
        // The fragment is added to a plain FragmentActivity and the activity is recreated, so the
        // grade list is checked in the fragment the manager rebuilds.
        FragmentActivity host = recreated.recreate().get();
        ListView grades = host.findViewById(R.id.ListView1);
        assertEquals(3, grades.getCount());
        // Tapping grade 0 stores 三年级 as cur_nianji and sets cur_search to 0 before the list screen
        // opens.
        grades.performItemClick(null, 0, 0);
        assertEquals("三年级", KeyValues.getsharevalue("cur_nianji"));
        assertEquals("0", KeyValues.getsharevalue("cur_search"));
        Autolwwsefdgv grade = Host.next(host, Autolwwsefdgv.class);
        AutoRsdawefdgf list = (AutoRsdawefdgf) loaded(grade, 10);
        assertEquals(10, list.getCount());
        for (int i = 0; i < list.getCount(); i++) {
            assertEquals("三年级", item(list, i).getNianji());
        }
        // Selecting the last of ten rows and reporting idle twice has to load exactly one more
        // page, so the count goes from 10 to 16 and not 22.
        list.setSelection(9);
        shadowOf(Looper.getMainLooper()).idle();
        list.onScrollStateChanged(list, AutoRsdawefdgf.OnScrollListener.SCROLL_STATE_IDLE);
        list.onScrollStateChanged(list, AutoRsdawefdgf.OnScrollListener.SCROLL_STATE_IDLE);
        loaded(grade, 16);
        // The sleep and idle give a second load time to arrive, so a count still at 16 shows the
        // second idle report added nothing.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(16, list.getCount());
    }

    @Test
    public void readerSavesAndRemovesAndTheSavedListFollows() throws Exception {
        Zuowen zw = new Zuowen();
        zw.setBiaoti("雨后");
        zw.setFenlei("写景");
        zw.setNianji("三年级");
        zw.setZishu("12");
        zw.setZuowen("雨停了，天边挂着彩虹。");
        Zwcontentactivity reader = Robolectric.buildActivity(Zwcontentactivity.class,
                new Intent().putExtra("Zuowsfdsazs", zw)).setup().get();
        assertEquals("雨停了，天边挂着彩虹。", ((TextView) reader.findViewById(R.id.zw_text)).getText().toString());
        TextView save = reader.findViewById(R.id.zw_save);
        assertEquals("收藏", save.getText().toString());
        // Save toggles its label from 收藏 to 取消收藏.
        save.performClick();
        assertEquals("取消收藏", save.getText().toString());

        likeacwerwtfg liked = Robolectric.buildActivity(likeacwerwtfg.class).setup().get();
        ListView list = loaded(liked, 1);
        assertEquals("雨后", item(list, 0).getBiaoti());
        list.performItemClick(null, 0, 0);
        Intent open = shadowOf(liked).getNextStartedActivity();
        Zwcontentactivity again = Robolectric.buildActivity(Zwcontentactivity.class, open).setup().get();
        ((TextView) again.findViewById(R.id.zw_save)).performClick();
        assertEquals("收藏", ((TextView) again.findViewById(R.id.zw_save)).getText().toString());
        shadowOf(liked).receiveResult(open, Activity.RESULT_CANCELED, null);
        assertEquals(0, list.getCount());
    }

    @Test
    public void searchBoxOpensTheListForItsTextOnly() throws Exception {
        // The play service is started before the home screen, as AppStart does.
        Host.playService();
        ActivityController<FirstImplemecgfdfgfggf> controller = Robolectric.buildActivity(FirstImplemecgfdfgfggf.class).setup();
        FirstImplemecgfdfgfggf home = controller.get();
        ((ViewPager) home.findViewById(R.id.viewpager)).setCurrentItem(2);
        View tab = null;
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            tab = fragment instanceof QimengTabFragment ? fragment.getView() : tab;
        }
        EditText box = tab.findViewById(R.id.edit_search);
        assertEquals("话题", ((TextView) tab.findViewById(R.id.mtitle)).getText().toString());
        // Tapping the bar swaps the title for the edit box.
        tab.findViewById(R.id.search_bar).performClick();
        assertEquals(View.VISIBLE, box.getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.mtitle).getVisibility());
        // An empty box starts nothing and leaves cur_search alone.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertNull(shadowOf(home).getNextStartedActivity());
        box.setText("彩虹");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent search = shadowOf(home).getNextStartedActivity();
        assertEquals(Autolwwsefdgv.class.getName(), search.getComponent().getClassName());
        assertEquals("彩虹", search.getStringExtra("neirong"));
        assertEquals("1", KeyValues.getsharevalue("cur_search"));
        // Going through stop and restart puts the tab back to its title.
        controller.pause().stop().restart().start().resume();
        assertEquals(View.GONE, box.getVisibility());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.mtitle).getVisibility());
    }
}
