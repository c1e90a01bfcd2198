/*
 * Creates, but does not show, a dialog with the DialogLoading theme whose content is the
 * dialog_view layout, sized MATCH_PARENT in both directions. The back key can't cancel it, so
 * callers must show and dismiss it themselves.
 */
package com.fendatix.changan.support;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fendatix.changan.R;

/**
 * 描述：loading dialog
 */
public class LoadingDialogFactory {

    public static Dialog createLoadingDialog(Context context) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.include_loading_dialog, null); // 得到加载view
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view); // 加载布局

        Dialog loadingDialog = new Dialog(context, R.style.DialogLoading);// 创建自定义样式dialog

        loadingDialog.setCancelable(false);// 不可以用“返回键”取消
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));// 设置布局
        return loadingDialog;

    }


}
