package com.dortanor.study.mvp.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of items. The adapter keeps its own copy of the items it is
 * given; getData() returns that live list, so callers may change it and then notify.
 */
public abstract class BaseListAdapter<VH extends RecyclerView.ViewHolder, T> extends RecyclerView.Adapter<VH> {

    private List<T> data = new ArrayList<>();

    public List<T> getData() {
        return data;
    }

    /**
     * Replaces every item.
     */
    public void setData(List<T> data) {
        // The copy keeps later changes to the caller's list away from the adapter until setData or
        // addData is called again.
        this.data = new ArrayList<>(data);
        notifyDataSetChanged();
    }

    /**
     * Appends the items after the current ones.
     */
    public void addData(List<T> data) {
        int start = this.data.size();
        this.data.addAll(data);
        // Uses the new items' count: 10 rows plus 5 new inserts 5 at position 10. An empty list
        // inserts nothing.
        notifyItemRangeInserted(start, data.size());
    }

    /**
     * Puts the items before the current ones, keeping their order.
     */
    public void addDataInHead(List<T> data) {
        // The order is kept: [a, b] added before [c] gives [a, b, c].
        this.data.addAll(0, data);
        notifyItemRangeInserted(0, data.size());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
