/*
 * Robolectric tests for the Index home screen: the points counter, the two one-time intro
 * overlays, the account dialog and the privacy and FAQ dialogs. Its helpers are reused by
 * PremiosTest and VideosTest: iniciar seeds the balance and starts Index, siguiente follows the
 * activity just started, pantalla and dialogo flatten visible text, and clicIntro dismisses the
 * top overlay.
 */
package org.schabi.newpipe;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.diamantespro.diamondsfreefire.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IndexTest {

    static Index iniciar(int puntos) {
        // commit() writes synchronously, so the balance is in place before Index reads it on
        // creation.
        RuntimeEnvironment.getApplication().getSharedPreferences("POINTS", Context.MODE_PRIVATE)
                .edit().putInt("PTS", puntos).commit();
        Index index = Robolectric.buildActivity(Index.class).setup().get();
        // Runs the delayed posts that add the intro overlays, so they are on screen before any
        // assertion.
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        return index;
    }

    /** Builds the activity that desde started last, as the device would. */
    static <T extends Activity> T siguiente(Activity desde, Class<T> clase) {
        // Taking the intent and building from it passes its extras, such as "video" or "canal", to
        // the new activity.
        Intent intent = shadowOf(desde).getNextStartedActivity();
        assertEquals(clase.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(clase, intent).setup().get();
    }

    static String pantalla(Window ventana) {
        return Start.textos(ventana.getDecorView());
    }

    static String dialogo() {
        return pantalla(ShadowDialog.getLatestDialog().getWindow());
    }

    static String puntos(Index index) {
        return ((TextView) index.findViewById(R.id.pointsgen)).getText().toString();
    }

    static void clicIntro(Index index) {
        ViewGroup contenido = index.findViewById(android.R.id.content);
        // The intro overlay is added last to the content frame, so the last child is the one
        // currently shown; clicking it removes it and records it as seen.
        contenido.getChildAt(contenido.getChildCount() - 1).performClick();
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
    }

    @Test
    public void muestraLosPuntosYCadaIntroUnaVez() {
        Index index = iniciar(1234);
        assertEquals("1234", puntos(index));
        assertTrue(pantalla(index.getWindow()).contains("GANA POINTS POR VER VIDEOS"));
        clicIntro(index);
        assertTrue(pantalla(index.getWindow()).contains("PUEDES VER LOS PREMIOS"));
        // The seen flag persists in prefs within the test, so a new Index skips the first intro
        // and shows only the second.
        index = iniciar(0);
        // (?s) lets . cross lines, and the lookahead fails the match if "GANA" appears anywhere.
        assertTrue(pantalla(index.getWindow()).matches("(?s)(?!.*GANA).*PUEDES VER LOS PREMIOS.*"));
        clicIntro(index);
        // Once both intros are dismissed, a third launch shows neither.
        assertFalse(pantalla(iniciar(0).getWindow()).matches("(?s).*(GANA|PUEDES).*"));
    }

    @Test
    public void guardaYMuestraLaCuenta() {
        Index index = iniciar(0);
        index.findViewById(R.id.button).performClick();
        Dialog dialogo = ShadowDialog.getLatestDialog();
        ((EditText) dialogo.findViewById(R.id.editTextTextPersonName)).setText("123456");
        ((EditText) dialogo.findViewById(R.id.editTextTextPersonName2)).setText("Kelly");
        ((EditText) dialogo.findViewById(R.id.editTextTextPersonName3)).setText("kelly@correo.example");
        dialogo.findViewById(R.id.button4).performClick();
        assertFalse(dialogo.isShowing());
        assertEquals("✔ Datos Guardados", ShadowToast.getTextOfLatestToast());

        index.findViewById(R.id.button).performClick();
        // Reopening the dialog shows the saved id, name and email one per line, so they were
        // stored and read back.
        assertTrue(dialogo().contains("123456\nKelly\nkelly@correo.example"));
    }

    @Test
    public void abrePoliticaYPreguntas() {
        Index index = iniciar(0);
        index.findViewById(R.id.politica).performClick();
        String politica = dialogo();
        assertTrue(politica.contains("POLÍTICA DE PRIVACIDAD"));
        assertTrue(politica.contains("contact me at support@studio.example"));
        index.findViewById(R.id.ayuda).performClick();
        String ayuda = dialogo();
        assertTrue(ayuda.contains("PREGUNTAS FRECUENTES"));
        assertTrue(ayuda.contains("Como ganar POINTS?"));
    }
}
