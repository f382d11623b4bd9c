package evtenia.zuowen002.interfaces;

import evtenia.zuowen002.bean.MusicItem;

/**
 * The screen that AudioPlayService reports to.
 */
public interface AudioCallback {
    void updateUI(MusicItem musicItem);

    void onRelease();
}
