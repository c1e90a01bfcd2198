/*
 * Shows a two-column picker for destination addresses, with group labels on the left and the
 * addresses of the chosen group on the right. Both constructors send a request for the address
 * list with the current access token. The request runs on the io scheduler and delivers on the
 * main thread to EndAddressLoadSubscriber, which receives this view. initViews inflates the layout
 * and wires both lists, so the list views and adapters stay null until then. Tapping an address
 * passes the selected group label and the address to the registered listener.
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
import com.fendatix.changan.api.ApiService;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.YueAddressBean;
import com.fendatix.changan.ui.adapter.LongRentAreaAdapter2;
import com.fendatix.changan.ui.adapter.YueAddressAdapter;
import com.fendatix.common.api.ManagerFactory;

import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * 选择目的地的二级菜单
 */

public class ExpandForEndAddressView extends LinearLayout {

    /**
     * These package-visible fields hold the group data. childItemsByGroup maps a group position to
     * that group's addresses.
     */
    ArrayList<String> groupLabels = new ArrayList<>();
    /**
     * This is the backing list given to the child adapter. It is cleared and refilled in place
     * when another group is picked.
     */
    private LinkedList<YueAddressBean> childItems = new LinkedList<>();
    SparseArray<LinkedList<YueAddressBean>> childItemsByGroup =
            new SparseArray<>();

    private LongRentAreaAdapter2 groupAdapter;
    private YueAddressAdapter childAdapter;
    private ListView leftListView;
    private ListView rightListView;

    private OnEndAddressSelectListener selectListener;

    /**
     * Nothing in this class changes these two, so the view always opens on the first group and its
     * first address.
     */
    private int selectedGroup = 0;
    private int selectedChild = 0;
    private YueAddressBean selectedAddress;

    public ExpandForEndAddressView(Context context) {
        super(context);
        loadAddresses(context);
    }

    public void setOnSelectListener(OnEndAddressSelectListener listener) {
        this.selectListener = listener;
    }

    public ExpandForEndAddressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAddresses(context);
    }

    private void loadAddresses(final Context context) {
        String accessToken = GlobalContext.getInstance().getAccessToken();
        ApiService api = ManagerFactory.getFactory().getManager(ApiService.class);
        // the subscriber fills the group data and then calls initViews
        api.getRentGoalAddresses(accessToken)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new EndAddressLoadSubscriber(this, context));
    }

    /**
     * Must run after the group data is in place, because it reads groupLabels and
     * childItemsByGroup to build both adapters.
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

        groupAdapter.setTextSize(17);
        groupAdapter.setSelected(selectedGroup);

        leftListView.setAdapter(groupAdapter);

        groupAdapter.setOnItemSelectListener((view, position) -> {
            // Positions at or beyond the stored group count are ignored; for example, with 3
            // groups stored, a tap on position 3 leaves the right list unchanged.
            if (position < childItemsByGroup.size()) {
                childItems.clear();
                childItems.addAll(childItemsByGroup.get(position));
                // Passes the same childItems list the adapter was built with.
                childAdapter.replaceAll(childItems);
            }
        });

        // set initial values
        if (selectedGroup < childItemsByGroup.size()) {
            // Only the starting group's addresses are copied in up front; other groups are copied
            // in when tapped.
            childItems.addAll(childItemsByGroup.get(selectedGroup));
        }

        // right hand side list
        childAdapter = new YueAddressAdapter(context,
                childItems,
                R.layout.custom_expand_view_item,
                getResources().getColor(R.color.white),
                getResources().getColor(R.color.white));

        childAdapter.setTextSize(15);
        childAdapter.setSelectedIndex(selectedChild);
        rightListView.setAdapter(childAdapter);

        rightListView.setOnItemClickListener((parent, view, position, id) -> {
            selectedAddress = childItems.get(position);
            // The group label comes from the adapter's current selection, not from selectedGroup,
            // so it follows taps on the left list.
            if (selectListener != null) selectListener.onSelect(groupLabels.get(groupAdapter.getSelectedPosition()), selectedAddress);
        });

        // set initial values
        if (selectedChild < childItems.size()) {
            // Preselects the first address when the list is non-empty; if the starting group is
            // empty, selectedAddress stays null.
            selectedAddress = childItems.get(selectedChild);
        }

        scrollToSelection();
    }

    /**
     * Public, but needs initViews to have bound both list views first.
     */
    public void scrollToSelection() {
        leftListView.setSelection(selectedGroup);
        rightListView.setSelection(selectedChild);
    }

    public interface OnEndAddressSelectListener {
        void onSelect(String code, YueAddressBean address);
    }
}
