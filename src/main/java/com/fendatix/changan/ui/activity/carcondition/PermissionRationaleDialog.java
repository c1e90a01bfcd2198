/*
 * Shows a rationale dialog before requesting runtime permissions. newInstance packs the message,
 * permission list, request code and refusal message into the fragment's arguments, and
 * onCreateDialog reads them back to build an alert. OK asks the system for the permissions through
 * ActivityCompat, and the result reaches the host activity under the stored request code. Cancel
 * only shows a short toast with the refusal message.
 */
package com.fendatix.changan.ui.activity.carcondition;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.fendatix.changan.ui.activity.instant.TakePhotoActivity;

/**
 * 拍照权限申请
 *
 */
public class PermissionRationaleDialog extends DialogFragment {

    /**
     * These argument keys are shared by newInstance and onCreateDialog, so renaming a key on one
     * side breaks the lookup on the other.
     */
    private static final String ARG_MESSAGE = "message";

    private static final String ARG_PERMISSIONS = "permissions";

    private static final String ARG_REQUEST_CODE = "request_code";

    private static final String ARG_NOT_GRANTED_MESSAGE = "not_granted_message";

    /**
     * Stores the message, permissions, request code and refusal message as arguments, so they
     * survive the fragment being recreated. The fragment returned is
     * TakePhotoActivity.PermissionRationaleDialog.
     */
    public static TakePhotoActivity.PermissionRationaleDialog newInstance(@StringRes int message,
                                                        String[] permissions, int requestCode, @StringRes int notGrantedMessage) {
        TakePhotoActivity.PermissionRationaleDialog dialog = new TakePhotoActivity.PermissionRationaleDialog();
        Bundle args = new Bundle();
        args.putInt(ARG_MESSAGE, message);
        args.putStringArray(ARG_PERMISSIONS, permissions);
        args.putInt(ARG_REQUEST_CODE, requestCode);
        args.putInt(ARG_NOT_GRANTED_MESSAGE, notGrantedMessage);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The bundle is captured once here, and both button lambdas read from it when clicked.
        final Bundle args = getArguments();
        return new AlertDialog.Builder(getActivity())
                .setMessage(args.getInt(ARG_MESSAGE))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    String[] permissions = args.getStringArray(ARG_PERMISSIONS);
                    // getStringArray returns null when the key was never set or null was stored,
                    // and that case throws rather than making an empty request.
                    if (permissions == null) {
                        throw new IllegalArgumentException();
                    }
                    ActivityCompat.requestPermissions(getActivity(),
                            permissions, args.getInt(ARG_REQUEST_CODE));
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    // Refusing only informs the user. No request is made, so the host receives no
                    // permission result.
                    Toast.makeText(getActivity(),
                            args.getInt(ARG_NOT_GRANTED_MESSAGE),
                            Toast.LENGTH_SHORT).show();
                })
                .create();
    }
}
