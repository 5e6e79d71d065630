/*
 * Shows a list of ConfigBean options, each labelled with its number and a unit chosen by its mode,
 * with a check mark on the selected one. The adapter keeps its own copy of the options and a
 * separate selection list. Tapping a row replaces the selection with that single option, tells the
 * LimitSelectListener, and redraws every row. Callers read the current choice through
 * getSelectedConfigs.
 */
package com.dortanor.study.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.study.R;
import com.dortanor.study.mvp.model.entity.ConfigBean;
import com.dortanor.study.mvp.ui.utils.OnMultiClickListener;

import java.util.ArrayList;
import java.util.List;

public class LimitAdapter extends RecyclerView.Adapter{
    private Context context;
    private List<ConfigBean> configs = new ArrayList<>();
    /**
     * Rows are matched with contains, so ConfigBean's equality decides which rows show as
     * selected. A row tap swaps in a new list, so a reference obtained earlier from
     * getSelectedConfigs does not follow later taps.
     */
    private List<ConfigBean> selectedConfigs = new ArrayList<>();
    private LimitSelectListener listener;
    public LimitAdapter(Context context){
        this.context = context;
    }

    public List<ConfigBean> getSelectedConfigs() {
        return selectedConfigs;
    }

    public void setConfigs(List<ConfigBean> configs) {
        // The options are copied into the adapter's own list, so later changes to the caller's
        // list do not appear until the next call.
        this.configs.clear();
        this.configs.addAll(configs);
        try {
           // The first option is appended to the current selection, which is not cleared here.
           // With an empty list, get(0) throws; the catch handles it and the selection stays as it
           // was.
           selectedConfigs.add(configs.get(0));
        }catch (Exception e){
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    public void setConfigsWithSelected(List<ConfigBean> configs,ConfigBean defaultSelected) {
        this.configs.clear();
        this.configs.addAll(configs);
        selectedConfigs.add(defaultSelected);
        notifyDataSetChanged();
    }

    public void setListener(LimitSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return configs.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        ConfigBean cb = configs.get(i);
        LimitViewHolder limitViewHolder = (LimitViewHolder)holder;
        String descUnit = "人";
        if(cb!=null){
           if(selectedConfigs.contains(cb)){
               limitViewHolder.checkView.setSelected(true);
           }else {
               limitViewHolder.checkView.setSelected(false);
           }
            // Mode 1 uses the unit 天 and any other mode keeps 人, so a mode_number of 7 with mode 1
            // is shown as 7天.
            if(cb.getMode()==1){
                descUnit = "天";
            }
            limitViewHolder.descView.setText(cb.getMode_number()+descUnit);
            limitViewHolder.itemView.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    selectedConfigs = new ArrayList<>();
                    selectedConfigs.add(cb);
                    if(listener!=null)
                        listener.onConfigSelected(cb);
                    notifyDataSetChanged();
                }
            });
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_limit_rd_layout,viewGroup,false);
        return new LimitViewHolder(itemView);
    }

    class LimitViewHolder extends RecyclerView.ViewHolder{

        private ImageView checkView;
        private TextView descView;

        public LimitViewHolder(@NonNull View itemView) {
            super(itemView);
            checkView = itemView.findViewById(R.id.iv_select);
            descView = itemView.findViewById(R.id.tv_desc);
        }
    }

    public interface LimitSelectListener{
        void onConfigSelected(ConfigBean config);
    }
}
