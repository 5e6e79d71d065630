/*
 * Shows a paged list of ConsumerBean records in a BaseSmartRefreshLayout and hands every paging
 * gesture to the injected ConsumerListPresenter. Dagger injects the presenter in
 * setupActivityComponent. initData then installs a ConsumerAdapter, wires pull-to-refresh,
 * load-more and the error reload action, and starts the first load. The presenter answers through
 * onConsumerListLoaded, where the refresh flag picks replace or append, or through onLoadFailed,
 * which shows the layout's network-error state.
 */
package com.dortanor.study.mvp.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.dortanor.study.R;
import com.dortanor.study.base.BaseStudyActivity;
import com.dortanor.study.di.component.DaggerConsumerListComponent;
import com.dortanor.study.module.contract.ConsumerListContract;
import com.dortanor.study.mvp.model.entity.ConsumerBean;
import com.dortanor.study.mvp.presenter.ConsumerListPresenter;
import com.dortanor.study.mvp.ui.adapter.ConsumerAdapter;
import com.dortanor.study.mvp.ui.utils.bar.StatusBarUtils;
import com.dortanor.study.mvp.ui.widget.BaseSmartRefreshLayout;

import java.util.List;

import static com.jess.arms.utils.Preconditions.checkNotNull;

/**
 * Paged list of the user's gold and diamond records.
 */
public class ConsumerListActivity extends BaseStudyActivity<ConsumerListPresenter> implements ConsumerListContract.ConsumerListView {

    /**
     * Filled by ConsumerListActivity_ViewBinding by id, so the layout returned from initView must
     * contain title_back_img, title_tv and refresh_list or binding throws.
     */
    @BindView(R.id.title_back_img)
    ImageView titleBackImg;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.refresh_list)
    BaseSmartRefreshLayout refreshList;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Passes the app-wide AppComponent and this activity as the contract view, then injects
        // mPresenter; every presenter call in initData depends on this having run first.
        DaggerConsumerListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_consumerlist;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.fullScreen(this);
        titleTv.setText("消费记录");
        refreshList.setAdapter(new ConsumerAdapter(this));
        // true asks the presenter for the list from its start, false for the page after the rows
        // already shown.
        refreshList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.loadConsumerList(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPresenter.loadConsumerList(false);
            }
        });
        // After onLoadFailed shows the error state, reloading restarts from the first page instead
        // of retrying a later one.
        refreshList.setReloadListener(new BaseSmartRefreshLayout.ReloadListener() {
            @Override
            public void onReload() {
                mPresenter.loadConsumerList(true);
            }
        });
        // Runs last so the adapter and listeners are in place before any result can arrive.
        mPresenter.loadConsumerList(true);
    }

    @Override
    public void onConsumerListLoaded(boolean refresh, List<ConsumerBean> list) {
        // A refresh result replaces what is shown; for example, after three pages a pull-down
        // leaves only the new first page, while a load-more result is appended.
        if (refresh) {
            refreshList.setData(list);
        } else {
            refreshList.addData(list);
        }
    }

    @Override
    public void onLoadFailed() {
        refreshList.setNetworkError();
    }

    @Override
    public void showLoading() {
        // The isShowing checks make repeated show or hide calls do nothing.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @OnClick(R.id.title_back_img)
    public void onClick() {
        finish();
    }
}
