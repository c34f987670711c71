package org.schabi.newpipe.util.external_communication;

import android.content.Context;
import android.content.Intent;

public final class ShareUtils {

    /** Opens the share chooser with content as text and title as its subject. */
    public static void shareText(Context context, String title, String content, String imagePreviewUrl) {
        Intent envio = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT, content);
        context.startActivity(Intent.createChooser(envio, title));
    }
}
