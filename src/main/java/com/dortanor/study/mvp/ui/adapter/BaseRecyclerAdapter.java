package com.dortanor.study.mvp.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The list adapter under the name NewsListAdapter extends.
 */
public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder, T> extends BaseListAdapter<VH, T> {
}
