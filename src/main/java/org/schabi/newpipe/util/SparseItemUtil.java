/*
 * Hands the callback a video's uploader url, using the given one if non-empty, otherwise looking
 * the video up in the bundled list by service id and url. With no match a toast is shown and the
 * callback is never called.
 */
package org.schabi.newpipe.util;

import android.content.Context;
import android.widget.Toast;

import org.schabi.newpipe.MainActivity;
import org.schabi.newpipe.player.playqueue.PlayQueueItem;

import java.util.function.Consumer;

public final class SparseItemUtil {

    /** Passes the uploader url on, looking the video up by its url when the item has none. */
    public static void fetchUploaderUrlIfSparse(Context context, int serviceId, String url, String uploaderUrl,
                                                Consumer<String> callback) {
        if (uploaderUrl != null && !uploaderUrl.isEmpty()) {
            callback.accept(uploaderUrl);
            return;
        }
        // The raw JSON is read and parsed again on each lookup; the first item matching both
        // service id and url wins.
        for (PlayQueueItem video : MainActivity.cargarVideos(context)) {
            if (video.getServiceId() == serviceId && video.getUrl().equals(url)) {
                callback.accept(video.getUploaderUrl());
                return;
            }
        }
        Toast.makeText(context, "No se encontró el video", Toast.LENGTH_SHORT).show();
    }
}
