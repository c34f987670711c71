/*
 * Lists the videos bundled in res/raw/videos.json and, when opened with a "video" extra, also
 * plays that video and pays points once it ends. cargarVideos parses the JSON into PlayQueueItems.
 * onCreate optionally filters them to one channel, wraps them in a PlayQueue and shows them
 * through an adapter whose row menu passes the queue and item to QueueItemMenuUtil. Clicking a row
 * does not play in place: NavigationHelper.openVideoDetail starts another MainActivity carrying
 * the url. That second instance credits POINTS_POR_VIDEO to "PTS" in the "POINTS" prefs on
 * completion.
 */
package org.schabi.newpipe;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.diamantespro.diamondsfreefire.R;

import es.dmoral.toasty.Toasty;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.schabi.newpipe.player.playqueue.PlayQueue;
import org.schabi.newpipe.player.playqueue.PlayQueueItem;
import org.schabi.newpipe.util.NavigationHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public class MainActivity extends AppCompatActivity {
    /**
     * Points added per video watched to the end; VideosTest starts at 100 and expects 600 after
     * one completion.
     */
    public static final int POINTS_POR_VIDEO = 500;
    /**
     * Shared by the adapter and the row menus, so a removal through the queue is what the list
     * shows after the callback set below runs.
     */
    PlayQueue cola;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        // Each launch re-reads the raw resource, so every screen gets its own fresh item objects.
        List<PlayQueueItem> videos = cargarVideos(this);
        String canal = getIntent().getStringExtra("canal");
        // Set by openChannelFragmentUsingIntent; only videos whose uploaderUrl equals this url
        // stay, and the screen is titled with the "nombre" extra.
        if (canal != null) {
            setTitle(getIntent().getStringExtra("nombre"));
            List<PlayQueueItem> delCanal = new ArrayList<>();
            for (PlayQueueItem video : videos) {
                if (canal.equals(video.getUploaderUrl())) {
                    delCanal.add(video);
                }
            }
            videos = delCanal;
        }
        // The adapter below is given this very list through getStreams(), so changes made through
        // the queue change the adapter's data too.
        cola = new PlayQueue(videos);

        final ArrayAdapter<PlayQueueItem> adaptador = new ArrayAdapter<PlayQueueItem>(this, R.layout.fila, R.id.titulo,
                cola.getStreams()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // super.getView inflates R.layout.fila and puts the item's toString() in
                // R.id.titulo, which the next lines overwrite with the title and uploader.
                View fila = super.getView(position, convertView, parent);
                final PlayQueueItem item = getItem(position);
                ((TextView) fila.findViewById(R.id.titulo)).setText(item.getTitle());
                ((TextView) fila.findViewById(R.id.autor)).setText(item.getUploader());
                fila.findViewById(R.id.menu).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        QueueItemMenuUtil.openPopupMenu(cola, item, v, false, getSupportFragmentManager(),
                                MainActivity.this);
                    }
                });
                return fila;
            }
        };
        // PlayQueue.remove runs this callback right after removing, which makes the ListView
        // redraw without the row.
        cola.setAlCambiar(new Runnable() {
            @Override
            public void run() {
                adaptador.notifyDataSetChanged();
            }
        });
        ListView lista = findViewById(R.id.lista);
        lista.setAdapter(adaptador);
        lista.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the same list the adapter shows, so it stays in step after
                // removals.
                PlayQueueItem item = cola.getStreams().get(position);
                // Only the url and title are used by openVideoDetail; it starts a new MainActivity
                // rather than playing in this one.
                NavigationHelper.openVideoDetail(MainActivity.this, item.getServiceId(), item.getUrl(),
                        item.getTitle(), cola, false);
            }
        });

        // The list is still built above, so a playing screen shows the player together with the
        // full list.
        String video = getIntent().getStringExtra("video");
        if (video != null) {
            setTitle(getIntent().getStringExtra("titulo"));
            VideoView reproductor = findViewById(R.id.video);
            reproductor.setVisibility(View.VISIBLE);
            reproductor.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    SharedPreferences prefs = getSharedPreferences("POINTS", Context.MODE_PRIVATE);
                    // Read-then-add on the same key: a balance of 100 becomes 600.
                    prefs.edit().putInt("PTS", prefs.getInt("PTS", 0) + POINTS_POR_VIDEO).apply();
                    // Lets the home screen show the new total; VideosTest reads "600" from Index
                    // right after this.
                    Index.actualizar();
                    Toasty.success(MainActivity.this, "Ganaste " + POINTS_POR_VIDEO + " POINTS",
                            Toast.LENGTH_SHORT, true).show();
                }
            });
            reproductor.setVideoURI(Uri.parse(video));
            reproductor.start();
        }
    }

    /** The bundled list of videos (res/raw/videos.json), standing in for the online video service. */
    public static List<PlayQueueItem> cargarVideos(Context context) {
        // try-with-resources closes the raw stream whether parsing succeeds or throws.
        try (InputStream entrada = context.getResources().openRawResource(R.raw.videos)) {
            // The "\\A" delimiter matches only at the start of input, so next() returns the whole
            // file as one string.
            JSONArray lista = new JSONArray(new Scanner(entrada, "UTF-8").useDelimiter("\\A").next());
            List<PlayQueueItem> videos = new ArrayList<>();
            for (int i = 0; i < lista.length(); i++) {
                JSONObject v = lista.getJSONObject(i);
                // Each object needs all six keys; a missing one makes getInt/getString throw
                // JSONException, caught below.
                videos.add(new PlayQueueItem(v.getInt("serviceId"), v.getString("url"), v.getString("title"),
                        v.getString("uploader"), v.getString("uploaderUrl"), v.getString("thumbnailUrl")));
            }
            return videos;
        } catch (IOException | JSONException e) {
            // Rethrown unchecked, so callers such as onCreate and SparseItemUtil need no handling
            // and a broken resource crashes the caller.
            throw new IllegalStateException("res/raw/videos.json", e);
        }
    }
}
