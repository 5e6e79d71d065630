/*
 * Shows a plain list of name and number pairs from a DelUserResponse, one item_user_items row per
 * entry, with the whole list replaced through setItems.
 */
package com.dortanor.study.mvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.study.R;
import com.dortanor.study.mvp.model.entity.response.DelUserResponse;

import java.util.ArrayList;
import java.util.List;

public class DelUserAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty, so getItemCount returns 0 before setItems is called.
     */
    private List<DelUserResponse.GoodsCurrencybean> items = new ArrayList<>();
    /**
     * Keeps the caller's list reference and redraws every row; value must not be null because
     * getItemCount calls size() on it.
     */
    public void setItems(List<DelUserResponse.GoodsCurrencybean> value) {
        items = value;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        UserViewHolder userViewHolder = (UserViewHolder) viewHolder;
        DelUserResponse.GoodsCurrencybean bean = items.get(i);
        // String.format with %s turns any value into text, a number or even null; an exception
        // while setting the text is printed and the row is left partly bound.
        try {
            userViewHolder.nameView.setText(String.format("%s", bean.getName()));
            userViewHolder.numView.setText(String.format("%s", bean.getNumber()));
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new UserViewHolder( LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_user_items, viewGroup, false));
    }

    private class UserViewHolder extends RecyclerView.ViewHolder{

        TextView nameView;
        TextView numView;

        public UserViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            numView = itemView.findViewById(R.id.tv_num);
        }
    }
}
