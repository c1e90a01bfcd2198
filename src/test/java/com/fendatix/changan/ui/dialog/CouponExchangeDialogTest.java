/*
 * Shows the exchange dialog on a bare activity with a listener that records each card and password
 * pair, then types into its fields. The confirm button must stay disabled until both fields hold
 * non-blank text, and it must turn off again when one field is blanked. Confirming must pass both
 * values to the listener trimmed.
 */
package com.fendatix.changan.ui.dialog;

import android.app.Activity;
import android.widget.Button;
import android.widget.EditText;

import com.fendatix.changan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The exchange code dialog of the red packet list: it can be sent only with both the code and
 * the password typed, and it hands them on without the spaces around them.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponExchangeDialogTest {

    /**
     * What the listener received, one "card/password" string per confirm, in order.
     */
    private final List<String> exchanged = new ArrayList<>();

    private CouponExchangeDialog showDialog() {
        Activity host = Robolectric.setupActivity(Activity.class);
        CouponExchangeDialog dialog = new CouponExchangeDialog(host)
                .setExchangeListener((card, password) -> exchanged.add(card + "/" + password));
        dialog.show();
        return dialog;
    }

    @Test
    public void confirmWaitsForBothFieldsAndSendsThemTrimmed() {
        CouponExchangeDialog dialog = showDialog();
        Button confirm = (Button) dialog.findViewById(R.id.btn_confirm);
        EditText card = (EditText) dialog.findViewById(R.id.et_card_no);
        EditText password = (EditText) dialog.findViewById(R.id.et_password);

        // The spaces stay in the field itself; only the value handed to the listener is trimmed,
        // as the final assertion checks.
        card.setText(" CA2019050101 ");
        // With only the card field filled, confirm stays disabled.
        assertFalse(confirm.isEnabled());
        password.setText("668899 ");
        assertTrue(confirm.isEnabled());

        confirm.performClick();
        assertEquals("CA2019050101/668899", exchanged.get(0));
    }

    @Test
    public void blankingAFieldTakesConfirmAwayAgain() {
        CouponExchangeDialog dialog = showDialog();
        Button confirm = (Button) dialog.findViewById(R.id.btn_confirm);
        EditText card = (EditText) dialog.findViewById(R.id.et_card_no);
        ((EditText) dialog.findViewById(R.id.et_password)).setText("668899");
        card.setText("CA2019050101");

        // Spaces alone count as blank, so confirm is disabled again even though it was enabled a
        // line earlier.
        card.setText("   ");

        assertFalse(confirm.isEnabled());
    }
}
