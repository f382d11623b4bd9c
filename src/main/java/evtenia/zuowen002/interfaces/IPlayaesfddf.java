package evtenia.zuowen002.interfaces;

import evtenia.zuowen002.bean.Musidfdsfsdfgd;

/**
 * What the audio player screen asks of AudioPlayService.
 */
public interface IPlayaesfddf {
    void openAudio();

    Musidfdsfsdfgd getCurrentMusicItem();

    void seekTo(int position);

    int switchPlayMode();

    int getCurrentPlayMode();

    void pre();

    void next();

    boolean isPlaying();

    int getDuration();

    int getCurrentPosition();

    void pause();

    void start();
}
