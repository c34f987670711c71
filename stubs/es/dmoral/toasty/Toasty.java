// Stand-in for the Toasty library (no registry here serves it): only the call the app makes.
package es.dmoral.toasty;

import android.content.Context;
import android.widget.Toast;

public class Toasty {
    public static Toast success(Context context, CharSequence message, int duration, boolean withIcon) {
        return Toast.makeText(context, withIcon ? "✔ " + message : message, duration);
    }
}
