/*
 * Activity that presents the share grid as a bottom sheet and runs a share through the Umeng share
 * API. start() packs a ShareMessageBean into the intent; onCreate sets the layout, then init reads
 * the bean, looks up the views, sizes the window and fills the grid. A grid tap goes to
 * ShareItemClickListener, whose share reports to ShareResultListener. That listener shows the
 * loading view when the share starts and posts the outcome text to ShareResultHandler, which
 * closes the loading view, shows a toast and finishes.
 */
package com.fendatix.changan.ui.activity.share;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Pair;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;

import butterknife.Bind;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.ShareMessageBean;
import com.fendatix.common.widget.CustomLoadingView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class MyShareDialogActivity extends AppCompatActivity {

    /**
     * initViews also assigns both view fields by id lookup, so they are set once init has run.
     */
    @Bind(R.id.share_gridView)
    GridView gridView;
    @Bind(R.id.share_cancel)
    RelativeLayout cancelButton;

    private CustomLoadingView loadingView;

    /**
     * Read from the "shareMessage" extra in init. When it is null the grid still shows, but no
     * item listener is attached, so taps do nothing.
     */
    ShareMessageBean shareMessage;
    private List<Pair<Integer, String>> platformItems = new ArrayList<>();
    private SimpleAdapter adapter;

    /**
     * Receives result texts from ShareResultListener. Because it is created while the activity is
     * constructed, it runs on that thread's looper.
     */
    Handler handler = new ShareResultHandler(this);

    /**
     * Passed as the callback of each ShareAction built by ShareItemClickListener.
     */
    UMShareListener shareListener = new ShareResultListener(this);

    /**
     * 把分享平台列表转换为gridView所需的数据
     *
     * @param data 分享平台图标和名称列表
     * @return 以SimpleAdapter格式组合的数据
     */
    private static List<HashMap<String, Object>> buildGridData(List<Pair<Integer, String>> data) {
        List<HashMap<String, Object>> gridDatas = new ArrayList<>();
        // A null list counts as empty and yields an empty grid instead of an exception.
        int length = data == null ? 0 : data.size();
        for (int i = 0; i < length; i++) {
            HashMap<String, Object> item = new HashMap<>();
            item.put("ItemImage", data.get(i).first);
            item.put("ItemText", data.get(i).second);
            gridDatas.add(item);
        }
        return gridDatas;
    }

    private void setupGrid() {
        // Appends to the field list rather than replacing it, so a second call to setupGrid would
        // list the five entries twice.
        platformItems.addAll(Arrays.asList(
                Pair.create(R.mipmap.share_wechat_friends, "微信"),
                Pair.create(R.mipmap.share_wechat_moments, "朋友圈"),
                Pair.create(R.mipmap.share_qq_friends, "QQ"),
                Pair.create(R.mipmap.share_qzone, "空间"),
                Pair.create(R.mipmap.share_weibo, "微博")
        ));
        List<HashMap<String, Object>> gridData = buildGridData(platformItems);
        adapter = new SimpleAdapter(this, gridData, R.layout.item_for_share_dialog, new String[]{"ItemImage", "ItemText"}, new int[]{R.id.imageView1, R.id.textView1});
        gridView.setAdapter(adapter);
        // ShareItemClickListener reads fields of shareMessage, so it is attached only when the
        // bean exists.
        if (shareMessage != null) {
            gridView.setOnItemClickListener(new ShareItemClickListener(this));
        }
    }

    /**
     * Must run after setContentView because both views are looked up in the activity's content;
     * setupGrid relies on gridView being set here.
     */
    private void initViews() {
        gridView = (GridView) findViewById(R.id.share_gridView);
        cancelButton = (RelativeLayout) findViewById(R.id.share_cancel);
        cancelButton.setOnClickListener(new CloseClickListener(this));
    }


    private void configureWindow() {
        Window window = this.getWindow();
        // Clearing the decor padding lets the MATCH_PARENT width below reach both screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
        // Touching outside the window finishes the activity, so it behaves like a dismissable
        // dialog.
        setFinishOnTouchOutside(true);
    }

    /*关闭加载框*/
    public void closeModalLoading() {
        if (loadingView != null) {
            loadingView.dismiss();
        }
    }

    /**
     * Overridden so that closing by cancel, outside touch or share result always uses the
     * slide-out-to-bottom exit. overridePendingTransition has to follow finish() to apply to this
     * exit.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.slide_out_to_bottom);
    }

    /**
     * shareMessage must be read before setupGrid, because setupGrid decides whether to attach the
     * item listener based on it.
     */
    protected void init(Bundle savedInstanceState) {
        if (getIntent() != null) {
            shareMessage = getIntent().getParcelableExtra("shareMessage");
        }
        initViews();
        configureWindow();
        setupGrid();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results coming back from the sharing apps to the Umeng API so it can deliver
        // callbacks to shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_platform);
        init(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the Umeng API's hold on this activity once it is destroyed.
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // When the user comes back from the target app, the loading view opened in onStart is
        // closed here, whether or not a result callback has arrived.
        closeModalLoading();
    }

    /*打开加载框*/
    public void showModalLoading() {
        // Created lazily once and reused; the isShowing check keeps a repeated start callback from
        // showing it a second time.
        if (loadingView == null) {
            loadingView = new CustomLoadingView(this, R.style.custom_loading_dialog_style);
        }
        if (!loadingView.isShowing()) {
            loadingView.show();
        }
    }

    /**
     * The bean is stored as a Parcelable extra under "shareMessage", the key init reads back. No
     * new-task flag is added, so context should be an Activity.
     */
    public static void start(Context context, ShareMessageBean shareMessageBean) {
        Intent starter = new Intent(context, MyShareDialogActivity.class);
        starter.putExtra("shareMessage", shareMessageBean);
        context.startActivity(starter);
    }
}
