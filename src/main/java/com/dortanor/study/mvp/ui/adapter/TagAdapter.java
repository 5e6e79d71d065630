/*
 * Shows tags as selectable labels, with an optional leading add cell that switches the list into
 * an editing mode. With showAdd off, each tag is styled by whether it is in selectedTags, and a
 * tap makes it the single selected tag. With showAdd on, position 0 is the add cell, which calls
 * TagListener.onAdd, the tags shift down by one, and custom tags get a delete icon that reports
 * them through onTagDelete. The initial selection comes from the name saved under ticketName in
 * SPUtils when the adapter is built.
 */
package com.dortanor.study.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.study.R;
import com.dortanor.study.mvp.model.entity.TagBean;
import com.dortanor.study.mvp.ui.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class TagAdapter extends RecyclerView.Adapter{
    private Context context;
    private LayoutInflater inflater;
    private List<TagBean> tags = new ArrayList<>();
    private List<TagBean> selectedTags = new ArrayList<>();
    /**
     * View type codes that getItemViewType returns and onCreateViewHolder checks to choose the add
     * layout or the tag layout.
     */
    private final int viewTypeAdd = 1001;
    private final int viewTypeItem = 1002;
    private boolean showAdd = false;
    private TagListener listener;
    /**
     * The tag list is held as given, not copied, and initSelectedTag runs straight away, so tags
     * must already hold the options.
     */
    public TagAdapter(Context context,List<TagBean> tags){
        this.context = context;
        this.tags = tags;
        this.inflater = LayoutInflater.from(context);
        initSelectedTag();
    }

    private void setTagStyle(TagViewHolder holder,int bgId,int colorId){
        holder.labelView.setBackgroundResource(bgId);
        holder.labelView.setTextColor(context.getResources().getColor(colorId));
    }

    private void initSelectedTag() {
        try {
            String name = SPUtils.getInstance().getString("ticketName");
            // An empty saved name selects the first tag. Otherwise the first tag whose name
            // matches it, ignoring case, is selected, and no match leaves nothing selected. A null
            // saved name or an empty tag list makes a call here throw; the catch handles it and
            // the selection stays empty.
            if(name.length()<1){
                if(selectedTags.size()<1){
                    selectedTags.add(tags.get(0));
                }
            }else {
                for(TagBean bean:tags){
                    if(bean.getName().equalsIgnoreCase(name)){
                        selectedTags.add(bean);
                        break;
                    }
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public List<TagBean> getSelectedTags() {
        return selectedTags;
    }

    public void setListener(TagListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The add cell adds one row, so five tags give six rows with showAdd on and five with it
        // off.
        return showAdd?tags.size()+1:tags.size();
    }

    @Override
    public int getItemViewType(int position) {
        if(position==0&&showAdd)
            return viewTypeAdd;
        return viewTypeItem;
    }

    public void setShowAdd(boolean showAdd){
        this.showAdd = showAdd;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if(viewHolder instanceof AddViewHolder){
            AddViewHolder holder = (AddViewHolder)viewHolder;
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listener!=null)
                        listener.onAdd();
                }
            });
        }else {
            TagBean tag;
            TagViewHolder holder = (TagViewHolder)viewHolder;
            if(showAdd){
                // Position 0 is the add cell here, so position 3 maps to tags.get(2).
                tag = tags.get(position-1);
                if(tag.getUid() == 0){  //默认标签
                    holder.deleteView.setVisibility(View.GONE);
                }else {  //用户可删除自定义标签
                    holder.deleteView.setVisibility(View.VISIBLE);
                    setTagStyle(holder,R.drawable.rdbtn_bg,R.color.color_968163);
                }
                // Deleting only notifies the listener and drops the tag from the selection. The
                // tag stays in tags and no redraw happens here, so the caller has to remove it and
                // refresh the adapter.
                holder.deleteView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(listener!=null) {
                            listener.onTagDelete(tag);
                        }
                        if(selectedTags.contains(tag)){
                            selectedTags.remove(tag);
                        }
                    }
                });
            }else {
               tag = tags.get(position);
               holder.deleteView.setVisibility(View.GONE);
               if(selectedTags.contains(tag)){
                   setTagStyle(holder,R.drawable.rdbtn_bg_s,R.color.white);
               }else {
                   setTagStyle(holder,R.drawable.rdbtn_bg,R.color.color_968163);
               }

            }
            holder.labelView.setText(tag.getName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap makes this tag the only selected one by swapping in a new list and
                    // styles the tapped holder at once. It then redraws all rows, which, when the
                    // add cell is off, restyles every row by the new selection.
                    selectedTags = new ArrayList<>();
                    selectedTags.add(tag);
                    setTagStyle(holder,R.drawable.rdbtn_bg_s,R.color.white);
                    notifyDataSetChanged();
                }
            });
        }
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if(i == viewTypeAdd){
            View view = inflater.inflate(R.layout.item_lable_add_layout,viewGroup,false);
            return new AddViewHolder(view);
        }
         View view = inflater.inflate(R.layout.item_lable_layout,viewGroup,false);
        return new TagViewHolder(view);
    }

    private class TagViewHolder extends RecyclerView.ViewHolder{
        private TextView labelView;
        private ImageView deleteView;
        public TagViewHolder(@NonNull View itemView) {
            super(itemView);
            labelView = itemView.findViewById(R.id.tv_lable);
            deleteView = itemView.findViewById(R.id.iv_del);
        }
    }

    private class AddViewHolder extends RecyclerView.ViewHolder{
        private RelativeLayout addLayout;
        public AddViewHolder(@NonNull View itemView) {
            super(itemView);
            addLayout = itemView.findViewById(R.id.rl_add_layout);
        }
    }

    public interface TagListener{
        void onAdd();
        void onTagDelete(TagBean tag);
    }

}
