/*
 * Robolectric tests of the home screen. The first test follows the launcher activity
 * MainAcgsedrwreg into FirstImplemecgfdfgfggf and checks the four tab titles and the
 * QuickControlsFragment in the bottom container. The second recreates FirstImplemecgfdfgfggf and
 * counts QuickControlsFragment instances. Both tests first start the local content server and
 * register a PlayService binder through Host, so a bindService call for PlayService gets an
 * answer.
 */
package evtenia.zuowen002;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import evtenia.zuowen002.fragment.QuickControlsFragment;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Test
    public void launcherOpensHomeWithFourTabsAndMiniPlayer() throws Exception {
        Host.startServer();
        Host.playService();
        MainAcgsedrwreg launcher = Robolectric.buildActivity(MainAcgsedrwreg.class).setup().get();
        // The launcher is expected to finish once it has started the home screen. Host.next then
        // takes the Intent it started, checks the class and builds that activity.
        assertTrue(launcher.isFinishing());
        FirstImplemecgfdfgfggf home = Host.next(launcher, FirstImplemecgfdfgfggf.class);
        TabLayout tabs = home.findViewById(R.id.tablayout);
        String[] titles = {"首页", "推荐", "话题", "我的"};
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText());
        }
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.bottom_container) instanceof QuickControlsFragment);
        assertTrue(home.fragment.isAdded());
    }

    @Test
    public void recreatedHomeKeepsOneMiniPlayer() throws Exception {
        Host.startServer();
        Host.playService();
        // recreate() destroys the activity and creates it again from saved state. Counting every
        // QuickControlsFragment in the manager catches a second copy added on top of the restored
        // one.
        ActivityController<FirstImplemecgfdfgfggf> home = Robolectric.buildActivity(FirstImplemecgfdfgfggf.class).setup().recreate();
        long players = home.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof QuickControlsFragment).count();
        assertEquals(1, players);
        assertTrue(home.get().fragment.isAdded());
    }
}
