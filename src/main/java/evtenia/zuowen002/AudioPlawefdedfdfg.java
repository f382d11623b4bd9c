/*
 * Plays a list of audio tracks on one screen and shows the cover, artist, play time, progress,
 * play mode and a banner ad. The track list and start position come from the launching intent; the
 * cover is shown in a rotating view. AudioPlayService is both started and bound, and the activity
 * registers itself with the service through a Messenger. The service then replies to mHandler with
 * its IPlayer, and from then on the buttons and seek bar drive playback. Two handler messages
 * reschedule themselves to refresh the play time and lyrics until playback pauses, is released or
 * the screen is destroyed.
 */
package evtenia.zuowen002;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import java.io.File;
import java.util.ArrayList;

import evtenia.zuowen002.bean.MusicItem;
import evtenia.zuowen002.circle.rotatecirdsdffgfsss;
import evtenia.zuowen002.interfaces.AudioCallback;
import evtenia.zuowen002.interfaces.BaseInterface;
import evtenia.zuowen002.interfaces.IPlayer;
import evtenia.zuowen002.services.AudioPlayService;
import evtenia.zuowen002.utils.TimeUtils;

public class AudioPlawefdedfdfg extends Activity implements BaseInterface, View.OnClickListener, AudioCallback, UnifiedBannerADListener {

    /**
     * Message codes that mHandler handles. Code 0 is the service's reply to the registration sent
     * from conn.
     */
    private static final int UPDATE_PLAY_TIME = 1;
    private static final int UPDATE_LYRICS = 2;

    @BindView(R.id.iv_visual_effect)
    ImageView mVisualEffect;//播放可视化动画效果
    @BindView(R.id.tv_artist)
    TextView mArtist;//制作人
    @BindView(R.id.tv_play_time)
    TextView mPlayTime;//当前播放进度时间
    @BindView(R.id.sb_audio)
    SeekBar mAudio;//播放进度监听
    @BindView(R.id.btn_play_mode)
    Button mPlayMode;//播放模式
    @BindView(R.id.btn_pre)
    Button mPre;//播放上一首
    @BindView(R.id.btn_play)
    Button mPlay;//播放与暂停按钮
    @BindView(R.id.btn_next)
    Button mNext;//播放下一首
    @BindView(R.id.mrotateImageView)
    rotatecirdsdffgfsss mrotateImageView;
    private Intent service;
    private IPlayer audioPlayService;
    /**
     * Created while the activity is constructed, so it runs on the main thread and may touch
     * views. Codes 1 and 2 call methods that post the same code again, so each one loops until it
     * is removed.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // From here on onClick and the seek listener stop ignoring input, because both
                    // check this field for null.
                    audioPlayService = (IPlayer) msg.obj;
                    if (msg.arg1 == -1) { //如果未获取到播放列表的请求码,就由Service请求获取并且播放
                        audioPlayService.openAudio();
                    } else {
                        // Otherwise the service already has a track loaded, so only the views are
                        // refreshed.
                        updateUI(audioPlayService.getCurrentMusicItem());
                    }
                    break;
                case UPDATE_PLAY_TIME:
                    updatePlayTime();
                    break;
                case UPDATE_LYRICS:
                    updateLyrics();
                    break;
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Sent to the service as replyTo, so the service's reply is delivered to mHandler.
     */
    private Messenger uiMessenger = new Messenger(mHandler);
    ArrayList<MusicItem> lists = new ArrayList<>();
    private int position = 0;
    /**
     * Holds the ID of the banner that is showing, so getBanner can reuse it instead of building a
     * new one.
     */
    String posId;

    @Override
    public void finishActivity(int requestCode) {
        super.finishActivity(requestCode);
    }

    @Override
    public File getDataDir() {
        return super.getDataDir();
    }

    ViewGroup bannerContainer;
    UnifiedBannerView bv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.audio_content);
        ButterKnife.bind(this);
        initroteimage();
        initView();
        initData();
        initListener();
        bannerContainer = this.findViewById(R.id.bannerContainer);
        this.getBanner().loadAD();
    }

    /**
     * On the first call bv is null, so the check stops before the equals call reads this.posId,
     * which is still null. If the ID changes, the old banner is removed and destroyed before a new
     * one is built.
     */
    private UnifiedBannerView getBanner() {
        String posId = "YOUR_POS_ID";// 初始化Banner广告，传入appId,posId
        if (bv != null && this.posId.equals(posId)) {
            return bv;
        }
        if (bv != null) {
            bannerContainer.removeView(bv);
            bv.destroy();
        }
        this.posId = posId;
        bv = new UnifiedBannerView(this, "YOUR_APP_ID", posId, this);
        bannerContainer.addView(bv, getUnifiedBannerLayoutParams());
        return bv;
    }

    private FrameLayout.LayoutParams getUnifiedBannerLayoutParams() {
        Point screenSize = new Point();
        getWindowManager().getDefaultDisplay().getSize(screenSize);
        // The height is the screen width divided by 6.4. For example, a width of 1080 gives
        // 168.75, which rounds to 169.
        return new FrameLayout.LayoutParams(screenSize.x, Math.round(screenSize.x / 6.4f));
    }

    /**
     * 初始化图片
     */
    private void initroteimage() {
        // The intent must carry a "data" list. If it is missing, or "position" (default 0) is out
        // of range, lists.get throws and onCreate fails.
        Intent intent = getIntent();
        lists = (ArrayList<MusicItem>) intent.getSerializableExtra("data");
        position = intent.getIntExtra("position", 0);
        mrotateImageView.setroteiamge(lists.get(position).getImage());
        //刷新
        mrotateImageView.invalidate();
    }

    /**
     * Called after pre() or next(), so the service's current item is already the new track.
     */
    private void prenextroteiamge() {
        mrotateImageView.setroteiamge(audioPlayService.getCurrentMusicItem().getImage());
        mrotateImageView.invalidate();
    }

    /**
     * 初始化播放的可视化动画
     */
    public void initView() {
        // The cast fails unless the view's background is an AnimationDrawable.
        AnimationDrawable animation = (AnimationDrawable) mVisualEffect.getBackground();
        animation.start();
        mPlayMode.setOnClickListener(this);
        mPre.setOnClickListener(this);
        mPlay.setOnClickListener(this);
        mNext.setOnClickListener(this);
    }

    public void initData() {
        service = new Intent(this, AudioPlayService.class);
        // -1 means the intent has no "what" extra. The launching intent is then forwarded as
        // "ui_intent" so the service can read it.
        int flag = getIntent().getIntExtra("what", -1);
        if (flag == -1) {
            // 去播放第一首歌曲
            service.putExtra("ui_intent", getIntent());
        } else {
            // 接着播放
            flag = service.getIntExtra("what", flag);
        }
        // Starting as well as binding keeps the service running past unbinding alone, so onDestroy
        // both stops and unbinds it.
        startService(service);
        bindService(service, conn, Context.BIND_AUTO_CREATE);
    }

    private void initListener() {
        mAudio.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                if (fromUser && audioPlayService != null) {//如果是用户手指拖动
                    // Only user drags seek, once the service has replied; programmatic setProgress
                    // from updatePlayTime also fires this listener and must not seek back.
                    audioPlayService.seekTo(progress);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // audioPlayService is set only after the service replies; clicks before then do nothing.
        if (audioPlayService == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_play_mode:
                // The service changes the mode and returns the new one, which picks the button's
                // drawable.
                switchPlayMode(audioPlayService.switchPlayMode());
                break;
            case R.id.btn_pre:
                audioPlayService.pre();
                prenextroteiamge();
                break;
            case R.id.btn_play://按钮点击的核心逻辑
                play();
                break;
            case R.id.btn_next:
                audioPlayService.next();
                prenextroteiamge();
                break;
        }
    }


    @Override
    public void updateUI(MusicItem musicItem) {
        updatePlayBt();
        mArtist.setText(musicItem.getArter());
        mAudio.setMax(audioPlayService.getDuration());
        updatePlayTime();
        updateLyrics();
        switchPlayMode(audioPlayService.getCurrentPlayMode());//初始化播放模式
        rotateimageview();
    }

    private void updateLyrics() {
        cancelLyricsMessage();
        mHandler.sendEmptyMessageDelayed(UPDATE_LYRICS, 50);
    }

    /**
     * An unknown mode keeps the sequential-order drawable.
     */
    private void switchPlayMode(int mode) {
        int modeDrawableID = R.drawable.selector_playmode_order;
        switch (mode) {
            case 0: // 顺序播放
                modeDrawableID = R.drawable.selector_playmode_order;
                break;
            case 1: // 单曲循环
                modeDrawableID = R.drawable.selector_playmode_single;
                break;
            case 2: // 随机播放
                modeDrawableID = R.drawable.selector_playmode_random;
                break;
        }
        mPlayMode.setBackgroundResource(modeDrawableID);
    }

    private void updatePlayBt() {
        if (audioPlayService.isPlaying()) {
            mPlay.setBackgroundResource(R.drawable.selector_audio_btn_pause);
        } else {
            mPlay.setBackgroundResource(R.drawable.selector_audio_btn_play);
        }
    }

    /**
     * Pausing removes both pending refresh messages and stops the rotation, and starting posts
     * them again. updatePlayBt runs last, so the button matches the new state.
     */
    public void play() {
        if (audioPlayService.isPlaying()) {
            audioPlayService.pause();
            cancelLyricsMessage();
            cancelMessage();
            mrotateImageView.stoprotate();
        } else {
            audioPlayService.start();
            updatePlayTime();
            updateLyrics();
            mrotateImageView.startrotate();
        }
        updatePlayBt();
    }


    public void rotateimageview() {
        if (audioPlayService.isPlaying()) {
            mrotateImageView.startrotate();
        } else {
            mrotateImageView.stoprotate();
        }
    }


    private void updatePlayTime() {
        // Removing the pending message first keeps at most one UPDATE_PLAY_TIME queued. It does
        // not stack up when play() and the loop both call this.
        cancelMessage();
        mPlayTime.setText(TimeUtils.formatInt(audioPlayService.getCurrentPosition()) + "/" + TimeUtils.formatInt(audioPlayService.getDuration()));
        // This fires the seek listener with fromUser false, so no seek is made.
        mAudio.setProgress(audioPlayService.getCurrentPosition());
        mHandler.sendEmptyMessageDelayed(UPDATE_PLAY_TIME, 300);
    }

    @Override
    public void onRelease() {
        cancelMessage();
        cancelLyricsMessage();
    }

    public void cancelMessage() {
        mHandler.removeMessages(UPDATE_PLAY_TIME);
    }

    public void cancelLyricsMessage() {
        mHandler.removeMessages(UPDATE_LYRICS);
    }

    @Override
    protected void onDestroy() {
        // The pending messages are removed so the loops do not keep updating views after destroy.
        super.onDestroy();
        cancelMessage();
        cancelLyricsMessage();
        if (bv != null) {
            bv.destroy();
        }
        stopService(service);
        unbindService(conn);
    }

    ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Registration message: what 0, the activity itself as obj, and uiMessenger as the
            // reply target. A RemoteException is only logged, and audioPlayService then stays
            // null.
            Messenger serviceMessenger = new Messenger(service);
            Message message = Message.obtain();
            // 注册
            message.what = 0;
            message.obj = AudioPlawefdedfdfg.this;
            message.replyTo = uiMessenger;
            try {
                serviceMessenger.send(message);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home item opens the main screen with "what" set to 1.
                Intent intent = new Intent(this, MainAcgsedrwreg.class);
                intent.putExtra("what", 1);
                startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onADClicked() {
    }

    @Override
    public void onADCloseOverlay() {
    }

    @Override
    public void onADClosed() {
    }

    @Override
    public void onADExposure() {
        // The ad container is shown on exposure or on receipt, and hidden when no ad is returned.
        bannerContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onADLeftApplication() {
    }

    @Override
    public void onADOpenOverlay() {
    }

    @Override
    public void onADReceive() {
        bannerContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNoAD(AdError adError) {
        bannerContainer.setVisibility(View.GONE);
    }

}
