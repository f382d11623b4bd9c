/*
 * Tests for the audio-book screens over PlayService. Before each test, the local server runs, 34
 * audio URLs are registered as 600000 ms (ten-minute) tracks, and the shared MusicList is emptied.
 * A row tap on a category or search screen fills MusicList and starts playback. The mini player
 * fragment then drives the service through play, pause, next, previous and seek. Favourites go
 * through the full player's save button and the saved list, and DetailTingshu's favourite and
 * history storage is also checked directly.
 */
package evtenia.zuowen002;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import evtenia.zuowen002.serializable.Tingshu;
import evtenia.zuowen002.services.PlayService;
import evtenia.zuowen002.utils.MusicList;

/** Category pages, the mini player over PlayService, the full player and the favourites. */
@RunWith(RobolectricTestRunner.class)
public class AudioBooksTest {
    private PlayService service;
    private BaseActivity page;

    @Before
    public void hostParts() throws Exception {
        Host.startServer();
        for (int i = 1; i <= 34; i++) {
            Host.media("http://127.0.0.1:18080/audio/" + i + ".mp3", 600000);
        }
        service = Host.playService();
        // MusicList.sMusicList is static, so it is reset before each test; otherwise one test's
        // playlist would carry into the next.
        MusicList.sMusicList = new ArrayList<>();
    }

    /** Opens a category page and taps its row; returns the row's text. */
    private String playFrom(Class<? extends threeliwredfgsd> type, String data, int rows, int row) throws Exception {
        page = Robolectric.buildActivity(type, new Intent().putExtra("data", data).putExtra("tupian", "")).setup().get();
        final ListView list = page.findViewById(R.id.sub_list);
        // Waits for the server reply to fill the list to exactly rows entries before any row is
        // read or tapped.
        Host.waitFor(() -> list.getCount() == rows);
        // The title comes from a freshly built row view rather than the list's children, so it can
        // be read without a layout pass.
        String title = ((TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.itemNameList)).getText().toString();
        list.performItemClick(null, row, row);
        // Idling the main looper runs the work the tap posted, so playback and the mini player are
        // updated before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return title;
    }

    private String miniTitle() {
        return ((TextView) page.findViewById(R.id.tv_play_title)).getText().toString();
    }

    private void tap(int id) {
        page.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void categoryTapPlaysThroughTheMiniPlayerAndItsControls() throws Exception {
        String title = playFrom(threeliwredfgsd.class, "自我防护", 3, 1);
        assertEquals(1, service.getPlayingPosition());
        assertTrue(service.isPlaying());
        assertEquals(title, miniTitle());
        for (Tingshu entry : MusicList.sMusicList) {
            assertEquals("自我防护", entry.getThreefenlei());
        }

        // The play button toggles: the first tap pauses and the second resumes.
        tap(R.id.iv_play);
        assertFalse(service.isPlaying());
        tap(R.id.iv_play);
        assertTrue(service.isPlaying());
        tap(R.id.iv_next);
        assertEquals(2, service.getPlayingPosition());
        assertEquals(MusicList.sMusicList.get(2).getContent(), miniTitle());
        // Two previous taps from position 2 bring playback back to position 0.
        tap(R.id.iv_pre);
        tap(R.id.iv_pre);
        assertEquals(0, service.getPlayingPosition());
        SeekBar bar = page.findViewById(R.id.play_progress);
        bar.setProgress(300000);
        // Setting the progress alone does not seek; the position only reaches the service through
        // the listener's onStopTrackingTouch.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        shadowOf(Looper.getMainLooper()).idle();
        // The check is at least 300000, not equal, because playback may already have moved past
        // the seek point.
        assertTrue(service.getCurrentPosition() >= 300000);

        // A tap on the search screen replaces the playlist: it now holds two rows, and playback
        // restarts at 0.
        playFrom(SearchAcdwghjd.class, "汽车", 2, 0);
        assertEquals(2, MusicList.sMusicList.size());
        assertEquals(0, service.getPlayingPosition());
        // The mini player's refresh loop ends with it.
        Handler ticks = ReflectionHelpers.getField(page.fragment, "mHandler");
        // Message 1 is pending while the fragment is attached; removing it with commitNow has to
        // clear that message.
        assertTrue(ticks.hasMessages(1));
        page.getSupportFragmentManager().beginTransaction().remove(page.fragment).commitNow();
        assertFalse(ticks.hasMessages(1));
    }

    @Test
    public void savedInTheFullPlayerShowsInTheFavouritesAndPlaysFromThere() throws Exception {
        String title = playFrom(threeliwredfgsd.class, "疫情辟谣", 2, 1);
        page.findViewById(R.id.rl_controller).performClick();
        PlayActdfdgfs full = Host.next(page, PlayActdfdgfs.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(title, ((TextView) full.findViewById(R.id.play_content)).getText().toString());
        // Saving twice still leaves one stored entry, so a repeated tap does not add a duplicate.
        full.findViewById(R.id.play_save).performClick();
        full.findViewById(R.id.play_save).performClick();
        assertEquals(1, new DetailTingshu(full).findallSelected().size());

        page = Robolectric.buildActivity(BendStasefdf.class).setup().get();
        assertEquals(View.VISIBLE, page.findViewById(R.id.secfllayout).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.bannerContainer).getVisibility());
        ListView saved = page.findViewById(R.id.ListView1);
        assertEquals(1, saved.getCount());
        // The saved row plays as position 0 of a one-entry list, and the mini player shows its
        // title.
        saved.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, service.getPlayingPosition());
        assertTrue(service.isPlaying());
        assertEquals(title, miniTitle());
    }

    @Test
    public void miniPlayerOnlyToastsWithoutNetworkOrList() throws Exception {
        page = Robolectric.buildActivity(BendStasefdf.class).setup().get();
        // With no list loaded, play only shows a toast.
        tap(R.id.iv_play);
        assertEquals("请选择节目哦", ShadowToast.getTextOfLatestToast());
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Dropping the active network makes a controller tap show a toast instead of opening the
        // full player. The service stays at -1, meaning no track was started.
        shadowOf(manager).setActiveNetworkInfo(null);
        tap(R.id.rl_controller);
        assertEquals("网络不给力，检查下网络吧", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(page).getNextStartedActivity());
        assertEquals(-1, service.getPlayingPosition());
    }

    @Test
    public void favouritesAndHistoryKeepAndFindWhatIsStored() {
        DetailTingshu detail = new DetailTingshu(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 3; i++) {
            Tingshu entry = new Tingshu();
            entry.setThreefenlei("情感治愈");
            entry.setContent("第" + i + "集");
            entry.setYinpin("http://127.0.0.1:18080/audio/" + i + ".mp3");
            entry.setPosition(String.valueOf(i));
            detail.insertDetsilNews(entry);
            detail.insertDetsilHistroy(entry);
        }
        // findCollection matches on category, content and position together, so the same title at
        // position 2 is not found.
        assertTrue(detail.findCollection("情感治愈", "第1集", "1"));
        assertFalse(detail.findCollection("情感治愈", "第1集", "2"));
        // History lookup matches on category and content only.
        assertTrue(detail.findhistoryCollection("情感治愈", "第2集"));
        assertFalse(detail.findhistoryCollection("自我防护", "第2集"));
        // The arguments behave as offset and count: (2, 2) skips two of the three entries and
        // returns the third, and history (1, 5) returns two.
        List<Tingshu> page2 = detail.findSelected(2, 2);
        assertEquals(1, page2.size());
        assertEquals("第2集", page2.get(0).getContent());
        assertEquals(2, detail.findhistorySelected(1, 5).size());
        // del removes a favourite by its content alone.
        detail.del("第1集");
        assertFalse(detail.findCollection("情感治愈", "第1集", "1"));
        assertEquals(2, detail.findallSelected().size());
        // delall clears favourites only; all three history rows remain.
        detail.delall();
        assertEquals(0, detail.findallSelected().size());
        assertEquals(3, detail.findhistorySelected(0, 10).size());
    }
}
