/*
 * Builds its layout in code rather than from a resource. Builder collects a context and a message,
 * and create() passes them to the private constructor. The constructor stacks a ProgressBar over a
 * TextView in a centered vertical LinearLayout. Showing and dismissing are left to Dialog.
 */
package lib.dialog.loading;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A modal "please wait" dialog: a spinning progress bar above a message.
 */
public class LoadingDialog extends Dialog {

    private LoadingDialog(Context context, CharSequence message) {
        super(context);
        // 20 dp converted to pixels for this screen, e.g. 60 px at a density of 3.0, used on all
        // four sides.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                context.getResources().getDisplayMetrics());
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(padding, padding, padding, padding);
        content.addView(new ProgressBar(context));
        TextView messageView = new TextView(context);
        messageView.setText(message);
        content.addView(messageView);
        setContentView(content);
    }

    /** Builds a {@link LoadingDialog} showing the given message. */
    public static class Builder {

        private final Context context;
        /**
         * Null unless setMessage was called; setText(null) then leaves the text view empty.
         */
        private CharSequence message;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        /**
         * Each call makes a new dialog from the message set at that moment.
         */
        public LoadingDialog create() {
            return new LoadingDialog(context, message);
        }
    }
}
