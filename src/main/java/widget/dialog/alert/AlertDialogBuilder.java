package widget.dialog.alert;

import android.content.Context;
import android.support.v7.app.AlertDialog;

/**
 * The app's alert dialog builder (title, message, buttons), callers reach it under several
 * package names: the support library's {@link AlertDialog.Builder}.
 */
public class AlertDialogBuilder extends AlertDialog.Builder {

    public AlertDialogBuilder(Context context) {
        super(context);
    }
}
