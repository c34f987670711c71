/*
 * Collects streams' urls for a named playlist stored in prefs. createCorrespondingDialog puts the
 * urls into the fragment's arguments and hands the dialog to a callback, which decides how to show
 * it. onCreateDialog then builds a name field; "Agregar" appends the urls under that name, and
 * "Cancelar" saves nothing.
 */
package org.schabi.newpipe.local.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import org.schabi.newpipe.database.stream.model.StreamEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** Asks for a playlist's name and appends the streams' urls to it; the playlists live in prefs "Listas". */
public class PlaylistDialog extends DialogFragment {

    /**
     * The dialog is not shown here; onExec receives it, typically to show it with a fragment
     * manager.
     */
    public static void createCorrespondingDialog(Context context, List<StreamEntity> streamEntities,
                                                 Consumer<PlaylistDialog> onExec) {
        ArrayList<String> urls = new ArrayList<>();
        for (StreamEntity stream : streamEntities) {
            urls.add(stream.getUrl());
        }
        Bundle args = new Bundle();
        // Kept in the arguments rather than a field, so the urls survive the fragment being
        // recreated.
        args.putStringArrayList("urls", urls);
        PlaylistDialog dialog = new PlaylistDialog();
        dialog.setArguments(args);
        onExec.accept(dialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final EditText nombre = new EditText(requireContext());
        // The fixed id lets VideosTest find the field to type the name.
        nombre.setId(android.R.id.edit);
        nombre.setHint("Nombre de la lista");
        return new AlertDialog.Builder(requireContext()).setTitle("Agregar a una lista").setView(nombre)
                .setPositiveButton("Agregar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A blank or whitespace-only name saves nothing: " " trims to "", and the
                        // prefs stay empty in the test.
                        String lista = nombre.getText().toString().trim();
                        if (lista.isEmpty()) {
                            return;
                        }
                        SharedPreferences listas = requireContext().getSharedPreferences("Listas", Context.MODE_PRIVATE);
                        // Each list is one prefs key whose value is its urls joined by newlines;
                        // duplicates are not filtered.
                        String guardadas = listas.getString(lista, "");
                        String nuevas = TextUtils.join("\n", requireArguments().getStringArrayList("urls"));
                        // The separator is added only when something is already saved: adding ff01
                        // and then ff02 to "Favoritos" gives "…ff01\n…ff02".
                        listas.edit().putString(lista, guardadas.isEmpty() ? nuevas : guardadas + "\n" + nuevas).apply();
                    }
                }).setNegativeButton("Cancelar", null).create();
    }
}
