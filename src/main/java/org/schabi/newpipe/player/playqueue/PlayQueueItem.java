/*
 * Fixed data for one video read from videos.json: service id, url, title, uploader name, channel
 * url and thumbnail url, set once in the constructor.
 */
package org.schabi.newpipe.player.playqueue;

/**
 * No equals override, so PlayQueue.indexOf finds an item only as the same object; items from
 * separate cargarVideos calls never match.
 */
public class PlayQueueItem {
    private final int serviceId;
    private final String url;
    private final String title;
    private final String uploader;
    private final String uploaderUrl;
    private final String thumbnailUrl;

    public PlayQueueItem(int serviceId, String url, String title, String uploader, String uploaderUrl,
                         String thumbnailUrl) {
        this.serviceId = serviceId;
        this.url = url;
        this.title = title;
        this.uploader = uploader;
        this.uploaderUrl = uploaderUrl;
        this.thumbnailUrl = thumbnailUrl;
    }

    public int getServiceId() {
        return serviceId;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getUploader() {
        return uploader;
    }

    public String getUploaderUrl() {
        return uploaderUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }
}
