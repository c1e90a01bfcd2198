/*
 * Debug screen that lists the app's activities whose class names contain a fixed package prefix
 * and starts whichever one is tapped. Typing in the search field calls adapter.getFilter(), whose
 * ActivityFilter runs findActivities again and swaps the list in ActivityListAdapter. Pressing the
 * GO key in the same field opens the typed text as a deep link through SearchEditorListener
 * instead. findActivities is static, so the filter can call it with only the adapter's context.
 */
package com.fendatix.debug;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DebugShowActivityList extends Activity implements
        AdapterView.OnItemClickListener,
        TextWatcher {
    EditText classNameInput;
    ListView list;

    ActivityListAdapter adapter;

    /**
     * Checked with contains, so the text only has to appear somewhere in the class name.
     */
    private static final String activityPackagePrefix = "com.fendatix.changan.ui.activity.";

    /**
     * Reads the activities declared in this app's manifest via PackageManager.GET_ACTIVITIES. It
     * keeps those whose name contains the prefix and also, ignoring case, the search text; a null
     * or empty namePart keeps them all. For example, namePart "main" keeps
     * "com.fendatix.changan.ui.activity.MainActivity" because both strings are lowercased before
     * comparing.
     */
    static List<ActivityInfo> findActivities(Context context, CharSequence namePart) {
        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getApplicationContext().getPackageName();
        try {
            ActivityInfo[] activities = packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES).activities;
            List<ActivityInfo> result = new ArrayList<>();
            for (ActivityInfo activityInfo : activities) {
                if (activityInfo.name.contains(activityPackagePrefix)) {
                    if (TextUtils.isEmpty(namePart)
                            || activityInfo.name.toLowerCase().contains(namePart.toString().toLowerCase())) {
                        result.add(activityInfo);
                    }
                }
            }
            return result;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // An unknown package name yields an empty, unmodifiable list rather than null, so
            // callers can still call size() on it.
            return Collections.emptyList();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug);
        classNameInput = (EditText) findViewById(R.id.className);
        classNameInput.addTextChangedListener(this);
        classNameInput.setOnEditorActionListener(new SearchEditorListener(this));
        list = (ListView) findViewById(R.id.list);
        list.setOnItemClickListener(this);
        // The first list is built synchronously with an empty filter, so every matching activity
        // shows before any typing.
        adapter = new ActivityListAdapter(this, findActivities(this, ""));
        list.setAdapter(adapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ActivityInfo activityInfo = (ActivityInfo) parent.getItemAtPosition(position);
        try {
            Class<?> c = Class.forName(activityInfo.name);
            Intent intent = new Intent(this, c);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every change reruns the filter with the whole current text, not just the changed part.
        adapter.getFilter().filter(s);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int before, int count) {

    }


    /**
     * Holds the activities currently shown. The filter replaces the list whole each time it
     * publishes results; it never edits it in place.
     */
    static class ActivityListAdapter extends BaseAdapter implements Filterable {
        Context context;
        private List<ActivityInfo> activities;

        public ActivityListAdapter(Context context, List<ActivityInfo> activities) {
            this.context = context;
            this.activities = activities;
        }

        @Override
        public int getCount() {
            return activities == null ? 0 : activities.size();
        }

        @Override
        public ActivityInfo getItem(int position) {
            return activities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            if (view == null) {
                // Inflates a new row only when no recycled view is passed in; otherwise the
                // recycled row is reused and just relabelled.
                view = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
            }
            TextView textView = (TextView) view.findViewById(android.R.id.text1);
            textView.setText(activities.get(position).name);
            return view;
        }

        private Filter filter;

        @Override
        public Filter getFilter() {
            // Created lazily and then reused, so every call works with the same ActivityFilter.
            if (filter == null) {
                filter = new ActivityFilter(this);
            }
            return filter;
        }

        public void setActivities(List<ActivityInfo> activities) {
            this.activities = activities;
            notifyDataSetChanged();
        }
    }
}
