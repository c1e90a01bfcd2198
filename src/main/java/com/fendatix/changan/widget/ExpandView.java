/*
 * Shows a two-column unit picker, with group labels on the left and the units of the chosen group
 * on the right. Both constructors build a request map with the access token and, when
 * RentLocationManager has a current host, its host id. They then call getAreasUnitDept on the io
 * scheduler and deliver the result on the main thread to UnitLoadSubscriber, which receives this
 * view. initViews inflates the expand layout and wires both lists; until it runs, the list views
 * and adapters are null. Tapping a unit passes the selected group label and the unit to the
 * registered listener.
 */
package com.fendatix.changan.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.fendatix.changan.R;
import com.fendatix.changan.api.AccountApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.LongOrShortHostBean;
import com.fendatix.changan.bean.UnitBean;
import com.fendatix.changan.config.RentLocationManager;
import com.fendatix.changan.ui.adapter.LongRentAreaAdapter2;
import com.fendatix.changan.ui.adapter.UnitSelectAdapter;
import com.fendatix.common.api.ManagerFactory;

import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

public class ExpandView extends LinearLayout {

    /**
     * These fields are filled from outside this class before initViews runs. childItemsByGroup
     * maps a group position to its units.
     */
    ArrayList<String> groupLabels = new ArrayList<>();
    private LinkedList<UnitBean> childItems = new LinkedList<>();
    SparseArray<LinkedList<UnitBean>> childItemsByGroup =
            new SparseArray<>();

    private LongRentAreaAdapter2 groupAdapter;
    private UnitSelectAdapter childAdapter;
    private ListView leftListView;
    private ListView rightListView;

    private OnUnitSelectListener selectListener;

    /**
     * Never changed in this class, so the picker starts on the first group and the first unit.
     */
    private int selectedGroup = 0;
    private int selectedChild = 0;
    private UnitBean selectedUnit;

    public ExpandView(Context context) {
        super(context);
        loadUnits(context);
    }

    public void setOnSelectListener(OnUnitSelectListener listener) {
        this.selectListener = listener;
    }

    public ExpandView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadUnits(context);
    }

    private void loadUnits(final Context context) {
        GlobalContext.getInstance().getMemberInfo().getMobile();
        HashMap<String, Object>  priam=new HashMap<>();
        LongOrShortHostBean longOrShortHostBean=RentLocationManager.getInstance().getHost();
        // Without a current host, the request carries only the access token.
        if (longOrShortHostBean!=null){
            priam.put("hostId",longOrShortHostBean.getShId());
        }
        priam.put("access_token", GlobalContext.getInstance().getAccessToken());
        // the subscriber fills the group data and then calls initViews
        ManagerFactory.getFactory().getManager(AccountApi.class).getAreasUnitDept(priam)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new UnitLoadSubscriber(this, context));

    }


    /**
     * Reads the group data to build the adapters, so it must run after the load.
     */
    final void initViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.custom_expand_view, this, true);

        leftListView = (ListView) findViewById(R.id.listView);
        rightListView = (ListView) findViewById(R.id.listView2);

        groupAdapter = new LongRentAreaAdapter2(context, groupLabels,
                Color.parseColor("#F4F4F4"),
                getResources().getColor(R.color.white));

        groupAdapter.setTextSize(15);
        groupAdapter.setSelected(selectedGroup);

        leftListView.setAdapter(groupAdapter);

        groupAdapter.setOnItemSelectListener((view, position) -> {
            // Guards against positions past the stored group count; for example, with 4 groups
            // stored, positions 0 to 3 refill the right list and any other position does nothing.
            if (position < childItemsByGroup.size()) {
                childItems.clear();
                childItems.addAll(childItemsByGroup.get(position));
                // The adapter gets a new list built from childItems, not childItems itself.
                childAdapter.replaceAll(new LinkedList<>(childItems));
            }
        });

        // set initial values
        if (selectedGroup < childItemsByGroup.size()) {
            // Fills the right list with the starting group's units.
            childItems.addAll(childItemsByGroup.get(selectedGroup));
        }

        // right hand side list
        childAdapter = new UnitSelectAdapter(context,
                childItems,
                R.layout.custom_expand_view_item,
                getResources().getColor(R.color.white),
                Color.parseColor("#F4F4F4"));

        childAdapter.setTextSize(15);
        childAdapter.setSelectedIndex(selectedChild);
        rightListView.setAdapter(childAdapter);

        rightListView.setOnItemClickListener((parent, view, position, id) -> {
            selectedUnit = childItems.get(position);
            // The label is read from the group adapter's selected position, so it reflects the
            // last tap on the left list.
            if (selectListener != null) selectListener.onSelect(groupLabels.get(groupAdapter.getSelectedPosition()), selectedUnit);
        });

        // set initial values
        if (selectedChild < childItems.size()) {
            // Leaves selectedUnit null when the starting group has no units.
            selectedUnit = childItems.get(selectedChild);
        }

        scrollToSelection();
    }

    public void scrollToSelection() {
        leftListView.setSelection(selectedGroup);
        rightListView.setSelection(selectedChild);
    }

    public interface OnUnitSelectListener {
        void onSelect(String mode, UnitBean unit);
    }
}
