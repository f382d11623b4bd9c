/*
 * Shows the entry at the service's playing position and lets the user save it. The service is
 * bound in every onResume. Once it connects, BaseActivity calls onChange with the current
 * position, and this class extends onChange to fill in the image and text from
 * MusicList.sMusicList. The save button looks for a matching row before it inserts, so repeated
 * taps add at most one row.
 */
package evtenia.zuowen002;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.NetworkImageView;

import evtenia.zuowen002.serializable.Tingshu;
import evtenia.zuowen002.utils.MusicList;

/**
 * The full player: the playing entry's image and content above the mini player; its button saves
 * the entry to the favourites (DetailTingshu).
 */
public class PlayActdfdgfs extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.playact_activity);
        findViewById(R.id.play_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is saved before the service connects or while no position is set. Past
                // this check, the toast shows even when the entry was already saved.
                if (mPlayService == null || mPlayService.mPlayingPosition < 0) {
                    return;
                }
                Tingshu entry = MusicList.sMusicList.get(mPlayService.mPlayingPosition);
                DetailTingshu detail = new DetailTingshu(PlayActdfdgfs.this);
                if (!detail.findCollection(entry.getThreefenlei(), entry.getContent(), entry.getPosition())) {
                    detail.insertDetsilNews(entry);
                }
                Toast.makeText(PlayActdfdgfs.this, "已收藏", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        allowBindService();
    }

    @Override
    public void onChange(int position) {
        super.onChange(position);
        // The bounds check guards the list lookup. By this point super.onChange has already
        // updated the mini-player controls.
        if (position < 0 || position >= MusicList.sMusicList.size()) {
            return;
        }
        Tingshu entry = MusicList.sMusicList.get(position);
        ((NetworkImageView) findViewById(R.id.play_image)).setImageUrl(entry.getTupian(),
                ApplicationCowetrgfxdd.getInstance().getImageLoader());
        ((TextView) findViewById(R.id.play_content)).setText(entry.getContent());
    }
}
