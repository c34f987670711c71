/*
 * Holds just a video's url, copied from a PlayQueueItem, for PlaylistDialog to read.
 */
package org.schabi.newpipe.database.stream.model;

import org.schabi.newpipe.player.playqueue.PlayQueueItem;

public class StreamEntity {
    private final String url;

    public StreamEntity(PlayQueueItem item) {
        url = item.getUrl();
    }

    public String getUrl() {
        return url;
    }
}
