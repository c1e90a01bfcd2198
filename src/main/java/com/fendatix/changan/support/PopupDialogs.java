/*
 * Shows a full-screen popup anchored at the bottom, holding a wheel of choices and a title bar.
 * Its cancel button closes the popup; its confirm button reports the wheel's current item to a
 * listener and then closes it. The popup layout is fixed, and the caller supplies the title, the
 * entries and the listener.
 */
package com.fendatix.changan.support;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.LayoutRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.fendatix.changan.R;
import com.fendatix.changan.widget.BaseWheelView;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.changan.widget.WheelEntry;

import java.util.List;

public class PopupDialogs {
  /**
   * 通用区域选择弹出层
   *
   * @param context context
   * @param contentLayoutResId 主内容View资源id
   * @param title 标题
   * @param data 待选择数据
   * @param listener 选择listener
   */
  public static void showAreaPicker(Context context,
                                    @LayoutRes int contentLayoutResId, String title,
                                    List<WheelEntry> data, final AreaSelectListener listener) {
    View popView =
            LayoutInflater.from(context).inflate(R.layout.dialog_intelligent_select_area_layout,
                    null);
    final PopupWindow popupWindow =
            new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, false);
    // A background drawable is set alongside outside-touchable and focusable, which PopupWindow
    // needs for outside touches and the back key to dismiss it.
    popupWindow.setBackgroundDrawable(new BitmapDrawable());
    popupWindow.setOutsideTouchable(true);
    popupWindow.setFocusable(true);

    // contentLayoutResId is used only when the context is not an Activity; in that case a freshly
    // inflated view serves as the anchor.
    View view = context instanceof Activity ? ((Activity) context).getWindow().getDecorView()
            : LayoutInflater.from(context).inflate(contentLayoutResId, null);
    // The window is shown before the wheel and title are filled in. The anchor is the activity's
    // window view, used only for its window placement.
    popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);

    final BaseWheelView wheelView = (BaseWheelView) popView.findViewById(R.id.intelligent_select_base);
    wheelView.setItems(data);

    CustomTitleView titleView = (CustomTitleView) popView.findViewById(R.id.view_title);
    titleView.setLeftButtonTextColor(context.getResources().getColor(R.color.Text_text_gray_light));
    // Cancel only dismisses, and the listener is never called on this path.
    titleView.setLeftButton(R.string.cancel, (CustomTitleView.CustomTitleLeftClickListener) cancelButton -> popupWindow.dismiss());
    titleView.setRightButtonTextColor(context.getResources().getColor(R.color.Text_text_blue));
    titleView.setRightButton(R.string.yes, (CustomTitleView.CustomTitleRightClickListener) confirmButton -> {
      // A null listener is allowed; confirm then just closes the window.
      if (listener != null) {
        listener.onAreaSelected(wheelView.getSeletedItem());
      }

      popupWindow.dismiss();
    });
    titleView.setTitle(title);
  }

  public interface AreaSelectListener {
    void onAreaSelected(WheelEntry selected);
  }
}
