/*
 * Shows one user's study records for a chosen city and lets the user switch city or delete a
 * record. initData reads the intent extras "item" (starting city), "uid", "list" (cities for the
 * picker) and "user" (avatar and nickname). It then wires the refresh list, the record menu and
 * the city picker, and asks the presenter for the first page. The presenter answers through the
 * StudyRecordView callbacks: showRecords replaces or appends rows, removeRecord drops a row by
 * position, and showNetworkError marks the list. The cityHistory field is shared state: each load
 * request reads its city id, so every later request follows the last city picked.
 */
package com.dortanor.study.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.XPopup.Builder;
import com.lxj.xpopup.enums.PopupAnimation;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.dortanor.study.R;
import com.dortanor.study.base.BaseStudyActivity;
import com.dortanor.study.module.contract.StudyRecordContract.StudyRecordView;
import com.dortanor.study.di.component.StudyRecordComponent;
import com.dortanor.study.mvp.model.entity.CityHistoryBean;
import com.dortanor.study.mvp.model.entity.StudyRecordBean;
import com.dortanor.study.mvp.model.entity.UserBean;
import com.dortanor.study.mvp.presenter.StudyRecordPresenter;
import com.dortanor.study.mvp.ui.adapter.StudyRecordAdapter;
import com.dortanor.study.mvp.ui.dialog.AreaAttachPopup;
import com.dortanor.study.mvp.ui.dialog.CommonNoticePopup;
import com.dortanor.study.mvp.ui.dialog.MenuPopup;
import com.dortanor.study.mvp.ui.utils.OnMultiClickListener;
import com.dortanor.study.mvp.ui.utils.bar.StatusBarUtils;
import com.dortanor.study.mvp.ui.widget.BaseSmartRefreshLayout;
import com.dortanor.study.mvp.ui.widget.ToolbarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 学习记录
 */
public class StudyRecordActivity extends BaseStudyActivity<StudyRecordPresenter> implements StudyRecordView {
    @BindView(R.id.bsrl_record)
    BaseSmartRefreshLayout bsrlRecord;
    @BindView(R.id.toolbar)
    ToolbarView toolbar;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_addr)
    TextView tvAddr;
    @BindView(R.id.tv_visa_type)
    TextView tvVisaType;
    @BindView(R.id.ll_study_record)
    LinearLayout llStudyRecord;
    @BindView(R.id.ll_visa)
    LinearLayout llVisa;

    /**
     * Current city, set from the "item" extra and replaced when another city is picked; the
     * reload, refresh and load-more listeners read it each time they fire.
     */
    private CityHistoryBean cityHistory;
    private StudyRecordAdapter recordAdapter;
    /**
     * User id passed with every record request; getIntExtra leaves it at 0 when the "uid" extra is
     * absent.
     */
    private int uid=0;
    /**
     * Kept as a field so the confirm callback inside it can dismiss the menu that opened the
     * notice.
     */
    MenuPopup menuPopup;
    /**
     * Cities offered by the area picker, replaced by the "list" extra; the catch around that read
     * keeps this empty list when the cast throws.
     */
    private List<CityHistoryBean> cityList = new ArrayList<>();

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_studyrecord;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //设置状态栏
        StatusBarUtils.fullScreen(this);
        setTitle("");




        // Starting city; its id drives the header background below and the first load request.
        cityHistory = (CityHistoryBean) getIntent().getSerializableExtra("item");
        uid = getIntent().getIntExtra("uid",0);

        try{
            cityList = (List<CityHistoryBean>) getIntent().getSerializableExtra("list");
        }catch (Exception e){
            e.printStackTrace();
        }

        // Sets the background and visa row before any data arrives, so the header already matches
        // the starting city.
        updateVisaState(cityHistory.getCity_id());

        recordAdapter = new StudyRecordAdapter(this);
        // The reload listener sends the same request as pull-to-refresh and load-more: current
        // uid, current city, flag false.
        bsrlRecord.setAdapter(recordAdapter, new BaseSmartRefreshLayout.ReloadListener() {
            @Override
            public void onReload() {
                try{
                    mPresenter.loadStudyRecords(false,uid,cityHistory.getCity_id());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        // Operation clicks open a two-step delete: a MenuPopup with one "删除" item, then a
        // confirmation notice. The index and operation from this click are handed unchanged to the
        // presenter only after the user confirms the notice.
        recordAdapter.setListener(new StudyRecordAdapter.StudyRecordClickListener() {
            @Override
            public void onOperationClick(int index, int operation) {

                menuPopup = new MenuPopup(StudyRecordActivity.this, "删除", index, new MenuPopup.MenuActionListener() {
                    @Override
                    public void onCancel(int index) {

                    }

                    @Override
                    public void onConfirm(int index) {
                        // The confirmation notice is shown first and the menu is dismissed after
                        // it; cancelling the notice does nothing.
                        Builder builder = new Builder(StudyRecordActivity.this);
                        builder.asCustom(new CommonNoticePopup(StudyRecordActivity.this, "是否删除这条学习记录？删除后不可恢复", "取消", "删除", new CommonNoticePopup.CommonNoticeListener() {
                            @Override
                            public void onConfirm() {
                                //删除学习记录
                                mPresenter.loadStudyRecordCount(index,operation);
                            }

                            @Override
                            public void onCancel() {

                            }
                        }))
                                .show();
                        menuPopup.dismiss();
                    }
                });
                Builder builder = new Builder(StudyRecordActivity.this);
                builder.asCustom(menuPopup).show();
            }
        });

        // The toolbar's right icon opens AreaAttachPopup anchored under the toolbar's right-hand
        // text, listing cityList.
        toolbar.setRightImage1OnClick(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                AreaAttachPopup areaAttachPopup = new AreaAttachPopup(StudyRecordActivity.this,cityList);
                areaAttachPopup.setCallBack(new AreaAttachPopup.OnAreaSelectedListener() {
                    @Override
                    public void onAreaSelected(CityHistoryBean bean) {
                        try{
                            toolbar.setRightText(bean.getCity_name());
                            // cityHistory is reassigned here, so later reload, refresh and
                            // load-more calls request the selected city.
                            cityHistory = bean;
                            // Requests the new city with flag true, the same flag as the first
                            // load in initData.
                            mPresenter.loadStudyRecords(true,uid,bean.getCity_id());
                            tvAddr.setText(bean.getCity_name());

                            // Re-applies background and visa row for the newly picked city id.
                            updateVisaState(bean.getCity_id());
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
                Builder builder = new Builder(StudyRecordActivity.this);
                builder.popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                        .atView(toolbar.getTvRight())
                        .isCenterHorizontal(true)
                        .asCustom(areaAttachPopup)
                        .show();
            }
        });

        // First page request for the starting city, skipped when no "item" extra was given.
        if(cityHistory!=null){
            mPresenter.loadStudyRecords(true,uid,cityHistory.getCity_id());
        }

        // Refresh and load-more pass identical arguments, so any difference between the two
        // results must come from state inside the presenter.
        bsrlRecord.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            try{
                mPresenter.loadStudyRecords(false,uid,cityHistory.getCity_id());
           }catch (Exception e){
                e.printStackTrace();
            }
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                try{
                    mPresenter.loadStudyRecords(false,uid,cityHistory.getCity_id());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        // Runs last, after cityHistory is set, because it writes the city name into the header and
        // the toolbar.
        bindUserInfo();
    }

    // 根据城市切换背景和签证栏的显示
    private void updateVisaState(int id){
        switch (id){
            case 1:
                llVisa.setVisibility(View.GONE);
                llStudyRecord.setBackgroundResource(R.drawable.record_bg);
                break;
            case 2:
                llVisa.setVisibility(View.VISIBLE);
                llStudyRecord.setBackgroundResource(R.drawable.mg_bg);
                break;
            case 3:
                llVisa.setVisibility(View.VISIBLE);
                llStudyRecord.setBackgroundResource(R.drawable.rb_bg);
                break;
            case 4:
                llVisa.setVisibility(View.VISIBLE);
                llStudyRecord.setBackgroundResource(R.drawable.bl_bg);
                break;
            case 5:
                llVisa.setVisibility(View.VISIBLE);
                llStudyRecord.setBackgroundResource(R.drawable.ny_bg);
                break;
            default:
                break;
        }
    }

    /**
     * Fills avatar, nickname and the city name in header and toolbar. A failure at any step stops
     * the later ones; for example, a missing "user" extra also leaves the city name unset.
     */
    private void bindUserInfo(){
        try{
            UserBean userBean = (UserBean) getIntent().getSerializableExtra("user");
            com.bumptech.glide.Glide.with(this).load(userBean.getAvatar()).placeholder(R.drawable.ic_head_woman).into(ivHead);
            tvName.setText(userBean.getNickname());
            tvAddr.setText(cityHistory.getCity_name());
            toolbar.setRightText(cityHistory.getCity_name());
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields through StudyRecordActivity_ViewBinding once the base
        // onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        StudyRecordComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }



    @Override
    public void showLoading() {
        // Shows only when the dialog exists and is hidden, so repeated calls are no-ops.
        if(loadingDialog !=null && !loadingDialog.isShowing()){
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Mirrors showLoading: dismisses only a dialog that is currently showing.
        if(loadingDialog !=null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        com.jess.arms.utils.ArmsUtils.snackbarText(message);
    }



    @Override
    public void close() {
        finish();
    }

    @Override
    public void showRecords(boolean over,List<StudyRecordBean> list) {
        if(over){//否表示加载更多
            bsrlRecord.setData(list);
        }else{
            bsrlRecord.addData(list);
        }
    }

    @Override
    public void removeRecord(int index) {
        // Removes by position from the adapter's own list and redraws every row; index must be
        // within the current list size.
        recordAdapter.getData().remove(index);
        recordAdapter.notifyDataSetChanged();
    }

    @Override
    public void showNetworkError() {
        bsrlRecord.setNetworkError();
    }

    @Override
    public void startIntent(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }


}
