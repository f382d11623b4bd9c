package evtenia.zuowen002;

import android.os.Bundle;

import evtenia.zuowen002.utils.KeyValues;

/**
 * 我喜欢的: the composition list over the saved compositions.
 */
public class likeacwerwtfg extends Autolwwsefdgv {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        KeyValues.putStrsharevalue("cur_search", "2");
        super.onCreate(savedInstanceState);
    }
}
