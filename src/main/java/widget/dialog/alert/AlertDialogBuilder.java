package widget.dialog.alert;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

/**
 * The app's alert dialog builder (title, message, buttons), callers reach it under several
 * package names: the support library's {@link AlertDialog.Builder}.
 */
public class AlertDialogBuilder extends AlertDialog.Builder {

    public AlertDialogBuilder(Context context) {
        super(context);
    }

    /**
     * The message laid out with the given gravity, e.g. {@link android.view.Gravity#CENTER}.
     */
    public AlertDialogBuilder setMessage(CharSequence message, int gravity) {
        TextView view = new TextView(getContext());
        int padding = (int) (20 * getContext().getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, 0);
        view.setGravity(gravity);
        view.setText(message);
        setView(view);
        return this;
    }
}
