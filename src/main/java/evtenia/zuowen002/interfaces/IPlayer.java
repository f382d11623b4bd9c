/*
 * Covers playback control, seeking and position queries, stepping to the previous or next item,
 * and play-mode switching.
 */
package evtenia.zuowen002.interfaces;

import evtenia.zuowen002.bean.MusicItem;

/**
 * What the audio player screen asks of AudioPlayService.
 */
public interface IPlayer {
    void openAudio();

    MusicItem getCurrentMusicItem();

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
