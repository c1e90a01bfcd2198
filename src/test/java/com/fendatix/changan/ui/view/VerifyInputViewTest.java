/*
 * Types into the view's first child, an EditText, and checks how the digits spread over itemViews
 * and when the listener fires. The listener adds each code it gets to a list, so the list shows
 * how often it was called and with what.
 */
package com.fendatix.changan.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The SMS code boxes of login step 2: typed digits fill the boxes one each, only a complete code
 * is handed on for login, and clearing after a rejected code empties every box.
 */
@RunWith(RobolectricTestRunner.class)
public class VerifyInputViewTest {

    /**
     * A plain activity only hosts the view; setup brings it to the resumed state.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void onlyACompleteCodeIsHandedOnAndClearingEmptiesTheBoxes() {
        VerifyInputView view = new VerifyInputView(activity);
        activity.setContentView(view);
        List<String> codes = new ArrayList<>();
        view.setOnVerifyInputListener(codes::add);
        EditText input = (EditText) view.getChildAt(0);

        // Two digits: the listener stays silent, box 1 holds the second digit and box 2, the next
        // empty box, is selected.
        input.setText("12");
        assertTrue(codes.isEmpty());
        assertEquals("2", view.itemViews[1].getText().toString());
        assertTrue(view.itemViews[2].isSelected());

        // Four digits complete the code, so exactly one entry, 1234, reaches the listener before
        // clearInput empties the boxes.
        input.setText("1234");
        view.clearInput();

        assertEquals("[1234]", codes.toString());
        for (TextView box : view.itemViews) {
            assertEquals("", box.getText().toString());
        }
    }
}
