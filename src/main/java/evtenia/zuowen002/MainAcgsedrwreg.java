package evtenia.zuowen002;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The launcher: opens the home screen and closes.
 */
public class MainAcgsedrwreg extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, FirstImplemecgfdfgfggf.class));
        finish();
    }
}
