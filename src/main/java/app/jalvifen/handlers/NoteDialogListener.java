package app.jalvifen.handlers;

import android.content.DialogInterface;

public class NoteDialogListener implements DialogInterface.OnClickListener {
    public NoteDialogListener(c.a.b.p.b_2 responseListener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
