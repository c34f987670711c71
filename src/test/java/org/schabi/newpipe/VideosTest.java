/*
 * Tests the video list reached from Index's vid button: the three bundled videos, watching one to
 * the end for points, each row menu action and SparseItemUtil's lookup. menu starts a fresh Index
 * with 0 points, opens the list, clicks a row's "⋮" button and runs one action of the latest
 * popup.
 */
package org.schabi.newpipe;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;

import com.diamantespro.diamondsfreefire.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.schabi.newpipe.util.SparseItemUtil;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideosTest {
    /**
     * Url of the first row's video.
     */
    static final String PRIMERO = "https://videos.example/watch?v=ff01";

    static MainActivity videos(Index index) {
        index.findViewById(R.id.vid).performClick();
        return IndexTest.siguiente(index, MainActivity.class);
    }

    /** Clicks an action of the menu that the row's "⋮" button opens. */
    static MainActivity menu(int fila, int accion) {
        MainActivity videos = videos(IndexTest.iniciar(0));
        ListView lista = videos.findViewById(R.id.lista);
        // Child views exist because setup() laid out the ListView; all three rows fit, so child
        // index equals position.
        lista.getChildAt(fila).findViewById(R.id.menu).performClick();
        // Runs the action as if the user picked that menu item.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(accion, 0);
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        return videos;
    }

    @Test
    public void listaLosVideos() {
        ListView lista = videos(IndexTest.iniciar(0)).findViewById(R.id.lista);
        assertEquals(3, lista.getCount());
        // Row 0 shows title then uploader, one per line.
        assertTrue(Start.textos(lista).contains("Trucos para ganar en Bermuda\nCanal Diamante"));
    }

    @Test
    public void verUnVideoHastaElFinalGanaPoints() {
        Index index = IndexTest.iniciar(100);
        MainActivity videos = videos(index);
        ListView lista = videos.findViewById(R.id.lista);
        // Row 2 is the third video, ff03; the click starts a second MainActivity, which the next
        // line builds.
        lista.performItemClick(lista.getChildAt(2), 2, 0);
        VideoView video = IndexTest.siguiente(videos, MainActivity.class).findViewById(R.id.video);
        assertEquals("https://videos.example/watch?v=ff03", shadowOf(video).getVideoURIString());
        // Fires the completion handler directly instead of playing; it ignores the MediaPlayer, so
        // null works.
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        // 100 + 500 = 600, shown by the Index started above.
        assertEquals("600", IndexTest.puntos(index));
        assertEquals("✔ Ganaste 500 POINTS", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void detallesAbreElVideo() {
        MainActivity videos = menu(0, R.id.menu_item_details);
        assertEquals(PRIMERO, shadowOf(videos).getNextStartedActivity().getStringExtra("video"));
    }

    @Test
    public void canalListaSoloSusVideos() {
        // Row 2's channel action starts a MainActivity filtered to that uploader, titled with its
        // name and listing one video.
        MainActivity canal = IndexTest.siguiente(menu(2, R.id.menu_item_channel_details), MainActivity.class);
        assertEquals("Jugador Pro", canal.getTitle());
        assertEquals(1, ((ListView) canal.findViewById(R.id.lista)).getCount());
    }

    @Test
    public void quitarSacaLaFila() {
        // Removing row 0 goes through PlayQueue.remove, whose callback refreshes the list to 2
        // rows.
        ListView lista = menu(0, R.id.menu_item_remove).findViewById(R.id.lista);
        assertEquals(2, lista.getCount());
        assertFalse(Start.textos(lista).contains("Bermuda"));
    }

    @Test
    public void compartirLlevaTituloYUrl() {
        // Share starts a chooser; the send intent itself travels inside it as EXTRA_INTENT.
        Intent elegir = shadowOf(menu(0, R.id.menu_item_share)).getNextStartedActivity();
        Intent envio = elegir.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(PRIMERO, envio.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Trucos para ganar en Bermuda", envio.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    /**
     * Adds one row's video to the named list and returns the "Listas" prefs to inspect.
     */
    static SharedPreferences agregar(int fila, String lista) {
        MainActivity videos = menu(fila, R.id.menu_item_append_playlist);
        AlertDialog dialogo = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialogo.findViewById(android.R.id.edit)).setText(lista);
        dialogo.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        return videos.getSharedPreferences("Listas", Context.MODE_PRIVATE);
    }

    @Test
    public void agregarAUnaListaNuevaOExistente() {
        // A blank name saves nothing at all.
        assertTrue(agregar(0, " ").getAll().isEmpty());
        agregar(0, "Favoritos");
        // Prefs persist across the fresh screens within the test, so the second add appends ff02
        // after ff01.
        assertEquals(PRIMERO + "\nhttps://videos.example/watch?v=ff02",
                agregar(1, "Favoritos").getString("Favoritos", null));
    }

    @Test
    public void buscaElCanalDeUnVideoSinEl() {
        Context context = videos(IndexTest.iniciar(0));
        List<String> canales = new ArrayList<>();
        // A null uploader url triggers the lookup; ff03 is in the JSON, so its channel url is
        // passed on.
        SparseItemUtil.fetchUploaderUrlIfSparse(context, 0, "https://videos.example/watch?v=ff03", null, canales::add);
        // "" also triggers the lookup, but the url is unknown, so only a toast appears and canales
        // keeps one entry.
        SparseItemUtil.fetchUploaderUrlIfSparse(context, 0, "https://videos.example/watch?v=otro", "", canales::add);
        assertEquals(List.of("https://videos.example/channel/jugadorpro"), canales);
        assertEquals("No se encontró el video", ShadowToast.getTextOfLatestToast());
    }
}
