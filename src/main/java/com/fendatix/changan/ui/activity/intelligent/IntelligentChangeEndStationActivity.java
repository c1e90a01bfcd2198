/*
 * Lets the user pick a new end station for an order: init reads the station names, matching end
 * point ids, order id and recommended index from the launching intent and lists the names in a
 * RecyclerView. Tapping a row asks BindCarPresenter to bind the car with that row's end point id.
 * The showCountdown callback then returns the chosen name, position and order id to the caller
 * with result code 6 and closes the screen.
 */
package com.fendatix.changan.ui.activity.intelligent;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.intelligent.BindCarPresenter;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.ui.adapter.SelectStationAdapter;
import com.fendatix.changan.view.intelligent.IntelligentCountdownView;

import java.util.ArrayList;

public class IntelligentChangeEndStationActivity extends DkBaseActivity<IntelligentCountdownView, BindCarPresenter>
    implements IntelligentCountdownView {

    @Bind(R.id.start_statename)
    TextView startStatename;
    @Bind(R.id.back1)
    ImageView back1;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.contentView)
    SwipeRefreshLayout contentView;
    private ArrayList<String> endStationNames;
    private String orderId;


    /**
     * Carries no extras; callers must add stateEndName, endPointId, startPoint, orderId and
     * optionally recommendIndex before starting it.
     */
    public static Intent createIntent() {
        return new Intent(GlobalContext.getInstance(), IntelligentChangeEndStationActivity.class);
    }
    @Override
    protected BindCarPresenter createPresenter() {
        return new BindCarPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_intelligent_change_station;
    }

    private void initBackButton() {
        back1.setOnClickListener(new ChangeEndStationBackListener(this));
    }

    /**
     * Returns -1 when the list is absent or the name is not in it, e.g. a start name that matches
     * no end station.
     */
    private int findStationIndex(String statename) {

        return endStationNames == null ? -1 : endStationNames.indexOf(statename);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void showCountdown(int counter) {
        Intent intent=new Intent();
        // counter is used as an index into endStationNames, so it must be a valid position in that
        // list.
        intent.putExtra("data",endStationNames.get(counter));
        intent.putExtra("position",counter);
        intent.putExtra("orderId",orderId);
        setResult(6,intent);
        finish();

    }


    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        Intent intent = getIntent();
        initBackButton();
        // Defaults to -1 when absent and is passed to the adapter as the recommended row.
        int recommendIndex = intent.getIntExtra("recommendIndex", -1);
        String endName = intent.getStringExtra("startPoint");
        orderId = intent.getStringExtra("orderId");
        startStatename.setText(endName);
        endStationNames = intent.getStringArrayListExtra("stateEndName");
        // Parallel to endStationNames: the listener below picks endPointIds.get(index) for the
        // tapped row, so both lists must share order and length.
        ArrayList<String> endPointIds = intent.getStringArrayListExtra("endPointId");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        SelectStationAdapter adapter = new SelectStationAdapter(endStationNames, recommendIndex, findStationIndex(endName));
        recyclerView.setAdapter(adapter);
        contentView.setEnabled(false);
        adapter.setListener(index -> {
            presenter.bindCar(endPointIds.get(index), orderId,index);
        });


    }


}
