/*
 * A base screen for fragment activities that hosts a QuickControlsFragment in bottom_container and
 * relays playback events from a bound PlayService to it. onCreate runs initData, which attaches
 * the fragment. allowBindService then binds the service, and on connection the activity registers
 * its listener, so progress and track changes from the service reach the fragment through
 * onPublish and onChange. Subclasses call allowBindService and allowUnbindService themselves, and
 * their layout has to hold bottom_container, plus secfllayout and loading where those helpers are
 * used.
 */
package evtenia.zuowen002;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import evtenia.zuowen002.fragment.QuickControlsFragment;
import evtenia.zuowen002.services.PlayService;

public class BaseActivity extends FragmentActivity {
    public QuickControlsFragment fragment;
    private LinearLayout msecfllayout;
    private ProgressBar loading;
    /**
     * 1 while a binding made by allowBindService is in place, 0 otherwise; it guards
     * allowUnbindService.
     */
    private int playservice_isopen = 0;
    /**
     * Set in onServiceConnected and cleared in onServiceDisconnected, so it is null before binding
     * completes and after the service disconnects.
     */
    public PlayService mPlayService;
    Intent mintent;
    /**
     * Adds a QuickControlsFragment unless one is already in bottom_container (a recreated screen
     * gets its own back), whatever bVal is. executePendingTransactions makes the add take effect
     * before returning, so fragment is attached once onCreate finishes.
     */
    public void showQuickControl(boolean bVal) {

        FragmentManager fragmentManager = getSupportFragmentManager();
        fragment = (QuickControlsFragment) fragmentManager.findFragmentById(R.id.bottom_container);
        if (fragment != null) {
            return;
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();

        fragment = QuickControlsFragment.newInstance();
        ft.add(R.id.bottom_container, fragment);

        ft.commit();
        fragmentManager.executePendingTransactions();
    }

    /**
     * Looks the view up on each call, so it works as soon as the layout is set. True shows
     * secfllayout; false sets GONE, which also removes it from layout rather than only hiding it.
     */
    public void showsecflayout(boolean bval) {
        msecfllayout = findViewById(R.id.secfllayout);
        if (bval) {
            msecfllayout.setVisibility(View.VISIBLE);
        } else {
            msecfllayout.setVisibility(View.GONE);
        }
    }

    public void showloading(boolean bval) {
        loading = findViewById(R.id.loading);
        if (bval) {
            loading.setVisibility(View.VISIBLE);
        } else {
            loading.setVisibility(View.GONE);
        }
    }

    public void allowBindService() {
        mintent = new Intent(this, PlayService.class);
        // bindService returns at once, and the PlayService reference arrives later in
        // onServiceConnected. The flag is set only when the bind is accepted.
        if (bindService(mintent, mPlayServiceConnection, Context.BIND_AUTO_CREATE)) {
            playservice_isopen = 1;
        }
    }
    public void allowUnbindService() {
        // playservice_isopen becomes 1 once bindService succeeds, even before onServiceConnected.
        // Unbinding is skipped unless a binding was made, and the flag is reset so a second call
        // does nothing.
        if(mPlayServiceConnection!= null && playservice_isopen==1)
        {
            unbindService(mPlayServiceConnection);
            playservice_isopen=0;
        }
    }
    private ServiceConnection mPlayServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mPlayService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mPlayService = ((PlayService.PlayBinder) service).getService();
            mPlayService.setOnMusicEventListener(mMusicEventListener);
            playservice_isopen=1;
            // Pushes the current position straight away, so the quick controls show what is
            // already playing when the screen binds. A negative position is dropped by onChange.
            BaseActivity.this.onChange(mPlayService.getPlayingPosition());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    public void initData() {
        showQuickControl(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Called through the service listener; it relies on fragment having been attached by
     * showQuickControl during onCreate.
     */
    public void onPublish(int progress) {
        fragment.setProgress(progress);
    }

    /**
     * Negative positions never reach the fragment: for example, -1 returns at once, while 0 and
     * above go to fragment.onPlay.
     */
    public void onChange(int position) {
        if (position < 0) {
            return;
        }
        fragment.onPlay(position);
    }

    private PlayService.OnMusicEventListener mMusicEventListener = new PlayService.OnMusicEventListener() {
        @Override
        public void onPublish(int progress) {
            BaseActivity.this.onPublish(progress);
        }
        @Override
        public void onChange(int position) {
            BaseActivity.this.onChange(position);
        }
        // Unlike onPublish and onChange, this callback checks fragment for null before using it.
        @Override
        public void changefmcontroltitle(){
            if(fragment!=null) {
                fragment.inittvplaytitle();
            }
        }
    };


}
