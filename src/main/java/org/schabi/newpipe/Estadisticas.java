/*
 * Shows the user's point total and three progress bars, each filled to the share of a fixed goal
 * (50000, 90000 and 160000 points) that the total reaches. The total is read from the "PTS" key of
 * the "POINTS" preferences, then replaced by the "pointsindex" extra when the launching intent has
 * extras.
 */
package org.schabi.newpipe;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.cliff.comparingperformancebar.PercentageProgressBar;
import com.diamantespro.diamondsfreefire.R;

import es.dmoral.toasty.Toasty;

public class Estadisticas extends AppCompatActivity {
    public static String datos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.estadisticas);

        TextView coins = findViewById(R.id.coinsstats);

        datos = String.valueOf(getSharedPreferences("POINTS", MODE_PRIVATE).getInt("PTS", 0));
        Bundle extras = getIntent().getExtras();
        if(extras !=null){
            // The stored total stays as the fallback when the extra is absent; the label is only
            // set on this path.
            datos = extras.getString("pointsindex", datos);
            coins.setText("POINTS "+datos);
        }

        Toasty.success(this, "Estadísticas Actualizadas", Toast.LENGTH_SHORT, true).show();

        double puntos = Double.parseDouble(datos);
        // Percentage of the goal, e.g. 25000 points gives 25000 / 50000 * 100 = 50.0; totals above
        // the goal give values over 100.
        float resultado = (float) (puntos / 50000 * 100.0);

        PercentageProgressBar percentageProgressBar = findViewById(R.id.BAR1);
        percentageProgressBar.setProgress(resultado);
        final float resultado2 = (float) (puntos / 90000 * 100.0);

        PercentageProgressBar percentageProgressBar2 = findViewById(R.id.BAR2);
        percentageProgressBar2.setProgress(resultado2);

        final float resultado3 = (float) (puntos / 160000 * 100.0);

        PercentageProgressBar percentageProgressBar3 = findViewById(R.id.BAR3);
        percentageProgressBar3.setProgress(resultado3);
    }
}
