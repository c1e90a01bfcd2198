/*
 * Backs a single-choice list of help-question categories, each shown as a CheckedTextView, with
 * the chosen position kept in selectedPosition. Clicking a row through its view holder changes the
 * selection, passes that category's children to OnChildSelectedListener, and refreshes the list so
 * only the new row is checked. setSelectedPosition changes the selection without calling the
 * listener. Items are null, and the list is empty, until setItems is called.
 */
package com.fendatix.changan.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.HelpForUserBean;

import java.util.List;

public class HelpQuestionAdapter extends BaseAdapter {
    private List<HelpForUserBean> items;
    private OnChildSelectedListener listener;

    private Context context;
    /**
     * -1 means nothing is selected. getSelectedChildren treats any value outside 0..getCount()-1
     * as no selection.
     */
    private int selectedPosition = -1;

    public HelpQuestionAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public HelpForUserBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HelpQuestionViewHolder holder;
        // Row views are reused. The holder is kept in the view's tag so that later binds skip
        // findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.actu_quest_item, parent, false);
            holder = new HelpQuestionViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (HelpQuestionViewHolder) convertView.getTag();
        }
        // position is set on every bind because a reused holder may have belonged to another row,
        // and its click handler reads this field.
        holder.position = position;
        holder.setChecked(position == selectedPosition);
        holder.bindItem(getItem(position));

        return convertView;
    }

    public void setItems(List<HelpForUserBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        // Returns early when the position is unchanged, which avoids a needless refresh.
        if (selectedPosition == position) return;
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    public List<HelpForUserBean> getSelectedChildren() {
        // Example: with 3 items, a selectedPosition of -1 or 3 returns null, and 2 returns the
        // third item's children.
        if (selectedPosition < 0 || selectedPosition > getCount() - 1) {
            return null;
        }
        return getItem(selectedPosition).getChildrens();
    }

    public void setOnChildSelectedListener(OnChildSelectedListener listener) {
        this.listener = listener;
    }

    public class HelpQuestionViewHolder implements View.OnClickListener {
        public CheckedTextView checkBox;

        private int position;

        public HelpQuestionViewHolder(View itemView) {
            checkBox = (CheckedTextView) itemView.findViewById(R.id.tv_primary);
            checkBox.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Clicking the row that is already selected does nothing, so a row cannot be unchecked
            // this way. A listener must be set before rows are clicked.
            if (selectedPosition != position) {
                selectedPosition = position;
                listener.onChildrenSelected(getItem(selectedPosition).getChildrens());
                notifyDataSetChanged();
            }
        }

        public void setChecked(boolean checked) {
            checkBox.setChecked(checked);
        }

        public void bindItem(HelpForUserBean item) {
            checkBox.setText(item.getCname());
        }
    }

    public interface OnChildSelectedListener {
        void onChildrenSelected(List<HelpForUserBean> chirdens);
    }
}
