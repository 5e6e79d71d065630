/*
 * Paged blacklist screen that shows the users the current user has blocked. initData creates the
 * adapter and routes row clicks, pull-to-refresh, load-more and retry to the presenter, then
 * requests the first page. The presenter answers through showBlacklist, removeItem and
 * showNetworkError, which update the refresh layout or the adapter. The adapter field is shared
 * between initData and removeItem.
 */
package com.dortanor.study.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jess.arms.utils.ArmsUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.dortanor.study.R;
import com.dortanor.study.base.BaseStudyActivity;
import com.dortanor.study.di.component.DaggerBlacklistComponent;
import com.dortanor.study.module.contract.BlacklistContract;
import com.dortanor.study.mvp.model.entity.BlackListBean;
import com.dortanor.study.mvp.presenter.BlacklistPresenter;
import com.dortanor.study.mvp.ui.adapter.BlacklistAdapter;
import com.dortanor.study.mvp.ui.utils.bar.StatusBarUtils;
import com.dortanor.study.mvp.ui.widget.BaseSmartRefreshLayout;

import java.util.List;

public class BlacklistActivity extends BaseStudyActivity<BlacklistPresenter> implements BlacklistContract.BlacklistView{

    @BindView(R.id.refresh_list)
    BaseSmartRefreshLayout refreshList;
    /**
     * Created in initData. removeItem edits the adapter's data list directly, so it needs this
     * reference.
     */
    BlacklistAdapter adapter;

    @BindView(R.id.title_back_img)
    ImageView titleBackImg;
    @BindView(R.id.title_tv)
    TextView titleTv;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_blacklist;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        DaggerBlacklistComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.fullScreen(this);
        titleTv.setText("黑名单");

        // The adapter is attached to the refresh layout, which fills it through setData and
        // addData in showBlacklist.
        adapter = new BlacklistAdapter(this);
        refreshList.setAdapter(adapter);
        adapter.setItemListener(new BlacklistAdapter.BlacklistItemListener() {

            @Override
            public void onUserClick(int userId) {
                // Opens the tapped user's home page, passing the id as the int extra "userId".
                Intent it = new Intent(BlacklistActivity.this, PersonalHomeActivity.class);
                it.putExtra("userId", userId);
                startActivity(it);
            }

            @Override
            public void onActionClick(int userId, int position) {
                // The row position is passed along so that the presenter can hand it back to
                // removeItem after a successful removal.
                mPresenter.removeBlacklist(userId, position);
            }

        });

        refreshList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // true asks for the first page again, and the result replaces the list in
                // showBlacklist.
                mPresenter.getBlacklist(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // false asks for the next page, which is appended rather than replacing the list.
                mPresenter.getBlacklist(false);
            }
        });

        // Retry after a network error reloads from the first page, like a refresh.
        refreshList.setReloadListener(new BaseSmartRefreshLayout.ReloadListener() {
            @Override
            public void onReload() {
                mPresenter.getBlacklist(true);
            }
        });
        // Initial load, started only after all listeners are installed.
        mPresenter.getBlacklist(true);
    }





    @Override
    public void showLoading() {
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }


    @Override
    public void closeActivity() {
        finish();
    }

    @Override
    public void showBlacklist(boolean isRefresh, List<BlackListBean> list) {
        // Chooses replacement or append from the same flag that was passed to getBlacklist.
        if(isRefresh){
            refreshList.setData(list);
        }else {
            refreshList.addData(list);
        }
    }

    @Override
    public void removeItem(int position) {
        // position must still be a valid index into the adapter's data. The whole list is redrawn,
        // which also updates the positions of later rows.
        adapter.getData().remove(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showNetworkError() {
        // Lets the refresh layout show its error state, whose reload goes through onReload.
        refreshList.setNetworkError();
    }

    /**
     * Attached by the generated binding through a debounced listener on the back image.
     */
    @OnClick(R.id.title_back_img)
    public void onClick() {
        closeActivity();
    }
}
