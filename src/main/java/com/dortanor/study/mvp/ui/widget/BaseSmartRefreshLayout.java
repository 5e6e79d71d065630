/*
 * Wraps a RecyclerView inside a SmartRefreshLayout and adds a full-size network-error view and
 * empty-data view beside it. It switches visibility between the list and these views as results
 * arrive. An adapter must be attached with setAdapter before any data method runs, because
 * addData, addDataInHead, setData and refreshData call it directly. setData loads a first page,
 * addData appends pages, and addDataInHead prepends items; each ends the matching refresh or
 * load-more animation. loadEmptyData shows a LoadingDialog that setData, addData, setNetworkError
 * and finishLoadMoreWithNoMoreData later dismiss and clear.
 */
package com.dortanor.study.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.dortanor.study.R;
import com.dortanor.study.mvp.ui.adapter.BaseListAdapter;
import com.dortanor.study.mvp.ui.dialog.LoadingDialog;

import java.util.List;

/**
 * T is the view-holder type and D the item type of the BaseListAdapter; the data methods take
 * lists of D.
 */
public class BaseSmartRefreshLayout<T extends RecyclerView.ViewHolder, D> extends LinearLayout {
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private BaseListAdapter<T, D> adapter;
    private View networkError;
    private View empty;

    private ReloadListener reloadListener;//重试监听

    public interface ReloadListener {
        void onReload();
    }


    public BaseSmartRefreshLayout(Context context) {
        super(context);
        init();
    }

    public BaseSmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    //初始化
    public void init() {
        // Inflating into this makes the refresh layout with the list the first child, so the two
        // views added below stack after it in this LinearLayout.
        LayoutInflater.from(getContext()).inflate(R.layout.view_base_smart_refresh, this);
        recyclerView = findViewById(R.id.rv_list);
        refreshLayout = findViewById(R.id.srl_layout);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        setLayoutManager(layoutManager);

        // Both views are inflated without a parent so they can be added below with explicit
        // LayoutParams, where -1 means MATCH_PARENT in both directions.
        networkError = LayoutInflater.from(getContext()).inflate(R.layout.view_network_error, null);
        empty = LayoutInflater.from(getContext()).inflate(R.layout.view_empty_data, null);
        // If the error layout lacks the retry view, setting the listener throws and the exception
        // is only printed, so retry stays inert.
        try {
            View tvRefresh = networkError.findViewById(R.id.tv_refersh);
            tvRefresh.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only setReloadListener or the two-argument setAdapter set a listener; otherwise the retry click
                    // does nothing.
                    if (reloadListener != null) {
                        //重新加载数据
                        reloadListener.onReload();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        addView(networkError, new LayoutParams(-1, -1));
        addView(empty, new LayoutParams(-1, -1));
        // Both views start hidden, so only the list shows until a data method picks a state.
        networkError.setVisibility(GONE);
        empty.setVisibility(GONE);
    }


    /**
     * Takes a raw BaseListAdapter, so its item type is not checked against D.
     */
    public void setAdapter(BaseListAdapter adapter, ReloadListener reloadListener) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
        this.reloadListener = reloadListener;
    }

    public void setAdapter(BaseListAdapter adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
    }

    public void setReloadListener(ReloadListener reloadListener) {
        this.reloadListener = reloadListener;
    }

    public BaseListAdapter getAdapter() {
        return adapter;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layout) {
        recyclerView.setLayoutManager(layout);
    }

    public void setLManager(RecyclerView.LayoutManager layout) {
        recyclerView.setLayoutManager(layout);
    }

    public void setTouchListener(OnTouchListener listener) {
        recyclerView.setOnTouchListener(listener);
    }

    /**
     * Adds rather than replaces, so each call registers one more listener.
     */
    public void setOnScrollListener(RecyclerView.OnScrollListener onScrollListener) {
        recyclerView.addOnScrollListener(onScrollListener);
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener loadMoreListener) {
        refreshLayout.setOnRefreshLoadMoreListener(loadMoreListener);
    }

    public void setEnableRefresh(boolean isRefresh) {
        refreshLayout.setEnableRefresh(isRefresh);
    }

    public void setEnableLoadMore(boolean isLoadMore) {
        refreshLayout.setEnableLoadMore(isLoadMore);
    }

    /**
     * 添加数据
     **/
    public void addData(List<D> data) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        // An empty page means the end was reached. The adapter is left untouched and the footer
        // switches to its no-more-data state. A null list throws here.
        if (data.size() > 0) {
            refreshLayout.setVisibility(View.VISIBLE);
            adapter.addData(data);
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();//完成加载数据
        }
    }

    /**
     * Unlike addData, this leaves any loading dialog showing.
     */
    public void addDataInHead(List<D> data) {

        if (data.size() > 0) {
            refreshLayout.setVisibility(VISIBLE);
            adapter.addDataInHead(data);
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishRefresh();
            // An empty result shows the empty view only when the list also holds no items, so
            // existing rows stay visible.
            if (adapter.getItemCount() == 0) {
                refreshLayout.setVisibility(GONE);
                empty.setVisibility(VISIBLE);
            }
        }

    }


    public void setData(List<D> data) {

        // Clears a no-more-data state left by an earlier addData, so load-more works again on the
        // fresh list.
        refreshLayout.setNoMoreData(false);
        if (data.size() > 0) {
            networkError.setVisibility(GONE);
            empty.setVisibility(GONE);
            refreshLayout.setVisibility(VISIBLE);
            adapter.setData(data);
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.setVisibility(GONE);
            empty.setVisibility(VISIBLE);
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Hides the list behind the error view, whose retry text calls the reload listener.
     */
    public void setNetworkError() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        refreshLayout.setVisibility(GONE);
        networkError.setVisibility(VISIBLE);
    }

    public void finishLoadMoreWithNoMoreData() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        refreshLayout.finishLoadMoreWithNoMoreData();
    }


    /**
     * Record the target when smoothMoveToPosition has to scroll to an item below the last visible
     * one.
     */
    private int mToPosition;
    private boolean mShouldScroll;

    public void scrollToPosition(int n) {
        smoothMoveToPosition(recyclerView, n);
    }


    /**
     * Example: visible items 5 to 12. Position 3 uses smoothScrollToPosition. Position 8 gives
     * movePosition 3, and scrolling by that child's top (say 240 px) brings item 8 to the top
     * edge. Position 20 uses smoothScrollToPosition and records the target.
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));

        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见位置之后
            int movePosition = position - firstItem;
            // Guards the child index, since the position-minus-first offset must name an attached
            // child.
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 第三种可能:跳转位置在最后可见项之后
            mRecyclerView.smoothScrollToPosition(position);
            mToPosition = position;
            mShouldScroll = true;
        }
    }


    public void removeItemDecoration(RecyclerView.ItemDecoration decor) {
        recyclerView.removeItemDecoration(decor);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decor) {
        recyclerView.addItemDecoration(decor);
    }

    /**
     * Unlike setData, this replaces items without touching visibility or refresh state, and it
     * ignores an empty list.
     */
    public void refreshData(List<D> data) {
        if (data.size() > 0) {
            adapter.setData(data);
        }
    }

    public void removeView() {
        recyclerView.removeAllViews();
    }

    private LoadingDialog loadingDialog;

    /**
     * Stores the dialog so the next result method dismisses it. It resets no-more-data and hides
     * the list until a result arrives.
     */
    public void loadEmptyData(List<D> data, LoadingDialog loadingDialog) {
        this.loadingDialog = loadingDialog;
        refreshLayout.setNoMoreData(false);
        refreshLayout.setVisibility(GONE);

        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }
}
