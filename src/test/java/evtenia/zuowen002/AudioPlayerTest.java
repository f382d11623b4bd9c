/*
 * Tests for the audio player activity and the AudioPlayService it binds to. Items come from the
 * qimeng_tupian.json asset through ReadJson and MusicItem.frommlist, and each one is registered
 * with Host as a track of TRACK milliseconds. openFrom taps row 1 of a list screen and checks the
 * intent it starts. It then binds the service by hand and builds the player from that same intent.
 * The tests cover play and pause with the rotating record, next and previous, seeking, the play
 * modes cycling, and a service that never replies.
 */
package evtenia.zuowen002;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import evtenia.zuowen002.bean.MusicItem;
import evtenia.zuowen002.fragment.Mlist;
import evtenia.zuowen002.services.AudioPlayService;
import evtenia.zuowen002.utils.ReadJson;

/** The audio player over AudioPlayService, started from the music lists. */
@RunWith(RobolectricTestRunner.class)
public class AudioPlayerTest {
    /** Robolectric's setup moves the clock some 20 s while the player animates: tracks last 2 min. */
    private static final int TRACK = 120000;
    private final ArrayList<MusicItem> items = new ArrayList<>();
    private AudioPlawefdedfdfg player;

    @Before
    public void itemsFromTheAsset() {
        // Entries are read from list 0 of the asset, and each mapped field is checked against its
        // source before the item is used.
        List<Mlist> entries = new ReadJson().getMlist("qimeng_tupian.json", 0);
        for (Mlist entry : entries) {
            MusicItem item = MusicItem.frommlist(entry);
            assertEquals(entry.getDownurl(), item.getUrl());
            assertEquals(entry.getImages(), item.getImage());
            assertEquals(entry.getName(), item.getContent());
            // Registering the URL with a duration of 120000 ms makes the player report a total of
            // 02:00.
            Host.media(item.getUrl(), TRACK);
            items.add(item);
        }
    }

    /** The list's tap starts the player at that item; the host runs the service it asks for. */
    private void openFrom(Class<? extends sublistddfsdfse> list, int pressvbar) {
        // data carries the whole item list; parenttitle becomes the list screen's title.
        Intent show = new Intent().putExtra("data", items).putExtra("imagepath", "").putExtra("parenttitle", "故事");
        sublistddfsdfse screen = Robolectric.buildActivity(list, show).setup().get();
        assertEquals("故事", ((TextView) screen.findViewById(R.id.sub_title)).getText().toString());
        ListView rows = screen.findViewById(R.id.sub_list);
        assertEquals(items.size(), rows.getCount());
        // Row 1 is tapped, so the intent has to start the player at position 1.
        rows.performItemClick(null, 1, 1);
        Intent start = shadowOf(screen).getNextStartedActivity();
        assertEquals(AudioPlawefdedfdfg.class.getName(), start.getComponent().getClassName());
        assertEquals(1, start.getIntExtra("position", -1));
        // pressvbar tells the list screens apart: the calls here expect 0 from sublistddfsdfse and
        // 1 from subdhlistdqfggfde.
        assertEquals(pressvbar, start.getIntExtra("pressvbar", -1));

        Application app = RuntimeEnvironment.getApplication();
        ServiceController<AudioPlayService> service = Robolectric.buildService(AudioPlayService.class).create();
        // The created service's binder is registered for AudioPlayService's component name, so the
        // player's bindService connects to this instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AudioPlayService.class), service.get().onBind(null));
        // Android runs the service's onStartCommand before its binding; Robolectric connects at
        // once, so the host delivers the start the player sends first.
        service.get().onStartCommand(new Intent(app, AudioPlayService.class).putExtra("ui_intent", start), 0, 1);
        // Building the player binds and sends a start intent; the next lines check that its
        // ui_intent points at the same screen.
        player = Robolectric.buildActivity(AudioPlawefdedfdfg.class, start).setup().get();
        Intent sent = shadowOf(app).getNextStartedService();
        assertEquals(start.getComponent(), ((Intent) sent.getParcelableExtra("ui_intent")).getComponent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) player.findViewById(id)).getText().toString();
    }

    /**
     * A button's state is read from the resource id its background drawable was created from.
     */
    private int background(int id) {
        return shadowOf(player.findViewById(id).getBackground()).getCreatedFromResId();
    }

    private void assertShows(int index) {
        assertEquals(items.get(index).getArter(), text(R.id.tv_artist));
        // The image the record shows is read by reflection from the view's mUrl field.
        assertEquals(items.get(index).getImage(), ReflectionHelpers.getField(player.findViewById(R.id.mrotateImageView), "mUrl"));
    }

    @Test
    public void playerOpensTheTappedItemAndItsControlsWork() {
        openFrom(sublistddfsdfse.class, 0);
        assertShows(1);
        // The elapsed part stays under a minute, and the 120000 ms total formats as 02:00.
        assertTrue(text(R.id.tv_play_time).matches("00:\\d\\d/02:00"));
        assertEquals(R.drawable.selector_audio_btn_pause, background(R.id.btn_play));
        assertEquals(View.GONE, player.findViewById(R.id.bannerContainer).getVisibility());
        View record = player.findViewById(R.id.mrotateImageView);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // While playing, half a second of clock turns the record.
        assertTrue(record.getRotation() > 0);

        player.findViewById(R.id.btn_play).performClick();
        assertEquals(R.drawable.selector_audio_btn_play, background(R.id.btn_play));
        float stopped = record.getRotation();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // After a pause, the same half second leaves the rotation unchanged.
        assertEquals(stopped, record.getRotation(), 0f);
        player.findViewById(R.id.btn_play).performClick();
        assertEquals(R.drawable.selector_audio_btn_pause, background(R.id.btn_play));

        player.findViewById(R.id.btn_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertShows(2);
        // Two previous taps from item 2 reach item 0.
        player.findViewById(R.id.btn_pre).performClick();
        player.findViewById(R.id.btn_pre).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertShows(0);

        SeekBar bar = player.findViewById(R.id.sb_audio);
        // A user change to 100000 ms seeks the service; after 300 ms of clock the label reads
        // 01:40, since 100000 / 1000 = 100 s, which is 1 min 40 s.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 100000, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals("01:40/02:00", text(R.id.tv_play_time));
        assertTrue(bar.getProgress() >= 100000);
    }

    @Test
    public void controlsDoNothingUntilTheServiceReplies() {
        Application app = RuntimeEnvironment.getApplication();
        // A service that takes the registration and has not answered yet.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AudioPlayService.class),
                new android.os.Messenger(new android.os.Handler(Looper.getMainLooper())).getBinder());
        player = Robolectric.buildActivity(AudioPlawefdedfdfg.class, new Intent().putExtra("data", items).putExtra("position", 3)).setup().get();
        // Each control is clicked while no reply has come; the test passes only if none of them
        // throws and the record still shows item 3.
        for (int id : new int[]{R.id.btn_play_mode, R.id.btn_pre, R.id.btn_play, R.id.btn_next}) {
            player.findViewById(id).performClick();
        }
        SeekBar bar = player.findViewById(R.id.sb_audio);
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 1000, true);
        assertEquals(items.get(3).getImage(), ReflectionHelpers.getField(player.findViewById(R.id.mrotateImageView), "mUrl"));
    }

    @Test
    public void eachPlayModeDecidesWhatFollowsTheEndOfATrack() {
        // Opened from subdhlistdqfggfde at item 1; the mode starts as order.
        openFrom(subdhlistdqfggfde.class, 1);
        assertEquals(R.drawable.selector_playmode_order, background(R.id.btn_play_mode));
        // After one full track length in order mode, item 1 ends and item 2 follows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TRACK));
        assertEquals(items.get(2).getArter(), text(R.id.tv_artist));

        player.findViewById(R.id.btn_play_mode).performClick();
        assertEquals(R.drawable.selector_playmode_single, background(R.id.btn_play_mode));
        // Single mode repeats item 2 and keeps playing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TRACK));
        assertEquals(items.get(2).getArter(), text(R.id.tv_artist));
        assertEquals(R.drawable.selector_audio_btn_pause, background(R.id.btn_play));

        player.findViewById(R.id.btn_play_mode).performClick();
        assertEquals(R.drawable.selector_playmode_random, background(R.id.btn_play_mode));
        // In random mode only continued playback is checked, since the next item is not fixed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TRACK));
        assertEquals(R.drawable.selector_audio_btn_pause, background(R.id.btn_play));

        // Each tap moves the mode one step: order, single, random, then back to order.
        player.findViewById(R.id.btn_play_mode).performClick();
        assertEquals(R.drawable.selector_playmode_order, background(R.id.btn_play_mode));
    }
}
