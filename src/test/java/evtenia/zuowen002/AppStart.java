/*
 * Runs the app's start under Robolectric with native graphics and a fixed 360x640dp xhdpi screen,
 * so the output is real pixels at a fixed size. The local server and the play service are started
 * before the launcher activity is built. The test then follows the launcher to the home screen and
 * waits until its list has an adapter. Only after that does it print the visible texts and render
 * the window to a PNG.
 */
package evtenia.zuowen002;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start, as Android would run it: the launcher opens the home screen, the network answers, and
 * the screen's texts are printed and drawn to target/appstart/home.png.
 * Run: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    @Test
    public void start() throws Exception {
        Host.startServer();
        Host.playService();
        MainAcgsedrwreg launcher = Robolectric.buildActivity(MainAcgsedrwreg.class).setup().get();
        // The home screen is taken as the activity that the launcher goes on to, fetched through
        // Host.next.
        final FirstImplemecgfdfgfggf home = Host.next(launcher, FirstImplemecgfdfgfggf.class);
        // An adapter on the recycler view is used as the sign that the home content is in place
        // before anything is printed or drawn.
        Host.waitFor(() -> ((RecyclerView) home.findViewById(R.id.recylcerview)).getAdapter() != null);
        View decor = home.getWindow().getDecorView();
        print(decor);
        // The bitmap takes the decor view's laid-out size; at xhdpi (2x), 360x640dp is 720x1280
        // pixels when the decor fills the screen.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File("target/appstart/home.png");
        // mkdirs creates target/appstart on the first run; its result is not checked, since the
        // directory may already exist.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // compress returns false when the PNG could not be written, and that fails the test.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream));
        }
        System.out.println("screen written to " + out.getAbsolutePath());
    }

    /**
     * Depth-first walk in child order. A view that is not VISIBLE, or has no area on screen, is
     * skipped along with all of its children, so only text a user could see gets printed.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
