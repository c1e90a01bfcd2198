/*
 * Wraps an AlertDialog.Builder made non-cancelable, so the back key and outside taps do not close
 * the dialog. Each setter forwards to the builder and returns this for chaining. create and show
 * build from whatever was set so far.
 */
package widget.dialog.alert;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * The app's prompt dialog: a title, a message (optionally aligned by a gravity) and up to two
 * buttons; every button's listener is given the dialog and decides itself whether to dismiss it.
 */
public class AlertDialogBuilder {

    private final Context context;
    private final AlertDialog.Builder builder;

    public AlertDialogBuilder(Context context) {
        this.context = context;
        // Not cancelable, so only code, such as a button listener, can close the dialog.
        this.builder = new AlertDialog.Builder(context).setCancelable(false);
    }

    public AlertDialogBuilder setTitle(CharSequence title) {
        builder.setTitle(title);
        return this;
    }

    public AlertDialogBuilder setMessage(CharSequence message) {
        builder.setMessage(message);
        return this;
    }

    /** Shows the message in its own text view, aligned by {@code gravity} (a {@link android.view.Gravity} value). */
    public AlertDialogBuilder setMessage(CharSequence message, int gravity) {
        // The text view becomes the dialog's custom view; calling both setMessage forms shows the
        // plain message and this view together.
        TextView view = new TextView(context);
        // 20 dp in pixels on the top and sides; the bottom is left at 0 so the buttons follow
        // close below.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                context.getResources().getDisplayMetrics());
        view.setPadding(padding, padding, padding, 0);
        view.setGravity(gravity);
        view.setText(message);
        builder.setView(view);
        return this;
    }

    public AlertDialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
        return this;
    }

    public AlertDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    public AlertDialog create() {
        return builder.create();
    }

    public AlertDialog show() {
        // Each call builds and shows a new dialog from the same builder.
        return builder.show();
    }
}
