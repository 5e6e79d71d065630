/*
 * Shows the signed-in user's profile page: name, passport number, VIP badge, follow and fan
 * counts, study totals and a grid of cities studied in. initData wires navigation to the settings,
 * follow, fans, profile edit, personal home, top-up, VIP and statistics screens, and asks the
 * presenter for the city history and the user. The presenter answers through updateCities and
 * bindUser; bindUser also stores the user in a field that later click handlers put into intents.
 * The activity registers with EventBus in initData and unregisters in onDestroy. Its two
 * subscribers either reload the user or bind a user sent with the event.
 */
package com.dortanor.study.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dortanor.study.R;
import com.dortanor.study.app.AppDataStore;
import com.dortanor.study.base.BaseStudyActivity;
import com.dortanor.study.module.contract.UserContract.UserView;
import com.dortanor.study.di.component.UserComponent;
import com.dortanor.study.mvp.model.entity.CityHistoryBean;
import com.dortanor.study.mvp.model.entity.UserBean;
import com.dortanor.study.mvp.presenter.UserPresenter;
import com.dortanor.study.mvp.ui.adapter.AddressAdapter;
import com.dortanor.study.mvp.ui.utils.OnMultiClickListener;
import com.dortanor.study.mvp.ui.utils.ToastUtils;
import com.dortanor.study.mvp.ui.utils.bar.StatusBarUtils;
import com.dortanor.study.mvp.ui.widget.CircleImageView;
import com.dortanor.study.mvp.ui.widget.ToolbarView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class UserActivity extends BaseStudyActivity<UserPresenter> implements UserView {

    @BindView(R.id.toolbar)
    ToolbarView toolbar;

    @BindView(R.id.ll_reloading)
    LinearLayout llReloading;
    @BindView(R.id.ll_vip)
    LinearLayout llVip;
    @BindView(R.id.ll_study)
    LinearLayout llStudy;

    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.rl_follow)
    RelativeLayout rlFollow;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.view_follows_point)
    View viewFollowsPoint;
    @BindView(R.id.rl_fans)
    RelativeLayout rlFans;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.view_fans_point)
    View viewFansPoint;
    @BindView(R.id.civ_sex)
    CircleImageView civSex;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;

    // 累计学习时长
    @BindView(R.id.tv_cumulative_time)
    TextView tvCumulativeTime;

    // 累计学习天数
    @BindView(R.id.tv_cumulative_study_day)
    TextView tvCumulativeStudy;

    // 连续学习天数
    @BindView(R.id.tv_continuity_study)
    TextView tvContinuityStudy;

    @BindView(R.id.rv_addrs)
    RecyclerView rvAddrs;


    /**
     * Last user passed to bindUser. It is null until then, and it is sent as the "user" extra to
     * settings, profile edit and study records.
     */
    private UserBean user;

    private AddressAdapter cityAdapter;
    /**
     * The same list instance is given to AddressAdapter, so updateCities changes it in place and
     * notifies the adapter instead of replacing it.
     */
    private List<CityHistoryBean> cityList = new ArrayList<>();

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_user;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        setTitle("");
        //设置状态栏
        StatusBarUtils.setTranslucentForImageView(this, 0, null);

        // Must be paired with the unregister in onDestroy; the @Subscriber methods below receive
        // events only while registered.
        EventBus.getDefault().register(this);

        if (toolbar != null) {
            toolbar.setRightImage1OnClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(UserActivity.this, SettingActivity.class);
                    intent.putExtra("user",user);
                    startActivity(intent);
                }
            });
        }

        cityAdapter = new AddressAdapter(this, cityList);
        // Three cities per grid row.
        rvAddrs.setLayoutManager(new GridLayoutManager(this, 3));
        rvAddrs.setAdapter(cityAdapter);

        rlFollow.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                viewFansPoint.setVisibility(View.GONE);
                startActivity(new Intent(UserActivity.this, FollowActivity.class));
            }
        });
        rlFans.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                viewFansPoint.setVisibility(View.GONE);
                startActivity(new Intent(UserActivity.this, FansActivity.class));
            }
        });

        // 编辑
        ivEdit.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intent intent = new Intent(UserActivity.this, PersonalInfoActivity.class);
                intent.putExtra("user", user);
                startActivity(intent);
            }
        });

        mPresenter.loadCityHistory();

        //数据项点击事件
        cityAdapter.setAddressClickListener(new AddressAdapter.AddressClickListener() {
            @Override
            public void onAddressClick(CityHistoryBean item) {
                Intent intent = new Intent(UserActivity.this, StudyRecordActivity.class);
                intent.putExtra("item",item);
                intent.putExtra("user",user);

                // The cast selects the Serializable overload of putExtra; it holds at runtime
                // because cityList is an ArrayList.
                intent.putExtra("list", (Serializable) cityList);
                startActivity(intent);
            }
        });

        // Requests the user here with true and again from onResume with false; a user cached in
        // AppDataStore is bound right away when present.
        mPresenter.loadUser(true);
        try{
            if(AppDataStore.getInstance().getUser()!=null){
                bindUser(AppDataStore.getInstance().getUser());
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        civHead.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {

                Intent intent = new Intent(UserActivity.this, PersonalHomeActivity.class);
                try{
                    // If no user is bound yet, getId throws, the catch swallows it, and the screen
                    // opens without a "userId" extra.
                    intent.putExtra("userId",user.getId());
                }catch (Exception e){
                    e.printStackTrace();
                }

                startActivity(intent);
            }
        });

        // 充值中心
        llReloading.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
              startActivity(new Intent(UserActivity.this, ReloadingActivity.class));
            }
        });

        // 开通vip
        llVip.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                VipActivity.start2(UserActivity.this,1);
            }
        });

        // 学习统计
        llStudy.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                startActivity(new Intent(UserActivity.this, RecordStatisticalActivity.class));
            }
        });


        // setFlags replaces all paint flags with the underline flag, which is why anti-aliasing is
        // switched back on after each call.
        tvCumulativeTime.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvCumulativeTime.getPaint().setAntiAlias(true);//抗锯齿;


        tvCumulativeStudy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvCumulativeStudy.getPaint().setAntiAlias(true);//抗锯齿;

        tvContinuityStudy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvContinuityStudy.getPaint().setAntiAlias(true);//抗锯齿;
    }

    @Override
    public void updateCities(List<CityHistoryBean> cityHistoryBeans) {

        cityList.clear();
        cityList.addAll(cityHistoryBeans);
        if(cityHistoryBeans==null ||cityHistoryBeans.size()==0){
            rvAddrs.setVisibility(View.GONE);
        }else{
            rvAddrs.setVisibility(View.VISIBLE);
            cityAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void showToast(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void onBackPressed() {
        // The default onBackPressed already finishes the activity; close() then calls finish as
        // well.
        super.onBackPressed();
        close();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.loadUser(false);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initData, so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        UserComponent.builder()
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
    public void startIntent(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    /**
     * 绑定用户
     */
    @Override
    public void bindUser(UserBean userBean) {
        if (userBean != null) {
            user = userBean;
            tvName.setText(userBean.getNickname());
            tvNum.setText(userBean.getPassport_id());
            if(userBean.getValid_vip()==1){
                ivVip.setVisibility(View.VISIBLE);
            }else{
                ivVip.setVisibility(View.GONE);
            }
            tvFollow.setText(userBean.getAttention_num()+"");
            tvFans.setText(userBean.getFans_num()+"");

            tvContinuityStudy.setText(userBean.getContinuous_days()+"天");
            tvCumulativeStudy.setText(userBean.getStudy_days()+"天");

            // Minutes are split into hours and remainder: 135 gives "2h15min", 45 gives "45min"
            // because a zero hour part is skipped, and 120 gives "2h0min" because a zero remainder
            // still passes min>=0.
            int totalMin = userBean.getStudy_minuts();
            int hour = (int) totalMin/60;
            int min = totalMin%60;



            String time = "";
            if(hour>0){
               time += hour+"h";
            }
            if(min>=0){
                time += min+"min";
            }

            tvCumulativeTime.setText(time);

            com.bumptech.glide.Glide.with(this).load(userBean.getAvatar()).placeholder(R.drawable.ic_head_woman).into(civHead);
            if (userBean.getSex() == 1) {
                civSex.setImageResource(R.drawable.ic_man);
            } else {
                civSex.setImageResource(R.drawable.ic_woman);
            }
            if(userBean.getFans_new_num()>0){
                viewFansPoint.setVisibility(View.VISIBLE);
            }else{
                viewFansPoint.setVisibility(View.GONE);
            }
        }
    }


    /**
     * An event tagged "refreshUserinfo" triggers a fresh user request; the String payload is not
     * read.
     */
    @Subscriber(tag = "refreshUserinfo")
    public void refreshBindState(String tag) {
        mPresenter.loadUser(false);
    }

    /**
     * An event tagged "Refresh_user" carries the user itself, which is bound directly without a
     * request.
     */
    @Subscriber(tag = "Refresh_user")
    public void refreshUser(UserBean userBean) {
        bindUser(userBean);
    }



}
