package evtenia.zuowen002.interfaces;

import evtenia.zuowen002.bean.Musidfdsfsdfgd;

/**
 * The screen that AudioPlayService reports to.
 */
public interface Audisawsqaf {
    void updateUI(Musidfdsfsdfgd musicItem);

    void onRelease();
}
