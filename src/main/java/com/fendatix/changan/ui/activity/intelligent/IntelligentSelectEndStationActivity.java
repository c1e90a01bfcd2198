/*
 * Shows a vertical list of station names passed in by the caller and returns the one that is
 * tapped. init styles the status bar, wires the back button and reads the recommended and selected
 * indexes. It then sets up the RecyclerView with a divider decoration and, in mode 1, builds a
 * SelectStationAdapter over the "stateName" list. Tapping an item returns result code 2 with the
 * station's "name" and list "position", then closes the screen.
 */
package com.fendatix.changan.ui.activity.intelligent;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.ui.adapter.SelectStationAdapter;
import com.fendatix.changan.support.DensityUtils;
import com.fendatix.common.base.BasePresenter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;

//选择站点
public class IntelligentSelectEndStationActivity extends DkBaseActivity {
    
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.back)
    ImageView back;
    
    /**
     * Carries no extras, so the caller adds "stateName" and, optionally, "recommendPoint",
     * "selectedPoint" and "Mode" before starting it.
     */
    public static Intent newIntent() {
        return new Intent(GlobalContext.getInstance(), IntelligentSelectEndStationActivity.class);
    }
    
    private void initBackButton() {
        // Closing through the back icon sets no result, so the caller receives the default
        // cancelled result.
        back.setOnClickListener(v -> finish());
    }
    
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(false)
                .titleBar(R.id.linearForSearch)
                .init();
        initBackButton();
        
        //获取传递落点的值
        final Intent intent = getIntent();
        final int recommendPoint = intent.getIntExtra("recommendPoint", 0);
        // When no selected index is passed, the recommended one is used; with neither extra
        // present, both are 0.
        final int selectedPoint = intent.getIntExtra("selectedPoint", recommendPoint);
        
        
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new ListDividerDecoration(this));
        
        //获取所有点
        final int Mode = intent.getIntExtra("Mode", 1);
        // Mode defaults to 1; any other value leaves the list without an adapter, so no rows are
        // shown.
        if (Mode == 1) {
            
            final ArrayList<String> stateNames = intent.getStringArrayListExtra("stateName");
            
            final SelectStationAdapter selectStationAdapter = new SelectStationAdapter(stateNames, recommendPoint, selectedPoint);
            recyclerView.setAdapter(selectStationAdapter);
            
            // position indexes stateNames directly, so the adapter's positions must match the list
            // order.
            selectStationAdapter.setListener(position -> {
                Intent data = new Intent();
                data.putExtra("name", stateNames.get(position));
                data.putExtra("position",position);
                setResult(2, data);
                finish();
            });
            
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_intelligent_select_station;
    }
    
    /**
     * Draws a thin divider under list rows: getItemOffsets reserves the space and onDrawOver
     * paints into it.
     */
    private static class ListDividerDecoration extends RecyclerView.ItemDecoration {
        
        private int dividerHeight;
        private Drawable divider;
        private Context context;
        
        public ListDividerDecoration(Context context) {
            this.context = context;
            // Divider thickness is 0.5 dp passed through DensityUtils.dp2px; the fill is a fixed
            // opaque ColorDrawable.
            dividerHeight = DensityUtils.dp2px(context, 0.5f);
            divider = new ColorDrawable(0xfff5f5f5);
        }
        
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int itemPosition = parent.getChildAdapterPosition(view);
            RecyclerView.Adapter adapter = parent.getAdapter();
            
            // Every item except the last gets dividerHeight of bottom space. For example, with 3
            // items, positions 0 and 1 get it and position 2 gets none.
            if (adapter != null && itemPosition != adapter.getItemCount() - 1) {
                outRect.set(0, 0, 0, dividerHeight);
            } else {
                outRect.set(0, 0, 0, 0);
            }
        }
        
        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
            
            final int childCount = parent.getChildCount();
            // Iterates over the currently attached child views rather than adapter items, so the
            // skip below applies to the bottom-most visible row.
            for (int index = 0; index < childCount; index++) {
                if (index != childCount - 1) {
                    final View view = parent.getChildAt(index);
                    // Each line starts 60 dp from the left and runs to the parent's right edge,
                    // filling the gap that getItemOffsets left below the child.
                    final int left = DensityUtils.dp2px(context, 60);
                    final int top = view.getBottom();
                    final int right = parent.getRight();
                    final int bottom = top + dividerHeight;
                    divider.setBounds(left, top, right, bottom);
                    divider.draw(c);
                }
            }
        }
    }
}
