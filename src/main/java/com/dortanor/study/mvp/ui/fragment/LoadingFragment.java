/*
 * Shows a three-column grid of goods for one type as one page of a ViewPager, and turns grid and
 * refresh events into presenter calls. Refresh, load-more, reload and the first load all go
 * through loadGoods, which keeps the page number and asks the presenter only when this fragment is
 * the visible page. Results come back through the view methods showGoods, showNetworkError,
 * showRechargeNotice and onBuySuccess. Tapping a price opens the buy popup, or the VIP screen for
 * VIP-only goods when the user is not a VIP. The dataLoaded flag is set by showGoods and cleared
 * by onDestroy, and while it is set the loading dialog is not shown.
 */
package com.dortanor.study.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.dortanor.study.R;
import com.dortanor.study.app.AppDataStore;
import com.dortanor.study.base.BaseFragment;
import com.dortanor.study.injection.di.AppFragmentComponent;
import com.dortanor.study.module.contract.LoadingContract;
import com.dortanor.study.mvp.model.entity.ReloadingGoodsBean;
import com.dortanor.study.mvp.model.entity.ReloadingTypeBean;
import com.dortanor.study.mvp.presenter.LoadingPresenter;
import com.dortanor.study.mvp.ui.activity.PayActivity;
import com.dortanor.study.mvp.ui.activity.VipActivity;
import com.dortanor.study.mvp.ui.adapter.ReloadingGoodsAdapter;
import com.dortanor.study.mvp.ui.dialog.BuySinglePartPopup;
import com.dortanor.study.mvp.ui.dialog.CommonNoticePopup;
import com.dortanor.study.mvp.ui.listener.IOnFragmentItemClickListener;
import com.dortanor.study.mvp.ui.utils.ToastUtils;
import com.dortanor.study.mvp.ui.widget.BaseSmartRefreshLayout;

import java.util.List;

public class LoadingFragment extends BaseFragment<LoadingPresenter> implements LoadingContract.LoadingView {


    @BindView(R.id.goodsList)
    BaseSmartRefreshLayout goodsList;

    /**
     * Page number for paging: reset to 1 on every refresh and raised by one before each load-more
     * request, so the first load asks for page 1 and the next load-more for page 2.
     */
    private int page = 1;
    private ReloadingGoodsAdapter adapter;
    ReloadingTypeBean typeBean;
    private BuySinglePartPopup buySinglePartPopup;
    /**
     * Set once any goods list arrives; showLoadingDialog reads it so the dialog appears only
     * before the first result, and onDestroy clears it.
     */
    private boolean dataLoaded = false;
    IOnFragmentItemClickListener itemClickListener;
    /**
     * Index of this page in viewPager, compared with getCurrentItem to tell whether this page is
     * on screen.
     */
    private int position;
    private ViewPager viewPager;

    /**
     * Loading and the loading dialog read viewPager and position, so a working page needs all four
     * values passed here.
     */
    public LoadingFragment(IOnFragmentItemClickListener itemClickListener, ReloadingTypeBean typeBean, int position,
                           ViewPager viewPager) {
        this.itemClickListener = itemClickListener;
        this.typeBean = typeBean;
        this.position = position;
        this.viewPager = viewPager;
    }

    public LoadingFragment() {
    }

    // Only requests data while this fragment is the current ViewPager page
    private void loadGoods(boolean isRefresh, int type) {
        // A refresh restarts from page 1 even when the request below is then skipped because
        // another page is showing.
        if (isRefresh) {
            page = 1;
        }
        // If viewPager was never set, as with the no-argument constructor, getCurrentItem throws
        // and the catch drops the request, so nothing loads.
        try {
            if (viewPager.getCurrentItem() == position) {
                mPresenter.loadReloadingGoodsList(isRefresh, page, type);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showBuyPopup(ReloadingGoodsBean bean, int position) {
        // Kept in a field so onBuySuccess can call dismiss() on the popup it opened.
        buySinglePartPopup = new BuySinglePartPopup(getActivity(), mPresenter, bean, position);
        new XPopup.Builder(getActivity())
                .asCustom(buySinglePartPopup)
                .show();
    }

    public static LoadingFragment newInstance() {
        LoadingFragment fragment = new LoadingFragment();
        return fragment;
    }

    /**
     * typeBean must be non-null, since its id is read for the reload from page 1.
     */
    public void reloadWithType(ReloadingTypeBean typeBean) {
        this.typeBean = typeBean;
        //刷新
        loadGoods(true, typeBean.getId());
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showGoods(List<ReloadingGoodsBean> List, boolean isRefresh) {
        // Marking data as arrived means later paging requests no longer show the loading dialog.
        dataLoaded = true;
        // A refresh replaces the shown goods; a load-more result is appended after them.
        if (isRefresh) {
            goodsList.setData(List);
        } else {
            goodsList.addData(List);
        }
    }

    @Override
    public void showRechargeNotice() {
        // Confirming the notice opens PayActivity; cancelling only closes it.
        new XPopup.Builder(getContext())
                .asCustom(new CommonNoticePopup(getActivity(), "钻石数量不足，是否充值？",
                        "取消", "充值", new CommonNoticePopup.CommonNoticeListener() {
                    @Override
                    public void onConfirm() {
                        startActivity(new Intent(getActivity(), PayActivity.class));
                    }

                    @Override
                    public void onCancel() {

                    }
                }
                ))
                .show();
    }

    @Override
    public void onEmptyState() {

    }

    @Override
    public void jumpToActivity(@NonNull Intent intent) {
        // Throws on a null intent before it reaches ArmsUtils.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        adapter = new ReloadingGoodsAdapter(getActivity());
        goodsList.setAdapter(adapter);
        goodsList.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        adapter.setActionListener(new ReloadingGoodsAdapter.OnGoodsActionListener() {
            @Override
            public void onGoodsClick(ReloadingGoodsBean bean) {
                // The listener is null when the no-argument constructor was used, and then item
                // clicks do nothing.
                if (itemClickListener != null) {
                    itemClickListener.onFragmentClick(typeBean, bean);
                }
            }

            @Override
            public void onPriceClick(ReloadingGoodsBean bean, int position) {
                // Goods flagged 1 need a VIP: a non-VIP, or an exception while reading VIP state
                // from AppDataStore, goes to VipActivity instead of the buy popup.
                if (bean.getVip_goods() == 1) {
                    try {
                        if (AppDataStore.getInstance().isVip()) {
                            showBuyPopup(bean, position);
                        } else {
                            VipActivity.start2(getActivity(), 3);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        VipActivity.start2(getActivity(), 3);
                    }
                } else {
                    showBuyPopup(bean, position);
                }
            }
        });

        goodsList.setReloadListener(new BaseSmartRefreshLayout.ReloadListener() {
            @Override
            public void onReload() {
                if (typeBean != null) {
                    loadGoods(true, typeBean.getId());
                }
            }
        });

        goodsList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (typeBean == null) {
                    return;
                }
                // The page is raised before the request so the presenter gets the next page
                // number, for example 1 becomes 2.
                page++;
                loadGoods(false, typeBean.getId());
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                if (typeBean != null) {
                    loadGoods(true, typeBean.getId());
                }
            }
        });

        // The first load runs here; with a null typeBean getId throws and is caught, leaving the
        // grid empty.
        try {
            loadGoods(true, typeBean.getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_loading, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the flag lets the first load after this show the loading dialog again.
        dataLoaded = false;
    }

    @Override
    public void showLoadingDialog() {
        // The dialog shows only when it is not already showing, this page is on screen and no data
        // has arrived yet, so pages in the background and later paging requests show no dialog.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            if (viewPager.getCurrentItem() == position) {
                if (!dataLoaded) {
                    loadingDialog.show();
                }
            }
        }
    }

    @Override
    public void showNetworkError() {
        goodsList.setNetworkError();
    }

    @Override
    public void onBuySuccess(int position, ReloadingGoodsBean bean) {
        ToastUtils.showToast("购买成功");
        // Closes the popup last opened by showBuyPopup, which keeps it in a field for this.
        if (buySinglePartPopup != null) {
            buySinglePartPopup.dismiss();
        }
        // 更新数据
        try {
            ((ReloadingGoodsBean) adapter.getData().get(position)).setUsing(bean.getUsing());
            ((ReloadingGoodsBean) adapter.getData().get(position)).setUid(bean.getId());
            ((ReloadingGoodsBean) adapter.getData().get(position)).setDress_deadline(bean.getDress_deadline());
            ((ReloadingGoodsBean) adapter.getData().get(position)).setDress_goods_id(bean.getDress_goods_id());
            ((ReloadingGoodsBean) adapter.getData().get(position)).setGroup_id(bean.getGroup_id());
            // Redraws the grid after the row at position took the bought item's using state, its
            // id as uid, deadline, goods id and group id; a position outside the list throws
            // before this line and the catch leaves the rows unchanged.
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void hideLoadingDialog() {
        // Dismisses the dialog only while it is showing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this fragment as the view and injects this fragment's
        // fields.
        AppFragmentComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

}
