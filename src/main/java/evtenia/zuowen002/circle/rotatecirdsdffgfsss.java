/*
 * Loads the record image through the application's shared image loader and spins the view with one
 * animator created per view.
 */
package evtenia.zuowen002.circle;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import com.android.volley.toolbox.NetworkImageView;

import evtenia.zuowen002.ApplicationCowetrgfxdd;

/**
 * The player's record: a network image that turns while playing; stopping pauses the turn where
 * it is.
 */
public class rotatecirdsdffgfsss extends NetworkImageView {
    private ObjectAnimator rotation;

    public rotatecirdsdffgfsss(Context context, AttributeSet attrs) {
        super(context, attrs);
        // One full turn every 10 seconds at constant speed, repeating without end.
        rotation = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f);
        rotation.setDuration(10000);
        rotation.setRepeatCount(ValueAnimator.INFINITE);
        rotation.setInterpolator(new LinearInterpolator());
    }

    public void setroteiamge(String url) {
        setImageUrl(url, ApplicationCowetrgfxdd.getInstance().getImageLoader());
    }

    public void startrotate() {
        // The first call starts from 0°; later calls resume from the angle where stoprotate paused
        // it.
        if (!rotation.isStarted()) {
            rotation.start();
        } else {
            rotation.resume();
        }
    }

    public void stoprotate() {
        // Pausing rather than cancelling keeps the angle, so startrotate can continue from it.
        rotation.pause();
    }
}
