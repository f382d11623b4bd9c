/*
 * A retained fragment that shows a compact playback bar: a title, previous, play and next buttons,
 * a seek bar and a time label, all driven through the host BaseActivity's mPlayService. updateUI
 * decides whether the periodic refresh runs: while the service reports playing, it sets the seek
 * bar maximum to the duration and starts updatePlayTime, which re-posts itself through mHandler;
 * otherwise it cancels pending refreshes. Clicks require a network connection and a non-empty
 * MusicList.sMusicList before they reach the service. mActivity is assigned in onAttach, and every
 * service access goes through it, so the other methods depend on attachment having happened.
 */
package evtenia.zuowen002.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import evtenia.zuowen002.BaseActivity;
import evtenia.zuowen002.PlayActdfdgfs;
import evtenia.zuowen002.R;
import evtenia.zuowen002.circle.FocusTdasdafds;
import evtenia.zuowen002.interfaces.IPlayer;
import evtenia.zuowen002.utils.MusicList;
import evtenia.zuowen002.utils.NetworkUtils;
import evtenia.zuowen002.utils.TimeUtils;

public class QuickControlsFragment extends Fragment implements View.OnClickListener {
    private String TAG = "QuickControlsFragment";
    private BaseActivity mActivity;
    private ImageView ivpre, ivPlay, ivnext;
    private TextView subtvPlayTime;
    /**
     * This is true between onPause and onResume. Only setProgress checks it; the handler-driven
     * updatePlayTime keeps writing to the views while paused.
     */
    private boolean isPause;

    //进度条
    private SeekBar mMusicProgress;

    private RelativeLayout rlcontroller;

    private TextView mTitle;//歌曲标题

    private static final int UPDATE_PLAY_TIME = 1; //更新播放进度的消息id
    // 声音播放服务
    private IPlayer mAudioPlayService;

    public void initaudioplayservice(IPlayer audioplayservice) {
        this.mAudioPlayService = audioplayservice;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must extend BaseActivity or this cast throws, because mPlayService,
        // allowBindService and allowUnbindService are all reached through it.
        mActivity = (BaseActivity) getActivity();
    }

    public boolean iscuractivity(String curname) {
        // This is a substring test on the fully qualified class name, so any host whose package or
        // class name contains curname returns true.
        String actname = getActivity().getClass().getName();
        if (actname.contains(curname)) {
            return true;
        } else {
            return false;
        }

    }

    private FocusTdasdafds tvplaytitle;

    public static QuickControlsFragment newInstance() {

        return new QuickControlsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retained instance keeps its fields across configuration changes, while onCreateView
        // still inflates fresh views for each new host.
        setRetainInstance(true);
    }

    public void inittvplaytitle() {
        // Both checks must pass before indexing; mPlayingPosition is used directly as an index, so
        // it has to lie within the list.
        if (MusicList.sMusicList.size() > 0 && mActivity.mPlayService!=null) {
            tvplaytitle.setText(MusicList.sMusicList.get(mActivity.mPlayService.mPlayingPosition).getContent());
        }
    }

    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fmsubcontroller, container, false);
        subtvPlayTime = rootView.findViewById(R.id.subtv_play_time);
        ivpre = rootView.findViewById(R.id.iv_pre);
        ivPlay = rootView.findViewById(R.id.iv_play);
        ivnext = rootView.findViewById(R.id.iv_next);
        tvplaytitle = rootView.findViewById(R.id.tv_play_title);
        rlcontroller = rootView.findViewById(R.id.rl_controller);
        mMusicProgress = rootView.findViewById(R.id.play_progress);
        mMusicProgress.setOnSeekBarChangeListener(mSeekBarChangeListener);
        ivpre.setOnClickListener(this);
        ivPlay.setOnClickListener(this);
        ivnext.setOnClickListener(this);
        rlcontroller.setOnClickListener(this);
        // Running updateUI as soon as the views are bound restarts the refresh loop and title when
        // the view is recreated during playback.
        updateUI();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Binding is requested only for a host whose class name contains this text, but onStop
        // asks every host to unbind.
        if (getActivity().getClass().getName().contains("FirstImplemecgfdfgfggf")) {
            mActivity.allowBindService();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing pending refresh messages here stops the self-posting loop from touching this
        // fragment's views after it is destroyed.
        cancelMessage();
    }

    @Override
    public void onResume() {
        super.onResume();
        isPause = false;
    }

    @Override
    public void onPause() {
        isPause = true;
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        mActivity.allowUnbindService();
    }

    /**
     * The handler takes the looper of the thread that constructs the fragment, which is where
     * updatePlayTime then runs.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE_PLAY_TIME:
                    updatePlayTime();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    //手动拖动进度条
    private SeekBar.OnSeekBarChangeListener mSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // 如果拖动进度条则播放指定位置音乐
            int progress = seekBar.getProgress();//获取当前的进度
            // The seek bar's max is set from getDuration in onPlay and updateUI, so progress is a
            // position on the service's own scale.
            if (mActivity.mPlayService != null) {
                mActivity.mPlayService.seek(progress);
            }
        }
    };

    // 暂停时无需更新界面
    public void setProgress(int progress) {
        if (isPause)
            return;
        mMusicProgress.setProgress(progress);
    }

    public void onMusicListChanged() {

    }

    //发消息更新播放时间
    public void updatePlayTime() {
        //停止更新
        cancelMessage();
        //更新当前播放时间
        if (mActivity.mPlayService != null) {
            // The label reads as the current position and the total duration, each formatted by
            // TimeUtils.formatInt and joined with a slash.
            subtvPlayTime.setText(TimeUtils.formatInt(mActivity.mPlayService.getCurrentPosition())
                    + "/" + TimeUtils.formatInt(mActivity.mPlayService.getDuration()));
            mMusicProgress.setProgress(mActivity.mPlayService.getCurrentPosition());
            // Removing pending messages first and posting one new one keeps a single refresh loop
            // alive. It repeats every 300 ms for as long as mPlayService is non-null, even after
            // playback stops, until cancelMessage runs (at the latest in onDestroy).
            mHandler.sendEmptyMessageDelayed(UPDATE_PLAY_TIME, 300);
        }
    }

    public void cancelMessage() {
        mHandler.removeMessages(UPDATE_PLAY_TIME);
    }

    //播放音乐项
    private void onItemPlay(int position) {
    }

    public void onPlay(int position) {
        //当在音乐列表为空时的异常处理
        if (MusicList.sMusicList.isEmpty() || position < 0) return;
        //设置进度条的总长度
        if (mActivity.mPlayService != null) {
            // The max is set first so the progress values that updateUI and updatePlayTime write
            // stay within the track's length.
            mMusicProgress.setMax(mActivity.mPlayService.getDuration());
        }
        onItemPlay(position);

        //设置播放按钮的状态
        if (mActivity.mPlayService != null) {
            // The icon follows the service's real state after a resume, not the click that
            // triggered it.
            if (mActivity.mPlayService.isPlaying()) {
                //正在播放音乐则显示暂停图标
                ivPlay.setImageResource(android.R.drawable.ic_media_pause);
            } else {
                ivPlay.setImageResource(android.R.drawable.ic_media_play);

            }
        }
        // updateUI then starts the refresh loop if playback is running, or cancels it if not, and
        // refreshes the title.
        updateUI();
    }

    public void updateUI() {
        if (mActivity.mPlayService != null) {
            if (mActivity.mPlayService.isPlaying()) {
                //发消息更新进度条和时间
                mMusicProgress.setMax(mActivity.mPlayService.getDuration());
                updatePlayTime();
            } else {
                //停止更新
                cancelMessage();
            }
        }
        inittvplaytitle();
    }

    @Override
    public void onClick(View v) {
        // The network check comes before the button switch, so pausing and opening PlayActdfdgfs
        // are also refused when offline.
        if (!NetworkUtils
                .isNetworkAvailable(getActivity())) {
            Toast.makeText(getActivity(), "网络不给力，检查下网络吧",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        if (MusicList.sMusicList.isEmpty()) {
            Toast.makeText(mActivity, "请选择节目哦", Toast.LENGTH_SHORT).show();
            return;
        }
        switch (v.getId()) {
            case R.id.iv_pre:
                //点击音乐上一首
                if (mActivity.mPlayService != null) {
                    // Only the service is told; this branch changes neither the play icon nor the
                    // seek bar maximum.
                    mActivity.mPlayService.pre();
                }
                break;

            case R.id.iv_play:
                //点击音乐播放或暂停
                if (mActivity.mPlayService != null) {
                    if (mActivity.mPlayService.isPlaying()) {
                        // 如果正在播放音乐则暂停
                        mActivity.mPlayService.pause();
                        // 设置按钮为播放状态
                        ivPlay.setImageResource(android.R.drawable.ic_media_play);
                    } else {
                        //播放上一次的进度
                        int resume = mActivity.mPlayService.resume();
                        // The value returned by resume is used as the list position; if it is
                        // negative, onPlay returns early and neither the icon nor the UI changes.
                        onPlay(resume);
                    }
                }
                break;
            case R.id.iv_next:
                //点击音乐下一首
                if (mActivity.mPlayService != null) {
                    mActivity.mPlayService.next();
                }
                break;
            case R.id.rl_controller:
                // A tap anywhere on the controller area outside the three buttons opens
                // PlayActdfdgfs from the host activity.
                Intent intent = new Intent(mActivity, PlayActdfdgfs.class);
                startActivity(intent);

                break;
            default:
                break;
        }
    }

}
