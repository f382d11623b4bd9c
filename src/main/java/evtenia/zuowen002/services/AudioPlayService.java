/*
 * Plays a list of MusicItem URLs for one screen. onStartCommand takes the list and start index
 * from the Intent stored under ui_intent. Binding gives a Messenger through which the screen
 * registers and receives the IPlayer controls. open resets the MediaPlayer and prepares it
 * asynchronously; onPrepared starts playback and updates the screen, and onCompletion picks the
 * next index by play mode. The prepared flag keeps seeks and time reads away from a player that is
 * not ready.
 */
package evtenia.zuowen002.services;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

import evtenia.zuowen002.bean.MusicItem;
import evtenia.zuowen002.interfaces.AudioCallback;
import evtenia.zuowen002.interfaces.IPlayer;

/**
 * Plays the audio player's list. The screen registers with a message of what 0 (obj: the screen,
 * replyTo: its Messenger) and is answered with what 0, obj: this service's IPlayer, arg1: -1
 * while nothing is open yet. Play modes: 0 in order, 1 repeat one, 2 random.
 */
public class AudioPlayService extends Service implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {
    private ArrayList<MusicItem> items = new ArrayList<MusicItem>();
    private int position = 0;
    private int playMode = 0;
    private boolean opened = false;
    private boolean prepared = false;
    private AudioCallback ui;
    private MediaPlayer mPlayer = new MediaPlayer();
    private Random random = new Random();

    private Messenger messenger = new Messenger(new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                // The callback is cast straight from msg.obj, so the sender must run in this same
                // process for the object to arrive.
                ui = (AudioCallback) msg.obj;
                Message reply = Message.obtain();
                reply.what = 0;
                reply.obj = player;
                // A list loaded by onStartCommand but not yet opened answers -1, even though
                // position already holds the start index.
                reply.arg1 = opened ? position : -1;
                try {
                    msg.replyTo.send(reply);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    });

    @Override
    public void onCreate() {
        super.onCreate();
        mPlayer.setOnPreparedListener(this);
        mPlayer.setOnCompletionListener(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Intent uiIntent = intent == null ? null : intent.getParcelableExtra("ui_intent");
        if (uiIntent != null) {
            // Replaces the list and start index and clears opened, but leaves the MediaPlayer as
            // it is until the next open call.
            items = (ArrayList<MusicItem>) uiIntent.getSerializableExtra("data");
            position = uiIntent.getIntExtra("position", 0);
            opened = false;
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }

    private void open(int index) {
        position = index;
        opened = true;
        // Cleared before reset, so seekTo, getDuration and the other guarded calls do nothing
        // until onPrepared fires for the new source.
        prepared = false;
        mPlayer.reset();
        try {
            mPlayer.setDataSource(items.get(position).getUrl());
            // Asynchronous: playback begins in onPrepared, not here. An IOException from
            // setDataSource leaves prepared false, and nothing plays.
            mPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        mp.start();
        if (ui != null) {
            ui.updateUI(items.get(position));
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Mode 1 reopens the same index and mode 2 a random one, so neither ends. In order mode
        // the last item stops, and the screen gets onRelease instead of a wrap to 0, unlike
        // next(), which wraps.
        if (playMode == 1) {
            open(position);
        } else if (playMode == 2) {
            open(random.nextInt(items.size()));
        } else if (position < items.size() - 1) {
            open(position + 1);
        } else if (ui != null) {
            ui.onRelease();
        }
    }

    @Override
    public void onDestroy() {
        mPlayer.release();
        super.onDestroy();
    }

    private IPlayer player = new IPlayer() {
        @Override
        public void openAudio() {
            open(position);
        }

        @Override
        public MusicItem getCurrentMusicItem() {
            return items.get(position);
        }

        @Override
        public void seekTo(int ms) {
            if (prepared) {
                mPlayer.seekTo(ms);
            }
        }

        @Override
        public int switchPlayMode() {
            // Cycles 0, 1, 2, then back to 0; the new mode only affects the choice made when the
            // current track completes.
            playMode = (playMode + 1) % 3;
            return playMode;
        }

        @Override
        public int getCurrentPlayMode() {
            return playMode;
        }

        @Override
        public void pre() {
            // Adding items.size() before the modulo keeps the index non-negative: with 5 items and
            // position 0, (0 - 1 + 5) % 5 gives 4, the last item.
            open((position - 1 + items.size()) % items.size());
        }

        @Override
        public void next() {
            open((position + 1) % items.size());
        }

        @Override
        public boolean isPlaying() {
            return prepared && mPlayer.isPlaying();
        }

        @Override
        public int getDuration() {
            return prepared ? mPlayer.getDuration() : 0;
        }

        @Override
        public int getCurrentPosition() {
            return prepared ? mPlayer.getCurrentPosition() : 0;
        }

        @Override
        public void pause() {
            if (isPlaying()) {
                mPlayer.pause();
            }
        }

        @Override
        public void start() {
            if (prepared) {
                mPlayer.start();
            }
        }
    };
}
