/*
 * Shows goods-type tabs with a single selected tab. setData stores the list and selects its first
 * entry. A tap makes the tapped type the sole selection, tells the listener, styles the tapped tab
 * at once and redraws all tabs so the old one returns to the normal style. getSelectedType reads
 * the selection back.
 */
package com.dortanor.study.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.study.R;
import com.dortanor.study.mvp.model.entity.ReloadingTypeBean;
import com.dortanor.study.mvp.ui.utils.OnMultiClickListener;

import java.util.ArrayList;
import java.util.List;

public class ReloadingTypeAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;

    private List<ReloadingTypeBean> data = new ArrayList<>();
    /**
     * Holds zero or one type. It is empty when the list given to setData was empty or null.
     */
    private List<ReloadingTypeBean> selectedTypes = new ArrayList<>();

    private OnTypeSelectedListener listener;

    public ReloadingTypeAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setListener(OnTypeSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setData(List<ReloadingTypeBean> data) {
        this.data = data;
        // Selection resets to index 0 for every new list. This method does not call
        // notifyDataSetChanged.
        selectType(0);
    }

    public void selectType(int position) {
        selectedTypes = new ArrayList<>();
        // An out-of-range index or a null list throws here and is caught, leaving the selection
        // empty.
        try {
            selectedTypes.add(data.get(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ReloadingTypeBean getSelectedType() {
        // Requires a selection. With none, get(0) throws IndexOutOfBoundsException.
        return selectedTypes.get(0);
    }

    private void setTabStyle(TextView textView, int bg, int color) {
        textView.setBackgroundResource(bg);
        textView.setTextColor(context.getResources().getColor(color));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ReloadingTypeViewHolder(inflater.inflate(R.layout.item_reloding_type, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ReloadingTypeViewHolder viewHolder = (ReloadingTypeViewHolder) holder;
        ReloadingTypeBean type = data.get(position);

        // contains relies on ReloadingTypeBean's equals to match the row against the stored
        // selection.
        if (selectedTypes.contains(type)) {
            setTabStyle(viewHolder.nameView, R.drawable.ic_seleted_type, R.color.white);
        } else {
            setTabStyle(viewHolder.nameView, R.drawable.ic_normal_type, R.color.color_968163);
        }

        viewHolder.nameView.setText(type.getName());

        viewHolder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The old selection is replaced before the listener runs, so the listener can read
                // the new choice through getSelectedType.
                selectedTypes = new ArrayList<>();
                selectedTypes.add(type);
                if (listener != null) {
                    listener.onTypeSelected(type, position);
                }
                // Styles the tapped tab at once. The following notifyDataSetChanged then rebinds
                // every tab from selectedTypes.
                setTabStyle(viewHolder.nameView, R.drawable.ic_seleted_type, R.color.white);
                notifyDataSetChanged();
            }
        });
    }

    private class ReloadingTypeViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;

        public ReloadingTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_type);
        }
    }

    /**
     * Called on each tap with the tapped type and the position captured when the row was bound.
     */
    public interface OnTypeSelectedListener {
        void onTypeSelected(ReloadingTypeBean type, int position);
    }
}
