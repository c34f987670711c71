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
            datos = extras.getString("pointsindex", datos);
            coins.setText("POINTS "+datos);
        }

        Toasty.success(this, "Estadísticas Actualizadas", Toast.LENGTH_SHORT, true).show();

        double staco = Double.parseDouble(datos);
        double sleo = Double.parseDouble("50000");
        float resultado = Float.parseFloat(Float.toString((float)(staco/sleo*100.0)));

        PercentageProgressBar percentageProgressBar = findViewById(R.id.BAR1);
        percentageProgressBar.setProgress(resultado);
        final double staco2 = Double.parseDouble(datos);
        final double sleo2 = Double.parseDouble("90000");
        final float resultado2 = Float.parseFloat(Float.toString((float)(staco2/sleo2*100.0)));

        PercentageProgressBar percentageProgressBar2 = findViewById(R.id.BAR2);
        percentageProgressBar2.setProgress(resultado2);

        final double staco3 = Double.parseDouble(datos);
        final double sleo3 = Double.parseDouble("160000");
        final float resultado3 = Float.parseFloat(Float.toString((float)(staco3/sleo3*100.0)));

        PercentageProgressBar percentageProgressBar3 = findViewById(R.id.BAR3);
        percentageProgressBar3.setProgress(resultado3);
    }
}
