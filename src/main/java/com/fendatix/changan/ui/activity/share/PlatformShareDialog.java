/*
 * Shows a share dialog placed at the bottom of the screen, with a grid of platform entries and a
 * cancel button, starting with five default entries. The constructor shows the dialog and fills
 * the grid straight away. setPlatforms can then replace the entries, callers attach click
 * behaviour with the two listener setters, and dismiss() closes the dialog. Entries are icon-label
 * pairs that buildGridData turns into SimpleAdapter rows.
 */
package com.fendatix.changan.ui.activity.share;

import android.app.Dialog;
import android.content.Context;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;

import com.fendatix.changan.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 平台分享的对话框
 */
public class PlatformShareDialog {

    /**
     * Holds the default entries added in the constructor; setPlatforms replaces it with a
     * fixed-size list wrapping its arguments.
     */
    private List<Pair<Integer, String>> platformItems = new ArrayList<>();
    private Dialog dialog;
    private GridView gridView;
    private RelativeLayout cancelButton;

    private SimpleAdapter adapter;

    public PlatformShareDialog(Context context) {
        platformItems.addAll(Arrays.asList(
                Pair.create(R.mipmap.share_wechat_friends, "微信"),
                Pair.create(R.mipmap.share_wechat_moments, "朋友圈"),
                Pair.create(R.mipmap.share_qq_friends, "QQ"),
                Pair.create(R.mipmap.share_qzone, "空间"),
                Pair.create(R.mipmap.share_weibo, "微博")
        ));
        // Uses the DialogStyleBottom theme; window placement is adjusted further below.
        dialog = new Dialog(context, R.style.DialogStyleBottom);

        // show() comes before setContentView here, so gravity and content are applied to a window
        // that is already visible.
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        // getWindow() may return null, in which case gravity is left to the style.
        if (dialogWindow != null) {
            //布局居底居中显示
            dialogWindow.setGravity(Gravity.BOTTOM);
        }
        // This is the same layout MyShareDialogActivity uses, so share_gridView is cast to
        // GridView and share_cancel to RelativeLayout to match it.
        dialog.setContentView(R.layout.dialog_share_platform);
        gridView = (GridView) dialog.findViewById(R.id.share_gridView);
        cancelButton = (RelativeLayout) dialog.findViewById(R.id.share_cancel);

        List<HashMap<String, Object>> gridData = buildGridData(platformItems);
        adapter = new SimpleAdapter(context, gridData, R.layout.item_for_share_dialog, new String[]{"ItemImage", "ItemText"}, new int[]{R.id.imageView1, R.id.textView1});
        gridView.setAdapter(adapter);
    }

    /**
     * 把分享平台列表转换为gridView所需的数据
     *
     * @param data 分享平台图标和名称列表
     * @return 以SimpleAdapter格式组合的数据
     */
    private static List<HashMap<String, Object>> buildGridData(List<Pair<Integer, String>> data) {
        List<HashMap<String, Object>> gridDatas = new ArrayList<>();
        // A null list gives an empty grid. Each pair's first value goes under ItemImage and its
        // second under ItemText; three pairs give three maps.
        int length = data == null ? 0 : data.size();
        for (int i = 0; i < length; i++) {
            HashMap<String, Object> item = new HashMap<>();
            item.put("ItemImage", data.get(i).first);
            item.put("ItemText", data.get(i).second);
            gridDatas.add(item);
        }
        return gridDatas;
    }

    /*设置选项对应的分享平台*/
    @SafeVarargs
    public final void setPlatforms(Pair<Integer, String>... platforms) {
        // Calling this with no arguments leaves the grid empty. A new adapter is built each time
        // instead of changing the old rows.
        this.platformItems = Arrays.asList(platforms);
        adapter = new SimpleAdapter(dialog.getContext(), buildGridData(platformItems), R.layout.item_for_share_dialog, new String[]{"ItemImage", "ItemText"}, new int[]{R.id.imageView1, R.id.textView1});
        gridView.setAdapter(adapter);
    }

    /*设置取消按钮监听*/
    public void setCancelListener(View.OnClickListener cancelListener) {
        // Nothing else in this class closes the dialog on cancel, so the listener must call
        // dismiss() itself.
        this.cancelButton.setOnClickListener(cancelListener);
    }

    /*设置选项条目监听*/
    public void setItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        // getItemAtPosition hands the listener the clicked row as a HashMap with ItemImage and
        // ItemText keys.
        this.gridView.setOnItemClickListener(itemClickListener);
    }

    /*关闭*/
    public void dismiss() {
        this.dialog.dismiss();
    }


}
