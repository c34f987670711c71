/*
 * Shows one prize claim, diamonds for points, with the account data saved in the "Cuenta" prefs,
 * and on the button deducts the points and opens an email with the claim. The cost and diamond
 * count come from the "injectdmd" and "cantidaddm" intent extras. Without a saved id, name and
 * email it shows an alert and changes nothing.
 */
package org.schabi.newpipe;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.diamantespro.diamondsfreefire.R;

import es.dmoral.toasty.Toasty;

public class Solicitar extends AppCompatActivity {
    /**
     * Recipient of the claim email, used in the mailto uri below.
     */
    static final String CORREO = "support@studio.example";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.solicitar);

        // Missing extras default to 0, giving "0 DIAMANTES por 0 POINTS" and a deduction of
        // nothing.
        final int puntos = getIntent().getIntExtra("injectdmd", 0);
        final int diamantes = getIntent().getIntExtra("cantidaddm", 0);
        SharedPreferences cuenta = getSharedPreferences("Cuenta", Context.MODE_PRIVATE);
        // Empty defaults mean an unsaved account fails the check in the click handler.
        final String id = cuenta.getString("id", "");
        final String nombre = cuenta.getString("nombre", "");
        final String email = cuenta.getString("email", "");

        TextView datos = findViewById(R.id.datos);
        // The same text is shown on screen and sent as the email body.
        final String texto = diamantes + " DIAMANTES por " + puntos + " POINTS\nID de jugador: " + id
                + "\nNombre: " + nombre + "\nEmail: " + email;
        datos.setText(texto);

        Button solicitar = findViewById(R.id.solicitar);
        solicitar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any one empty field blocks the claim: points stay as they were and the screen
                // stays open, as sinDatosDeCuentaNoCobra checks.
                if (id.isEmpty() || nombre.isEmpty() || email.isEmpty()) {
                    AlertDialog popup = new AlertDialog.Builder(Solicitar.this).setIcon(R.drawable.war)
                            .setTitle("Alto!").setMessage("Para cobrar tu premio guarda primero los datos de tu cuenta")
                            .setPositiveButton("Aceptar", null).show();
                    popup.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.errorColor));
                    return;
                }
                SharedPreferences prefs = getSharedPreferences("POINTS", Context.MODE_PRIVATE);
                // No balance check here; with 95000 and a 90000 cost, 5000 remains, as PremiosTest
                // expects.
                prefs.edit().putInt("PTS", prefs.getInt("PTS", 0) - puntos).apply();
                Index.actualizar();

                // ACTION_SENDTO with a mailto uri targets email apps.
                Intent correo = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + CORREO));
                correo.putExtra(Intent.EXTRA_SUBJECT, "Premio " + diamantes + " diamantes - ID " + id);
                correo.putExtra(Intent.EXTRA_TEXT, texto);
                startActivity(correo);

                Toasty.success(Solicitar.this, "Premio Solicitado", Toast.LENGTH_SHORT, true).show();
                // Closes the prize list as well as this screen, so the user lands back on Index;
                // PremiosTest checks both are finishing.
                Premios.finalizar();
                finish();
            }
        });
    }
}
