/*
 * Binds an index-style list in which an optional header group comes first, followed by entries
 * sorted by title, with a letter caption above the first entry of each initial. The rows bound are
 * hostList; headerList only says how many leading rows of hostList belong to the header group.
 * Each sorted row compares the first character of its title with the row above it in hostList, so
 * entries with the same initial must sit together.
 */
package com.fendatix.changan.ui.adapter;

import android.content.Context;
import android.view.View;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.LongOrShortHostBean;
import com.fendatix.common.adapter.SuperAdapter;
import com.fendatix.common.adapter.internal.SuperViewHolder;

import java.util.ArrayList;

public class HostAdapter extends SuperAdapter<LongOrShortHostBean> {
    private Context mContext;
    private ArrayList<LongOrShortHostBean> headerList;
    private ArrayList<LongOrShortHostBean> hostList;
    private int selectedPosition = -1;

    public HostAdapter(Context context, ArrayList<LongOrShortHostBean> headerList, ArrayList<LongOrShortHostBean> hostList, int layoutResId) {
        super(context, hostList, layoutResId);
        this.mContext = context;
        this.headerList = headerList;
        this.hostList = hostList;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, final int layoutPosition, final LongOrShortHostBean item) {
        // With no header group every row is an index row. For example, titles A1, A2, B1 show A,
        // hide the caption, then show B.
        if (headerList == null || headerList.size() <= 0) {

            //todo 字符脚标越界
            String pingYingIndex = item.getTopTitle().substring(0, 1);

            //如果是第一项 就显示第一项
            if (layoutPosition == 0) {
                // Position 0 has no row above to compare with, so it always shows its letter.
                holder.setVisibility(R.id.tvPingYingTop, View.VISIBLE);
            }
            //如果不是第一项 就判断并显示
            else {
                //如果上一条信息的首字母与当前项首字母不同
                if (!hostList.get(layoutPosition - 1).getTopTitle().substring(0, 1)
                        .equals(pingYingIndex)) {
                    holder.setVisibility(R.id.tvPingYingTop, View.VISIBLE);
                } else {
                    holder.setVisibility(R.id.tvPingYingTop, View.GONE);
                }
            }

            holder.setText(R.id.tvPingYingTop, pingYingIndex);
        } else {
            //如果是头部列表里的项
            if (layoutPosition < headerList.size()) {
                //第一项就显示标题
                if (layoutPosition == 0) {
                    // Only the first header row shows a caption, and it uses the whole title
                    // rather than one letter. The other header rows hide theirs.
                    holder.setText(R.id.tvPingYingTop, item.getTopTitle());
                    holder.setVisibility(R.id.tvPingYingTop, View.VISIBLE);
                }
                //其余头部项就隐藏标题
                else {
                    holder.setVisibility(R.id.tvPingYingTop, View.GONE);
                }
            } else {
                //todo 字符脚标越界
                String pingYingIndex = item.getTopTitle().substring(0, 1);
                // The first sorted row, at index headerList.size(), always shows its letter.
                // Otherwise it would be compared with the last header item above it.
                holder.setText(R.id.tvPingYingTop, pingYingIndex);
                //如果是排序列表里的第一项
                if (layoutPosition == headerList.size()) {
                    //直接显示
                    holder.setVisibility(R.id.tvPingYingTop, View.VISIBLE);
                } else {
                    //如果上一条信息的首字母与当前项首字母不同
                    if (!hostList.get(layoutPosition - 1).getTopTitle().substring(0, 1)
                            .equals(pingYingIndex)) {
                        holder.setVisibility(R.id.tvPingYingTop, View.VISIBLE);
                    } else {
                        holder.setVisibility(R.id.tvPingYingTop, View.GONE);
                    }
                }
            }
        }
        // The name is set on every row, whichever caption branch ran.
        holder.setText(R.id.tvSHostName, item.getShName());


    }

}
