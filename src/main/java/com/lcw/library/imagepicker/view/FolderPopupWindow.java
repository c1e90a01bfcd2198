/*
 * Shows a popup list of image folders: a RecyclerView filled by a FolderAdapter in mode 0. The
 * window spans the full screen width and 60% of its height, and dismisses on outside touches.
 * getAdapter exposes the adapter so callers can react to folder selection or refresh the list.
 */
package com.lcw.library.imagepicker.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.lcw.library.imagepicker.R;
import com.lcw.library.imagepicker.adapter.FolderAdapter;
import com.lcw.library.imagepicker.data.ImageFolder;
import com.lcw.library.imagepicker.util.PickerUtils;

import java.util.List;

/**
 * @desc 文件夹的窗体
 */
public class FolderPopupWindow extends PopupWindow{

    private static final int DEFAULT_MODE = 0;

    private Context context;
    private RecyclerView recyclerView;
    private FolderAdapter adapter;
    private List<ImageFolder> folders;

    public FolderPopupWindow(Context context, List<ImageFolder> folders) {
        this.context = context;
        this.folders = folders;
        initViews();
    }

    public FolderAdapter getAdapter() {
        return adapter;
    }

    private void initViews(){
        // The view is inflated with no parent because the popup window becomes its container in
        // setContentView.
        View popupView = LayoutInflater.from(context).inflate(R.layout.window_image_folders, null);
        recyclerView = (RecyclerView) popupView.findViewById(R.id.rv_main_imageFolders);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new FolderAdapter(context,folders,DEFAULT_MODE);
        recyclerView.setAdapter(adapter);
        configure(popupView);
    }

    private void configure(View view) {
        setContentView(view);
        int[] size = PickerUtils.getScreenSize(context);
        setWidth(size[0]);
        // For a 1920 px tall screen, the popup is (int)(1920 * 0.6) = 1152 px tall.
        setHeight((int)(size[1] * 0.6));
        // A background drawable, even an empty ColorDrawable, is needed for outside touches to
        // dismiss a PopupWindow on older platform versions.
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
        setFocusable(true);
        setTouchInterceptor(new TouchInterceptor(this));
    }
}
