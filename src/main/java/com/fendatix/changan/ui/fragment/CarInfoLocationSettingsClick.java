/*
 * Opens the system location settings screen from the fragment's permission dialog.
 */
package com.fendatix.changan.ui.fragment;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.fendatix.changan.R;

class CarInfoLocationSettingsClick implements View.OnClickListener {
    final CarInfoFragmentNew fragment;

    CarInfoLocationSettingsClick(CarInfoFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Clicks on views with any other id are ignored; the result comes back to the fragment's
        // onActivityResult with request code 103.
        if (view.getId() == R.id.tvReturnCar) {
            this.fragment.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 103);
            this.fragment.permissionDialog.dismiss();
        }

    }
}
