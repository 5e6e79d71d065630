/*
 * Shows tools as rows, each with an icon loaded by Glide from its small image URL, its goods name
 * and a count. A tap on a row passes its ToolBean to an optional ToolClickListener. The list given
 * to the constructor is held directly, so a caller that changes it must also notify the adapter.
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
import com.dortanor.study.mvp.model.entity.ToolBean;

import java.util.ArrayList;
import java.util.List;

public class ToolAdapter extends RecyclerView.Adapter{
    private Context context;
    private List<ToolBean> tools = new ArrayList<>();
    /**
     * Package-private and null until setListener is called; taps are ignored while it is null.
     */
    ToolClickListener listener;
    public ToolAdapter(List<ToolBean> tools, Context context){
        this.tools = tools;
        this.context = context;
    }

    public void setListener(ToolClickListener listener){
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return tools.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ToolViewHolder holder = (ToolViewHolder)viewHolder;
        try {
            ToolBean tool = tools.get(i);
            // The click listener is attached before the text and image steps, so the row stays
            // tappable even if one of those steps throws inside the try.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listener!=null)
                        listener.onToolClick(tool);
                }
            });
            holder.nameView.setText(tool.getGoods_name());
            // The count follows a literal asterisk, so a number of 3 appears as *3.
            holder.numView.setText("*"+tool.getNumber());
            com.bumptech.glide.Glide.with(context).load(tool.getMini_img_url()).into(holder.iconView);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_tool,viewGroup,false);
        return new ToolViewHolder(itemView);
    }

    private class ToolViewHolder extends RecyclerView.ViewHolder{

        TextView nameView,numView;
        ImageView iconView;
        public ToolViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_tool);
            nameView = itemView.findViewById(R.id.tv_toolName);
            numView = itemView.findViewById(R.id.tv_num);
        }
    }

    public interface ToolClickListener{
        void onToolClick(ToolBean bean);
    }
}
