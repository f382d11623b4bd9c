/*
 * Connects the activity's annotated view fields to views in its layout, in the manner of
 * ButterKnife. The constructor looks up each view by ID and assigns it to the matching field.
 * unbind nulls all of them and may be called only once.
 */
package evtenia.zuowen002;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evtenia.zuowen002.circle.rotatecirdsdffgfsss;

public class AudioPlawefdedfdfg_ViewBinding implements Unbinder {
  private AudioPlawefdedfdfg target;

  public AudioPlawefdedfdfg_ViewBinding(AudioPlawefdedfdfg target) {
    // With no source given, views are searched in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AudioPlawefdedfdfg_ViewBinding(AudioPlawefdedfdfg target, View source) {
    this.target = target;
    // findRequiredViewAsType fails if the ID is absent or the view is of the wrong type. The
    // quoted field name is used in that error.
    target.mVisualEffect = Utils.findRequiredViewAsType(source, R.id.iv_visual_effect, "field 'mVisualEffect'", ImageView.class);
    target.mArtist = Utils.findRequiredViewAsType(source, R.id.tv_artist, "field 'mArtist'", TextView.class);
    target.mPlayTime = Utils.findRequiredViewAsType(source, R.id.tv_play_time, "field 'mPlayTime'", TextView.class);
    target.mAudio = Utils.findRequiredViewAsType(source, R.id.sb_audio, "field 'mAudio'", SeekBar.class);
    target.mPlayMode = Utils.findRequiredViewAsType(source, R.id.btn_play_mode, "field 'mPlayMode'", Button.class);
    target.mPre = Utils.findRequiredViewAsType(source, R.id.btn_pre, "field 'mPre'", Button.class);
    target.mPlay = Utils.findRequiredViewAsType(source, R.id.btn_play, "field 'mPlay'", Button.class);
    target.mNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'mNext'", Button.class);
    target.mrotateImageView = Utils.findRequiredViewAsType(source, R.id.mrotateImageView, "field 'mrotateImageView'", rotatecirdsdffgfsss.class);
  }

  @Override
  public void unbind() {
    AudioPlawefdedfdfg target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mVisualEffect = null;
    target.mArtist = null;
    target.mPlayTime = null;
    target.mAudio = null;
    target.mPlayMode = null;
    target.mPre = null;
    target.mPlay = null;
    target.mNext = null;
    target.mrotateImageView = null;
  }
}
