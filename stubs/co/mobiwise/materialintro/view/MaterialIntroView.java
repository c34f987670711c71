// Stand-in for the MaterialIntroView library (no registry here serves it): lays the info text over the
// activity, under the target it points at; a click removes it and remembers its usage id, so it shows only once.
package co.mobiwise.materialintro.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import co.mobiwise.materialintro.animation.MaterialIntroListener;
import co.mobiwise.materialintro.shape.Focus;
import co.mobiwise.materialintro.shape.FocusGravity;

public class MaterialIntroView {

    public static class Builder {
        private final Activity activity;
        private int delayMillis;
        private String infoText;
        private View target;
        private MaterialIntroListener listener;
        private String usageId;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /**
         * The dot, icon, fade, focus type and gravity settings are ignored in this stub, which
         * draws no spotlight on the target, unlike the library, where these settings shape its
         * overlay.
         */
        public Builder enableDotAnimation(boolean enable) {
            return this;
        }

        public Builder enableIcon(boolean enable) {
            return this;
        }

        public Builder enableFadeAnimation(boolean enable) {
            return this;
        }

        public Builder setFocusType(Focus focus) {
            return this;
        }

        public Builder setFocusGravity(FocusGravity focusGravity) {
            return this;
        }

        public Builder setDelayMillis(int delayMillis) {
            this.delayMillis = delayMillis;
            return this;
        }

        public Builder setInfoText(String infoText) {
            this.infoText = infoText;
            return this;
        }

        public Builder setTarget(View target) {
            this.target = target;
            return this;
        }

        public Builder setListener(MaterialIntroListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setUsageId(String usageId) {
            this.usageId = usageId;
            return this;
        }

        public void show() {
            final SharedPreferences usados = activity.getSharedPreferences("material_intro", Context.MODE_PRIVATE);
            if (usados.getBoolean(usageId, false)) {
                return;
            }
            final FrameLayout contenido = activity.findViewById(android.R.id.content);
            contenido.postDelayed(new Runnable() {
                @Override
                public void run() {
                    final FrameLayout capa = new FrameLayout(activity);
                    capa.setBackgroundColor(0xCC000000);
                    TextView texto = new TextView(activity);
                    texto.setTextColor(Color.WHITE);
                    texto.setTextSize(18);
                    texto.setPadding(32, 16, 32, 16);
                    int[] donde = new int[2];
                    int[] base = new int[2];
                    target.getLocationInWindow(donde);
                    contenido.getLocationInWindow(base);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.topMargin = donde[1] - base[1] + target.getHeight();
                    texto.setText("▲\n" + infoText);
                    capa.addView(texto, params);
                    capa.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            contenido.removeView(capa);
                            usados.edit().putBoolean(usageId, true).apply();
                            listener.onUserClicked(usageId);
                        }
                    });
                    contenido.addView(capa);
                }
            }, delayMillis);
        }
    }
}
