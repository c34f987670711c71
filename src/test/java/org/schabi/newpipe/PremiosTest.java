/*
 * Tests the prize flow from Index: the Premios list, a claim through Solicitar, the alert for too
 * few points and the Estadisticas progress bars. premios clicks button3 and follows to Premios;
 * solicitar first saves an account, possibly with an empty id, then picks the prize behind
 * button4.
 */
package org.schabi.newpipe;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.ProgressBar;

import com.diamantespro.diamondsfreefire.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PremiosTest {

    static Premios premios(Index index) {
        index.findViewById(R.id.button3).performClick();
        return IndexTest.siguiente(index, Premios.class);
    }

    static Solicitar solicitar(Index index, String id) {
        index.getSharedPreferences("Cuenta", Context.MODE_PRIVATE).edit().putString("id", id)
                .putString("nombre", "Kelly").putString("email", "kelly@correo.example").commit();
        Premios premios = premios(index);
        premios.findViewById(R.id.button4).performClick();
        return IndexTest.siguiente(premios, Solicitar.class);
    }

    @Test
    public void cobrarDescuentaLosPuntosYEnviaElCorreo() {
        // 95000 covers the 90000 prize behind button4; the claim leaves 5000.
        Index index = IndexTest.iniciar(95000);
        Solicitar solicitar = solicitar(index, "123456");
        assertTrue(IndexTest.pantalla(solicitar.getWindow()).contains("500 DIAMANTES por 90000 POINTS"));
        solicitar.findViewById(R.id.solicitar).performClick();

        // The Index created first is still alive and shows the deducted total.
        assertEquals("5000", IndexTest.puntos(index));
        Intent correo = shadowOf(solicitar).getNextStartedActivity();
        assertEquals("mailto:support@studio.example", correo.getDataString());
        assertTrue(correo.getStringExtra(Intent.EXTRA_SUBJECT).contains("500 diamantes - ID 123456"));
        assertTrue(correo.getStringExtra(Intent.EXTRA_TEXT).contains("Kelly\nEmail: kelly@correo.example"));
        assertTrue(solicitar.isFinishing());
        // Premios keeps its running instance in the static activity field, which lets the test see
        // that the claim closed it.
        assertTrue(Premios.activity.isFinishing());
    }

    @Test
    public void sinDatosDeCuentaNoCobra() {
        Index index = IndexTest.iniciar(95000);
        Solicitar solicitar = solicitar(index, "");
        solicitar.findViewById(R.id.solicitar).performClick();
        assertTrue(IndexTest.dialogo().contains("Alto!"));
        // Unchanged at 95000, because the empty id stopped the claim before any deduction.
        assertEquals("95000", IndexTest.puntos(index));
        assertFalse(solicitar.isFinishing());
    }

    @Test
    public void conPocosPuntosDiceCuantosFaltan() {
        Premios premios = premios(IndexTest.iniciar(1000));
        premios.findViewById(R.id.button2).performClick();
        String alto = IndexTest.dialogo();
        assertTrue(alto.contains("Alto!"));
        // With 1000 points the prize behind button2 costs 1000 + 159000 = 160000.
        assertTrue(alto.contains("Aun te faltan 159000 POINTS"));
        // No screen is started when the balance is short.
        assertNull(shadowOf(premios).getNextStartedActivity());
    }

    @Test
    public void estadisticasMuestraLosPuntosPorPremio() {
        Index index = IndexTest.iniciar(45000);
        index.findViewById(R.id.estad).performClick();
        Estadisticas estadisticas = IndexTest.siguiente(index, Estadisticas.class);
        assertEquals(90, ((ProgressBar) estadisticas.findViewById(R.id.BAR1)).getProgress());
        // 45000 over the 90000 and 160000 costs seen in the other tests gives 50 and 28.125, shown
        // as 28.
        assertEquals(50, ((ProgressBar) estadisticas.findViewById(R.id.BAR2)).getProgress());
        assertEquals(28, ((ProgressBar) estadisticas.findViewById(R.id.BAR3)).getProgress());
        // A fresh Estadisticas built with datos cleared still shows 90 in BAR1.
        Estadisticas.datos = null;
        estadisticas = Robolectric.buildActivity(Estadisticas.class).setup().get();
        assertEquals(90, ((ProgressBar) estadisticas.findViewById(R.id.BAR1)).getProgress());
    }
}
