/*
 * Filters the activity list behind DebugShowActivityList's adapter. performFiltering runs the
 * package query off the UI thread, as android.widget.Filter does, and publishResults then hands
 * the new list back to the adapter on the UI thread.
 */
package com.fendatix.debug;

import android.content.pm.ActivityInfo;
import android.widget.Filter;

import java.util.List;

class ActivityFilter extends Filter {
    final DebugShowActivityList.ActivityListAdapter adapter;

    ActivityFilter(DebugShowActivityList.ActivityListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults filterResults = new FilterResults();
        // An empty constraint returns every activity that carries the package prefix.
        List<ActivityInfo> list = DebugShowActivityList.findActivities(adapter.context, constraint);
        filterResults.values = list;
        filterResults.count = list.size();
        return filterResults;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        List<ActivityInfo> activities = (List<ActivityInfo>) results.values;
        adapter.setActivities(activities);
    }
}
