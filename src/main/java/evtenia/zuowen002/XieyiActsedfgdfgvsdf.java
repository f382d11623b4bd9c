/*
 * Only inflates the agreement layout as its content; it holds no state and handles no input.
 */
package evtenia.zuowen002;

import android.app.Activity;
import android.os.Bundle;

/**
 * The user agreement.
 */
public class XieyiActsedfgdfgvsdf extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xieyi_activity);
    }
}
