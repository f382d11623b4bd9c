/*
 * Plays the shared MusicList.sMusicList for components bound through PlayBinder, which returns the
 * service itself for direct calls. play wraps the index into range, resets the MediaPlayer and
 * prepares the track's yinpin asynchronously. onPrepared starts the track, restarts the progress
 * runnable and reports onChange. onCompletion moves on with next, so the list loops without end. A
 * single listener, set by setOnMusicEventListener, receives all three callbacks.
 */
package evtenia.zuowen002.services;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;

import java.io.IOException;

import evtenia.zuowen002.utils.MusicList;

/**
 * Plays the audio entries of MusicList.sMusicList (each one's yinpin) for the mini player; it
 * publishes the progress while playing and reports each change of track.
 */
public class PlayService extends Service implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {
    public int mPlayingPosition = -1;
    private MediaPlayer mPlayer = new MediaPlayer();
    private boolean prepared = false;
    private OnMusicEventListener mListener;
    private Handler mHandler = new Handler();

    public interface OnMusicEventListener {
        void onPublish(int progress);

        void onChange(int position);

        void changefmcontroltitle();
    }

    public class PlayBinder extends Binder {
        public PlayService getService() {
            return PlayService.this;
        }
    }

    private Runnable mPublish = new Runnable() {
        @Override
        public void run() {
            // The runnable reposts itself every 500 ms only while a listener is set and the player
            // is playing. Once it stops, resume and onPrepared must post it again.
            if (mListener != null && isPlaying()) {
                mListener.onPublish(getCurrentPosition());
                mHandler.postDelayed(this, 500);
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        mPlayer.setOnPreparedListener(this);
        mPlayer.setOnCompletionListener(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new PlayBinder();
    }

    public void setOnMusicEventListener(OnMusicEventListener listener) {
        this.mListener = listener;
    }

    public int getPlayingPosition() {
        return mPlayingPosition;
    }

    public void play(int position) {
        int size = MusicList.sMusicList.size();
        if (size == 0) {
            return;
        }
        // Adding size before the modulo lets pre() step from 0 to the last item: with 3 items,
        // play(-1) gives (-1 + 3) % 3 = 2, and next() from 2 gives 3 % 3 = 0.
        mPlayingPosition = (position + size) % size;
        prepared = false;
        mPlayer.reset();
        try {
            mPlayer.setDataSource(MusicList.sMusicList.get(mPlayingPosition).getYinpin());
            mPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (mListener != null) {
            // Fires right away, before preparation finishes; onChange follows later from
            // onPrepared.
            mListener.changefmcontroltitle();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        mp.start();
        // Removing first keeps a single publishing loop when a new track prepares while the old
        // loop is still queued.
        mHandler.removeCallbacks(mPublish);
        mHandler.post(mPublish);
        if (mListener != null) {
            mListener.onChange(mPlayingPosition);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        next();
    }

    public void pause() {
        if (isPlaying()) {
            mPlayer.pause();
        }
    }

    public int resume() {
        if (mPlayingPosition < 0) {
            // With no track chosen yet (-1), resume starts the first track instead of unpausing.
            play(0);
        } else if (prepared && !isPlaying()) {
            mPlayer.start();
            mHandler.post(mPublish);
        }
        return mPlayingPosition;
    }

    public void pre() {
        play(mPlayingPosition - 1);
    }

    public void next() {
        play(mPlayingPosition + 1);
    }

    public void seek(int ms) {
        if (prepared) {
            mPlayer.seekTo(ms);
        }
    }

    public boolean isPlaying() {
        return prepared && mPlayer.isPlaying();
    }

    public int getDuration() {
        return prepared ? mPlayer.getDuration() : 0;
    }

    public int getCurrentPosition() {
        return prepared ? mPlayer.getCurrentPosition() : 0;
    }

    @Override
    public void onDestroy() {
        mHandler.removeCallbacks(mPublish);
        mPlayer.release();
        super.onDestroy();
    }
}
