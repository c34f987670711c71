/*
 * Both methods start MainActivity, and the extras choose its mode: "canal" and "nombre" filter the
 * list to that channel and title it, while "video" and "titulo" play that video. serviceId,
 * playQueue and switchingPlayers are not used.
 */
package org.schabi.newpipe.util;

import android.content.Context;
import android.content.Intent;

import org.schabi.newpipe.MainActivity;
import org.schabi.newpipe.player.playqueue.PlayQueue;

public final class NavigationHelper {

    /** Opens the videos screen listing only this channel's videos. */
    public static void openChannelFragmentUsingIntent(Context context, int serviceId, String url, String name) {
        context.startActivity(new Intent(context, MainActivity.class).putExtra("canal", url).putExtra("nombre", name));
    }

    /** Opens the videos screen playing this video. */
    public static void openVideoDetail(Context context, int serviceId, String url, String title,
                                       PlayQueue playQueue, boolean switchingPlayers) {
        context.startActivity(new Intent(context, MainActivity.class).putExtra("video", url).putExtra("titulo", title));
    }
}
