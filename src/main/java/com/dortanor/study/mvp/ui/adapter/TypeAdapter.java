/*
 * Shows report types as labels that work as a single-choice group, with nothing chosen at first.
 * Each bind styles a label as selected or not by checking selectedTypes. A tap replaces the
 * selection with that type and redraws every row, and getSelectedTypes returns the current
 * selection list.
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
import com.dortanor.study.mvp.model.entity.TypeBean;

import java.util.ArrayList;
import java.util.List;

public class TypeAdapter extends RecyclerView.Adapter{

    private Context context;
    private List<TypeBean> types = new ArrayList<>();
    private List<TypeBean> selectedTypes = new ArrayList<>();
    private LayoutInflater inflater;
    public TypeAdapter(Context context,List<TypeBean> types){
        this.context = context;
        // The type list is held as given rather than copied, so callers changing it must notify
        // the adapter.
        this.types = types;
        inflater = LayoutInflater.from(context);
    }
    private void setTypeStyle(TypeViewHolder holder,int bgId,int colorId){
        holder.nameView.setBackgroundResource(bgId);
        holder.nameView.setTextColor(context.getResources().getColor(colorId));
    }

    public List<TypeBean> getSelectedTypes() {
        return selectedTypes;
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        TypeViewHolder holder = (TypeViewHolder)viewHolder;
        TypeBean type = types.get(i);
        if(selectedTypes.contains(type)){
            setTypeStyle(holder,R.drawable.type_s,R.color.color_968163);
        }else {
            setTypeStyle(holder,R.drawable.type_n,R.color.color_D3B588);
        }
        holder.nameView.setText(type.getReport_type_name());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap styles the label with white text at once. notifyDataSetChanged then
                // rebinds it through the selected branch above, which sets color_968163, so the
                // white text lasts only until that rebind. Each tap creates a new list, so a list
                // obtained earlier from getSelectedTypes keeps the old choice.
                selectedTypes = new ArrayList<>();
                selectedTypes.add(type);
                setTypeStyle(holder,R.drawable.type_s,R.color.white);
                notifyDataSetChanged();
            }
        });

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_type_layout,viewGroup,false);
        return new TypeViewHolder(view);
    }

    private class TypeViewHolder extends RecyclerView.ViewHolder{

        private TextView nameView;
        public TypeViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_type);
        }
    }
}
