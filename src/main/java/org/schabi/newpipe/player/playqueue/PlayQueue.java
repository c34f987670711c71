package org.schabi.newpipe.player.playqueue;

import java.util.List;

/** The videos a screen lists; whoever shows them is told of each change. */
public class PlayQueue {
    private final List<PlayQueueItem> streams;
    private Runnable alCambiar;

    public PlayQueue(List<PlayQueueItem> streams) {
        this.streams = streams;
    }

    public List<PlayQueueItem> getStreams() {
        return streams;
    }

    public void setAlCambiar(Runnable alCambiar) {
        this.alCambiar = alCambiar;
    }

    public int indexOf(PlayQueueItem item) {
        return streams.indexOf(item);
    }

    public void remove(int index) {
        streams.remove(index);
        alCambiar.run();
    }
}
