/*
 * Starts Index and prints its visible texts and saves the screen as target/index.png. textos walks
 * the view tree depth-first and is reused by the other tests to read what a screen or dialog
 * shows.
 */
package org.schabi.newpipe;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

/** Starts the app as the device would: prints the texts on the screen and draws it into target/index.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        // No prefs are seeded, so the run shows a zero balance and the first intro.
        Index index = Robolectric.buildActivity(Index.class).setup().get();
        // Lets the delayed intro overlay appear before the screen is read and drawn.
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        View pantalla = index.getWindow().getDecorView();
        System.out.println(textos(pantalla));
        // NATIVE graphics mode makes draw() render real pixels; the size is the decor view's,
        // already laid out by setup().
        Bitmap imagen = Bitmap.createBitmap(pantalla.getWidth(), pantalla.getHeight(), Bitmap.Config.ARGB_8888);
        pantalla.draw(new Canvas(imagen));
        // The relative path needs a target folder in the working directory; otherwise the stream
        // cannot open and the test fails.
        try (FileOutputStream salida = new FileOutputStream("target/index.png")) {
            imagen.compress(Bitmap.CompressFormat.PNG, 100, salida);
        }
    }

    /** The texts shown under a view, one a line: TextViews' texts and the pages WebViews load. */
    static String textos(View vista) {
        // isShown() is false when the view or any ancestor is not visible, so hidden subtrees add
        // nothing.
        if (!vista.isShown()) {
            return "";
        }
        // Buttons and EditTexts are TextViews too, so their texts count; a TextView's children are
        // not visited.
        if (vista instanceof TextView) {
            return ((TextView) vista).getText() + "\n";
        }
        if (vista instanceof WebView) {
            // Gives the HTML last passed to loadData, which is how the privacy and FAQ texts are
            // checked.
            return shadowOf((WebView) vista).getLastLoadData().data + "\n";
        }
        StringBuilder texto = new StringBuilder();
        if (vista instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) vista).getChildCount(); i++) {
                texto.append(textos(((ViewGroup) vista).getChildAt(i)));
            }
        }
        return texto.toString();
    }
}
