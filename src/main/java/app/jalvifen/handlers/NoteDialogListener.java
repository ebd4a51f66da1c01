/*
 * Leaves a dialog button click without any action; the response listener passed in is not stored.
 */
package app.jalvifen.handlers;

import android.content.DialogInterface;

import com.android.volley.Response;

public class NoteDialogListener implements DialogInterface.OnClickListener {
    public NoteDialogListener(Response.Listener<String> responseListener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
