/*
 * Supplies each label's text to LabelsView as the data string with leading and trailing whitespace
 * removed; the TextView and position are ignored.
 */
package com.fendatix.changan.ui.view;

import android.widget.TextView;

class LabelTextProvider implements LabelsView.TextProvider<String>
{
    final LabelsView labelsView;

    LabelTextProvider(LabelsView labelsView)
    {
        this.labelsView = labelsView;
    }

    @Override
    public CharSequence getLabelText(TextView label, int position, String data)
    {
        return data.trim();
    }
}
