/*
 * Builds the main screen with native graphics at a fixed 360×640 dp xhdpi size and captures it
 * twice: once as it opens, and once with the drawer opened without animation. Each capture walks
 * the visible view tree for its texts, then draws the decor view into a bitmap of its laid-out
 * size and writes it as a PNG.
 */
package ru.quavera.decoyducks;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import ru.quavera.decoyducks.main.MainActivity;

/**
 * The start command (README): opens MainActivity on the host, Robolectric, prints what the screen
 * shows and saves screenshots of it, with the drawer closed and open, to target/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start extends AppTest {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the queued main-thread work so layout and posted updates are done before the
        // capture.
        shadowOf(Looper.getMainLooper()).idle();
        View screen = activity.getWindow().getDecorView();
        show(screen, "start.png");

        ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        // Runs the looper again so the opened drawer is laid out before the second capture.
        shadowOf(Looper.getMainLooper()).idle();
        show(screen, "start-drawer.png");
    }

    private void show(View screen, String file) throws Exception {
        StringBuilder texts = new StringBuilder();
        collect(screen, texts);
        // Each text follows the file name, set off by " | ", in the order the views are visited.
        System.out.println("== " + file + texts);

        // The decor view must already be laid out, since createBitmap throws
        // IllegalArgumentException for a width or height of zero.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target directory must already exist; otherwise FileOutputStream throws
        // FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream(new File("target", file))) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private void collect(View view, StringBuilder texts) {
        // isShown also checks the parents, so a hidden view ends the walk for its whole subtree.
        if (!view.isShown()) return;
        // TextViews with empty text add nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            texts.append(" | ").append(((TextView) view).getText());
        // Depth first, visiting children in index order.
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
    }
}
