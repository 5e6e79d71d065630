/*
 * Lays out menu tiles as squares of a fixed side given to the constructor. Each tile shows a name,
 * a count of people studying and a background image, or only a more label when its entry is
 * flagged as more. Taps on a tile go to an optional MenuClickListener along with that tile's
 * MenuBean. The item list is the one passed to the constructor, and setMenus refills it in place.
 */
package com.dortanor.study.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.study.R;
import com.dortanor.study.mvp.model.entity.MenuBean;
import com.dortanor.study.mvp.ui.utils.OnMultiClickListener;

import java.util.ArrayList;
import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter{
    private Context context;
    private List<MenuBean> menus = new ArrayList<>();
    private Animation animation;
    private int itemWidth;
    /**
     * width becomes both the height and the width of each tile's menu layout in onBindViewHolder.
     */
    public MenuAdapter(Context context,List<MenuBean> menus,int width){
        this.menus = menus;
        this.itemWidth = width;
        this.context = context;
    }

    private MenuClickListener listener;

    /**
     * Sets height and width to the same size on the view's existing layout params, so the view
     * must already have params; children inflated against a parent do.
     */
    private void setItemSize(View view,int size){
        ViewGroup.LayoutParams params =  view.getLayoutParams();
        params.height = params.width = size;
        view.setLayoutParams(params);
    }

    public void clearAnimation(){
        if(animation!=null){
            animation = null;
        }
    }
    /**
     * Clears and refills the list passed to the constructor, so the caller's list changes too, and
     * a null argument leaves it untouched. No notify call is made, so the caller must refresh the
     * adapter afterwards for the rows to change.
     */
    public void setMenus(List<MenuBean> menus){
        if(menus!=null){
            this.menus.clear();
            this.menus.addAll(menus);
        }
    }

    public void setListener(MenuClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return menus.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        MenuViewHolder holder = (MenuViewHolder)viewHolder;
        setItemSize(holder.menuLayout,itemWidth);
        MenuBean menu = menus.get(i);
        try {
            holder.addressView.setText(menu.getName());
            // The count is joined to the literal suffix; for example, a num of 12 gives 12
            // followed by that text.
            String studyNumStr = menu.getNum()+"人正在学习";
            holder.studyNumView.setText(studyNumStr);
            holder.menuLayout.setBackgroundResource(menu.getResourceId());
            // Visibility is set on all three views in both branches because a recycled holder may
            // last have shown the other kind of tile.
            if(menu.isMore()){
                holder.addressView.setVisibility(View.GONE);
                holder.studyNumView.setVisibility(View.GONE);
                holder.moreView.setVisibility(View.VISIBLE);
            }else {
                holder.addressView.setVisibility(View.VISIBLE);
                holder.studyNumView.setVisibility(View.VISIBLE);
                holder.moreView.setVisibility(View.GONE);
            }
            holder.menuLayout.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (listener != null) {
                        listener.onMenuClick(menu);
                    }
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_menu_layout,viewGroup,false);
        return new MenuViewHolder(itemView);
    }

    private class MenuViewHolder extends RecyclerView.ViewHolder{
        TextView addressView;
        TextView studyNumView;
        TextView moreView;
        private RelativeLayout menuLayout;
        public MenuViewHolder(@NonNull View itemView) {
            super(itemView);
            addressView = itemView.findViewById(R.id.tv_address);
            studyNumView = itemView.findViewById(R.id.tv_study_num);
            moreView = itemView.findViewById(R.id.tv_more);
            menuLayout = itemView.findViewById(R.id.rl_menu);
        }
    }

    public interface MenuClickListener{
        void onMenuClick(MenuBean menu);
    }
}
