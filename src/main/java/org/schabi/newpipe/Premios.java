/*
 * Lists three diamond prizes and checks whether the point total received in the "pointsindex"
 * extra covers a prize's cost. Each button passes its cost and diamond count to canjear, which
 * either opens Solicitar with both values or shows a dialog with the points still missing. The
 * static activity reference lets finalizar close this screen from other code.
 */
package org.schabi.newpipe;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.diamantespro.diamondsfreefire.R;

public class Premios extends AppCompatActivity {
    public String datos;
    /**
     * Point costs of the 300, 500 and 1050 diamond prizes, matching the goals drawn as bars in
     * Estadisticas.
     */
    int premiouno = 50000;
    int premiodos = 90000;
    int premiotres = 160000;

    public static Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.premios);
        activity = this;

        TextView coins = findViewById(R.id.coinsstats);

        Bundle extras = getIntent().getExtras();
        if(extras !=null){
            // datos stays null when there are no extras, and canjear's parseInt then throws
            // NumberFormatException.
            datos = extras.getString("pointsindex");
            coins.setText("POINTS "+datos);
}

        Button diamond300 = findViewById(R.id.button3);
        Button diamond500 = findViewById(R.id.button4);
        Button diamond1000 = findViewById(R.id.button2);

       diamond300.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                canjear(premiouno, 300);
            }
        });
        diamond500.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                canjear(premiodos, 500);
            }
        });
        diamond1000.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                canjear(premiotres, 1050);
            }
        });
    }

    public void canjear(int premio, int dmd){

        int puntos = Integer.parseInt(datos);
        // Shortfall for the message, e.g. cost 90000 with 60000 points gives 30000; it is only
        // shown when points fall short, so it is positive there.
        final int total = premio - puntos;

        if (puntos >= premio){

            Intent intent = new Intent(Premios.this, Solicitar.class);
            // The cost travels under "injectdmd" and the diamond count under "cantidaddm".
            intent.putExtra("injectdmd", premio);
            intent.putExtra("cantidaddm", dmd);
            startActivity(intent);

        }else{

            AlertDialog.Builder popup = new AlertDialog.Builder(Premios.this);
            popup.setIcon(R.drawable.war);
            popup.setTitle("Alto!");
            popup.setMessage("Recuerda que para cobrar tu premio nesecitas tener los "+premio+" POINTS, Aun te faltan "+total+" POINTS" );
            popup.setPositiveButton("Aceptar",null);

            AlertDialog recabar = popup.create();
            recabar.show();
            // getButton is called after show() because AlertDialog creates its buttons only when
            // shown.
            Button resultPositiveButton = recabar.getButton(AlertDialog.BUTTON_POSITIVE);
            resultPositiveButton.setTextColor(getResources().getColor(R.color.errorColor));
        }
    }
    public static void finalizar(){
     activity.finish();

    }

}
