/*
 * Shows every item in DebugRegistry as a row of the debug index screen. The static block registers
 * the activity-list row and the deep-link row once per process, when the class is initialised. So
 * they are in the registry before the first onCreate builds views from it.
 */
package com.fendatix.debug;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.Map;

public class DebugIndexActivity extends Activity {
    static {
        new DebugTextItem("activity_list", "点击查看所有Activity").registerListener(new ActivityListClickListener());
        new DebugEditTextItem("router_input", "跳转短链：", "like cccclubs://index").registerListener(new RouterInputEditorListener());
    }

    LinearLayout container;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug_index);
        container = (LinearLayout) findViewById(R.id.container);
        for (Map.Entry<String, DebugItem> entry : DebugRegistry.getInstance().getItems().entrySet()) {
            DebugItem value = entry.getValue();
            View view = value.createView(this, container);
            // Rows get a fixed height of 150 pixels and are added in the registry's insertion
            // order.
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, 150);
        }
    }
}
