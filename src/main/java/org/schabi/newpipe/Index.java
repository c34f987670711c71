/*
 * Main screen: shows the saved point total, a two-step guided intro, and buttons leading to the
 * video list, prizes, statistics, a privacy-policy dialog, an FAQ dialog and an account form.
 * Intro progress is kept under the "ini" key of the "ini" preferences (0 none, 1 after the first
 * step, 2 after both), so later launches skip the second step once it is done. The point total
 * comes from "PTS" in the "POINTS" preferences and travels to Premios and Estadisticas as the
 * "pointsindex" extra. The static prefs and pointgen fields let actualizar refresh the shown total
 * from elsewhere, once onCreate has run.
 */
package org.schabi.newpipe;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import co.mobiwise.materialintro.animation.MaterialIntroListener;
import co.mobiwise.materialintro.shape.Focus;
import co.mobiwise.materialintro.shape.FocusGravity;
import co.mobiwise.materialintro.view.MaterialIntroView;

import com.diamantespro.diamondsfreefire.R;

import es.dmoral.toasty.Toasty;

public class Index extends AppCompatActivity {
    /**
     * Shared by onCreate and actualizar; it first points at the "ini" preferences and is then
     * reassigned to the "POINTS" preferences, so actualizar reads "PTS" only because that
     * reassignment runs last. Being static, it belongs to whichever Index ran onCreate most
     * recently.
     */
    private static SharedPreferences prefs;
    /**
     * Static so actualizar can update the label without an instance; it stays null until onCreate
     * assigns it, and actualizar then throws NullPointerException.
     */
    private static TextView pointgen;
    /**
     * Kept in a field so the save button's listener, created before the dialog exists, can dismiss
     * it once create() has assigned it.
     */
    AlertDialog dialog;
    /**
     * Intro progress read once at creation; the listeners below compare this snapshot, not the
     * value they later write.
     */
    int ini;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.index);

        Button cuentajuego = findViewById(R.id.button);
        Button estadisticas = findViewById(R.id.estad);
        Button premios = findViewById(R.id.button3);
        FrameLayout videocard = findViewById(R.id.vid);

        // Intro progress lives in its own "ini" preferences file; the read gives 0 when the key
        // has never been written.
        prefs = getSharedPreferences("ini", Context.MODE_PRIVATE);
        ini = prefs.getInt("ini",0);

        // The first intro step, on the video card, is built and shown on every creation regardless
        // of ini; its click handler decides whether the second step follows.
        new MaterialIntroView.Builder(Index.this).enableDotAnimation(false).enableIcon(true)
                .setFocusGravity(FocusGravity.LEFT).setFocusType(Focus.MINIMUM).setDelayMillis(7).enableFadeAnimation(true)
                .setInfoText("GANA POINTS POR VER VIDEOS FÁCIL Y RÁPIDO, PUEDES VER EL VIDEO QUE MAS TE GUSTE Y GANAR LOS POINTS QUE NECESITAS PARA CAMBIARLOS POR DIAMANTES.")
                .setTarget(findViewById(R.id.vid)).setListener(new MaterialIntroListener() {
            @Override
            public void onUserClicked(String materialIntroViewId) {
                // Only when ini was 0 at creation does clicking the first step chain straight into
                // the second step on the statistics button.
                if (ini==0){
                    new MaterialIntroView.Builder(Index.this).enableDotAnimation(false).enableIcon(true).setFocusGravity(FocusGravity.CENTER).setFocusType(Focus.MINIMUM).setDelayMillis(7).enableFadeAnimation(true).setInfoText("PUEDES VER LOS PREMIOS QUE TENEMOS Y LOS POINTS QUE NECESITA CADA PREMIO PARA CAMBIARLOS POR DIAMANTES.").setTarget(findViewById(R.id.estad)).setListener(new MaterialIntroListener() {
                        @Override
                        public void onUserClicked(String materialIntroViewId) {
                            // Finishing the second step records 2, so the ini 1 branch below no
                            // longer shows it on later launches.
                            SharedPreferences.Editor editor = getSharedPreferences("ini", Context.MODE_PRIVATE).edit();
                            editor.putInt("ini", 2);
                            editor.apply();
                        }
                    }).setUsageId("premiocard").show();
                }

                // Runs right after the chained step is shown, before the user can click it, so the
                // stored value is 1 until that click writes 2; both writes use apply, which saves
                // asynchronously.
                SharedPreferences.Editor editor = getSharedPreferences("ini", Context.MODE_PRIVATE).edit();
                editor.putInt("ini", 1);
                editor.apply();
            }
        }).setUsageId("videocard").show();

        // ini 1 means the first step was clicked but the second was not, so the second step is
        // shown on its own; with 0 it is reached through the chain above, and with 2 it is
        // skipped.
        if (ini==1){
            new MaterialIntroView.Builder(Index.this).enableDotAnimation(false).enableIcon(true).setFocusGravity(FocusGravity.CENTER).setFocusType(Focus.MINIMUM).setDelayMillis(7).enableFadeAnimation(true).setInfoText("PUEDES VER LOS PREMIOS QUE TENEMOS Y LOS POINTS QUE NECESITA CADA PREMIO PARA CAMBIARLOS POR DIAMANTES.").setTarget(findViewById(R.id.estad)).setListener(new MaterialIntroListener() {
                @Override
                public void onUserClicked(String materialIntroViewId) {
                    SharedPreferences.Editor editor = getSharedPreferences("ini", Context.MODE_PRIVATE).edit();
                    editor.putInt("ini", 2);
                    editor.apply();
                }
            }).setUsageId("premiocard").show();
        }

        FrameLayout preguntas = findViewById(R.id.ayuda);
        CardView politica = findViewById(R.id.politica);

        politica.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // A new WebView per click, built on the base context, serves as the dialog body.
                WebView webView = new WebView(getBaseContext());
                String html = "<p>Sample Studio built the Diamantes for F Fire app as a Freemium app. This SERVICE is provided by Sample Studio at no cost and is intended for use as is.</p>\n" +
                        "<p>This page is used to inform visitors regarding my policies with the collection, use, and disclosure of Personal Information if anyone decided to use my Service.</p>\n" +
                        "<p>If you choose to use my Service, then you agree to the collection and use of information in relation to this policy. The Personal Information that I collect is used for providing and improving the Service. I will not use or share your information with anyone except as described in this Privacy Policy.</p>\n" +
                        "<p>The terms used in this Privacy Policy have the same meanings as in our Terms and Conditions, which are accessible at Diamantes for F Fire unless otherwise defined in this Privacy Policy.</p>\n" +
                        "<p><strong>Information Collection and Use</strong></p>\n" +
                        "<p>For a better experience, while using our Service, I may require you to provide us with certain personally identifiable information. The information that I request will be retained on your device and is not collected by me in any way.</p>\n" +
                        "<p>The app does use third-party services that may collect information used to identify you.</p>\n" +
                        "<p>Link to the privacy policy of third-party service providers used by the app</p>\n" +
                        "<p></p>\n" +
                        "<p><a href=\"https://policies.google.com/privacy?hl=es-419\"><strong>Google Play Services</strong></a></p>\n" +
                        "<p><a href=\"https://firebase.google.com/support/privacy?hl=es-419\"><strong>Firebase Analytics</strong></a></p>\n" +
                        "<p><a href=\"https://firebase.google.com/support/privacy?hl=es-419\"><strong>Firebase Database</strong></a></p>\n" +
                        "<p><br /><strong>Log Data</strong></p>\n" +
                        "<p>I want to inform you that whenever you use my Service, in a case of an error in the app I collect data and information (through third-party products) on your phone called Log Data. This Log Data may include information such as your device Internet Protocol (&ldquo;IP&rdquo;) address, device name, operating system version, the configuration of the app when utilizing my Service, the time and date of your use of the Service, and other statistics.</p>\n" +
                        "<p><strong>Cookies</strong></p>\n" +
                        "<p>Cookies are files with a small amount of data that are commonly used as anonymous unique identifiers. These are sent to your browser from the websites that you visit and are stored on your device's internal memory.</p>\n" +
                        "<p>This Service does not use these &ldquo;cookies&rdquo; explicitly. However, the app may use third-party code and libraries that use &ldquo;cookies&rdquo; to collect information and improve their services. You have the option to either accept or refuse these cookies and know when a cookie is being sent to your device. If you choose to refuse our cookies, you may not be able to use some portions of this Service.</p>\n" +
                        "<p><strong>Service Providers</strong></p>\n" +
                        "<p>I may employ third-party companies and individuals due to the following reasons:</p>\n" +
                        "<p>To facilitate our Service;<br />To provide the Service on our behalf;<br />To perform Service-related services; or<br />To assist us in analyzing how our Service is used.<br />I want to inform users of this Service that these third parties have access to their Personal Information. The reason is to perform the tasks assigned to them on our behalf. However, they are obligated not to disclose or use the information for any other purpose.</p>\n" +
                        "<p><strong>Security</strong></p>\n" +
                        "<p>I value your trust in providing us your Personal Information, thus we are striving to use commercially acceptable means of protecting it. But remember that no method of transmission over the internet, or method of electronic storage is 100% secure and reliable, and I cannot guarantee its absolute security.</p>\n" +
                        "<p><strong>Links to Other Sites</strong></p>\n" +
                        "<p>This Service may contain links to other sites. If you click on a third-party link, you will be directed to that site. Note that these external sites are not operated by me. Therefore, I strongly advise you to review the Privacy Policy of these websites. I have no control over and assume no responsibility for the content, privacy policies, or practices of any third-party sites or services.</p>\n" +
                        "<p><strong>Children&rsquo;s Privacy</strong></p>\n" +
                        "<p>These Services do not address anyone under the age of 13. I do not knowingly collect personally identifiable information from children under 13 years of age. In the case I discover that a child under 13 has provided me with personal information, I immediately delete this from our servers. If you are a parent or guardian and you are aware that your child has provided us with personal information, please contact me so that I will be able to do the necessary actions.</p>\n" +
                        "<p><strong>Changes to This Privacy Policy</strong></p>\n" +
                        "<p>I may update our Privacy Policy from time to time. Thus, you are advised to review this page periodically for any changes. I will notify you of any changes by posting the new Privacy Policy on this page.</p>\n" +
                        "<p>This policy is effective as of 2022-06-15</p>\n" +
                        "<p><strong>Contact Us</strong></p>\n" +
                        "<p>If you have any questions or suggestions about my Privacy Policy, do not hesitate to contact me at support@studio.example.</p>";
                // loadData renders the inline HTML string directly instead of fetching a page.
                webView.loadData(html, "text/html", "utf-8");

                // Green tint for the OK button, taken from the platform's holo_green_light colour.
                int color = getResources().getColor(android.R.color.holo_green_light);
                // The button colour is set after show() because AlertDialog creates its buttons
                // only when shown; before that getButton returns null.
                new AlertDialog.Builder(Index.this).setTitle("POLÍTICA DE PRIVACIDAD").setView(webView).setPositiveButton("OK",null).show().getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(color);
            }
        });

        // Same pattern as the policy dialog: a fresh WebView fed inline HTML inside an AlertDialog
        // whose OK button is tinted after showing.
        preguntas.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                WebView webView = new WebView(getBaseContext());
                String html = "<p><strong>&iquest;Cu&aacute;l es el premio?</strong><br />&iexcl;Diamantes para tu cuenta de juego FF!</p>\n" +
                        "<p><strong>&iquest;Cu&aacute;ndo puedo cobrar el premio?</strong><br />Cuando obtengas los POINTS que se requiere para los premios que se encuentran en secci&oacute;n \"PREMIOS\".</p>\n" +
                        "<p><br /><strong>&iquest;Cu&aacute;les son los requisitos para cobrar tu premio?</strong><br />Tu nombre, ID de Jugador y Email.</p>\n" +
                        "<p><strong>&iquest;Como ganar POINTS?</strong><br />Contamos con una sencilla din&aacute;mica para poder ganar POINTS, la cual es muy divertida y f&aacute;cil de ganar diamantes. Esta din&aacute;mica se basa en ver videos, si as&iacute; como lo lees, ahora puedes visualizar videos que sean de tu agrado y a la misma vez estar ganando POINTS para as&iacute; llegar a la meta y obtener tu recompensa.</p>\n" +
                        "<p><strong>&iquest;Cu&aacute;ndo recibo mis diamantes?</strong><br />Tus diamantes los recibes de 2 a 3 d&iacute;as naturales despu&eacute;s de haber reclamado tu premio.</p>";
                webView.loadData(html,"text/html","utf-8");

                int color = getResources().getColor(android.R.color.holo_green_light);
                new AlertDialog.Builder(Index.this).setTitle("PREGUNTAS FRECUENTES").setView(webView).setPositiveButton("OK",null).show().getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(color);
            }
        });

        pointgen = findViewById(R.id.pointsgen);
        // Reassigns the static prefs from the "ini" file to the "POINTS" file; actualizar depends
        // on this being the last assignment. A missing "PTS" key shows 0.
        prefs = getSharedPreferences("POINTS", Context.MODE_PRIVATE);
        int PTS = prefs.getInt("PTS", 0);
        pointgen.setText(String.valueOf(PTS));

        premios.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Index.this, Premios.class);
                // Sends the label's current text, not a fresh preferences read, so Premios
                // receives whatever onCreate or actualizar last displayed.
                intent.putExtra("pointsindex", pointgen.getText());
                startActivity(intent);

            }
        });
        estadisticas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                Intent intent = new Intent(Index.this, Estadisticas.class);
                // Same extra as for Premios; Estadisticas prefers it over its own preferences
                // read.
                intent.putExtra("pointsindex", pointgen.getText());
                startActivity(intent);

        }});

        videocard.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(final View v) {

                // The video card opens MainActivity with no extras.
                Intent intent = new Intent(Index.this, MainActivity.class);
                startActivity(intent);
            }
        });

        cuentajuego.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(final View v) {
                dialogcuenta();
            }
        });
    }

        /**
         * Builds the account form from the cuenta layout, prefills its three fields from the
         * "Cuenta" preferences, and saves them back when the save button is pressed. Each call
         * inflates a new view and replaces the dialog field.
         */
        public void dialogcuenta() {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            LayoutInflater inflater = getLayoutInflater();

            // Inflated with a null parent because the dialog, not a view group, hosts the form.
            View view = inflater.inflate(R.layout.cuenta, null);

            builder.setView(view);
            SharedPreferences shared = getApplicationContext().getSharedPreferences("Cuenta", Context.MODE_PRIVATE);

            final TextView idjugador = view.findViewById(R.id.editTextTextPersonName);  // id del jugador
            final TextView nombre = view.findViewById(R.id.editTextTextPersonName2); // nombre de personaje
            final TextView email = view.findViewById(R.id.editTextTextPersonName3); //email de vinculo

            // A missing key returns null, which leaves the field empty on the first opening.
            idjugador.setText(shared.getString("id", null));
            nombre.setText(shared.getString("nombre", null));
            email.setText(shared.getString("email", null));

            Button guardar = view.findViewById(R.id.button4);
            guardar.setOnClickListener(new View.OnClickListener() {

                public void onClick(final View v) {

                    // All three values go through one editor, so each save stores the id, name and
                    // email exactly as the fields show them, empty strings included.
                    SharedPreferences share = getSharedPreferences("Cuenta", Context.MODE_PRIVATE);
                    final SharedPreferences.Editor salvarid = share.edit();
                    salvarid.putString("id", idjugador.getText().toString());
                    salvarid.putString("nombre", nombre.getText().toString());
                    salvarid.putString("email", email.getText().toString());
                    salvarid.apply();
                    // dialog is the one created below in the same call, since create() runs before
                    // any click can happen.
                    dialog.dismiss();

                    Toasty.success(Index.this, "Datos Guardados", Toast.LENGTH_SHORT, true).show();

                }
            });
            dialog = builder.create();
            dialog.show();
        }

    /**
     * Re-reads "PTS" and refreshes the label of the last created Index; having no instance, it
     * relies on both static fields having been set by onCreate.
     */
    public static void actualizar(){

        int PTS = prefs.getInt("PTS", 0);
        pointgen.setText(String.valueOf(PTS));
    }

}
