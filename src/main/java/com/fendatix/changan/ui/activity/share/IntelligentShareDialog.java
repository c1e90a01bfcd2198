/*
 * Builds and immediately shows a share dialog placed at the bottom of the screen, with a
 * three-cell grid of icon-and-label entries and a cancel button. The constructor does all setup,
 * so the dialog is already visible when it returns. Callers then attach behaviour through the two
 * listener setters and close the dialog with dismiss(). Grid cells come from two parallel arrays
 * that are turned into SimpleAdapter rows.
 */
package com.fendatix.changan.ui.activity.share;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.SimpleAdapter;

import com.fendatix.changan.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 底部弹出的分享弹框
 */
public class IntelligentShareDialog {

    /**
     * Parallel to platformNames: index i of each array forms grid cell i. The constructor loop
     * runs over this array's length, so platformNames must be at least as long.
     */
    private int[] platformIcons = new int[]{R.mipmap.share_wechat_friends, R.mipmap.share_wechat_moments, R.mipmap.share_qq_friends};
    private String[] platformNames = new String[]{"微信", "朋友圈", "QQ"};

    private Dialog dialog;
    private GridView gridView;
    private ImageButton cancelButton;
    private SimpleAdapter adapter;

    public IntelligentShareDialog(Context context) {

        dialog = new Dialog(context, R.style.DialogStyleBottom);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.dialog_share_intelligent);
        Window dialogWindow = dialog.getWindow();
        // getWindow() can return null; in that case placement is skipped and the dialog keeps the
        // layout given by its style.
        if (dialogWindow != null) {
            //布局居底居中显示
            WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
            attributes.gravity = Gravity.BOTTOM;
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(attributes);
        }
        gridView = (GridView) dialog.findViewById(R.id.share_gridView);
        cancelButton = (ImageButton) dialog.findViewById(R.id.share_cancel);
        List<HashMap<String, Object>> gridDatas = new ArrayList<>();
        // Each row map holds the icon id under ItemImage and the label under ItemText. For
        // example, index 2 gives the QQ icon id and the label "QQ".
        for (int i = 0; i < platformIcons.length; i++) {
            HashMap<String, Object> item = new HashMap<>();
            item.put("ItemImage", platformIcons[i]);
            item.put("ItemText", platformNames[i]);
            gridDatas.add(item);
        }
        // The key array and the id array are matched pairwise, so ItemImage fills imageView1 and
        // ItemText fills textView1 in item_for_share_dialog.
        adapter = new SimpleAdapter(context, gridDatas, R.layout.item_for_share_dialog, new String[]{"ItemImage", "ItemText"}, new int[]{R.id.imageView1, R.id.textView1});
        gridView.setAdapter(adapter);

        // Shown last, after content and adapter are in place; listeners set afterwards still work
        // because they attach to these same views.
        dialog.show();
    }

    /*设置取消按钮监听*/
    public void setCancelListener(View.OnClickListener cancelListener) {
        // Replaces any earlier listener on the cancel button. Nothing else in this class closes
        // the dialog on cancel, so the listener must call dismiss() itself.
        this.cancelButton.setOnClickListener(cancelListener);
    }

    /*设置选项条目监听*/
    public void setItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        this.gridView.setOnItemClickListener(itemClickListener);
    }

    /*关闭*/
    public void dismiss() {
        this.dialog.dismiss();
    }


}
