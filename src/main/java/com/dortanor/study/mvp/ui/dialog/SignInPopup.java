/*
 * Popup that lists sign-in rewards in a four-column grid through SignInAdapter, with the last
 * entry's reward name appended to the title. The close icon or the rl_signin_layout view closes
 * it. After the grid is set up, an ad may be loaded into exit_container. refreshList swaps in new
 * entries, hides that container and requests the ad again.
 */
package com.dortanor.study.mvp.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BasePopupView;
import com.umeng.analytics.MobclickAgent;
import com.dortanor.advertlib.player.AdPlayer;
import com.dortanor.study.R;
import com.dortanor.study.app.AppDataStore;
import com.dortanor.study.mvp.model.entity.SignInBean;
import com.dortanor.study.mvp.presenter.HomePresenter;
import com.dortanor.study.mvp.ui.adapter.SignInAdapter;
import com.dortanor.study.mvp.ui.utils.EventIDConstant;
import com.dortanor.study.mvp.ui.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *      签到
 */
public class SignInPopup extends BasePopupView {
    /**
     * After either constructor this holds the caller's list object, because the initial ArrayList
     * is replaced by the argument.
     */
    private List<SignInBean> signInList = new ArrayList<>();
    private RecyclerView recyclerView;
    private Context context;
    SignInAdapter adapter;
    private HomePresenter presenter;
    private ViewGroup exitContainer;

    /**
     * Leaves presenter null, so the adapter is built without one.
     */
    public SignInPopup(@NonNull Context context, List<SignInBean> signInList) {
        super(context);
        this.context = context;
        this.signInList = signInList;
    }

    public SignInPopup(@NonNull Context context, List<SignInBean> signInList, HomePresenter presenter) {
        super(context);
        this.context = context;
        this.signInList.clear();
        this.signInList = signInList;
        this.presenter = presenter;
    }

    private ImageView ivClose;
    private TextView tvName;

    @Override
    protected void onCreate() {
        super.onCreate();

        MobclickAgent.onEvent(context, EventIDConstant.Sign_IM);
        recyclerView = findViewById(R.id.recyclerView_signIn);
        ivClose = findViewById(R.id.iv_signin_close);
        tvName = findViewById(R.id.tv_name);

        if(signInList != null && signInList.size() > 0) {
            // Appends to the layout's title text: a layout text T and a last entry whose reward
            // name is R give TR. A null or empty list leaves the title unchanged.
            tvName.setText(tvName.getText() + signInList.get(signInList.size()-1).getReward_name());
        }

        adapter = new SignInAdapter(context, signInList, presenter);
        recyclerView.setAdapter(adapter);
        // Four columns, vertical, not reversed.
        GridLayoutManager manager = new GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.rl_signin_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        exitContainer = findViewById(R.id.exit_container);
        loadAd();
    }

    /**
     * Call only after onCreate, since adapter and exitContainer are set there. The list is updated
     * in place rather than replaced, and the adapter is then told to redraw.
     */
    public void refreshList(List<SignInBean> signInList) {
        this.signInList.clear();
        this.signInList.addAll(signInList);
        adapter.notifyDataSetChanged();
        // Hidden here; loadAd does not itself make the container visible again.
        exitContainer.setVisibility(View.GONE);

        //刷新列表重新获取广告
        loadAd();
    }

    private void loadAd() {
        // Ads load only for non-VIP users and only when the stored adStatus flag is true; the flag
        // defaults to false.
        boolean status = SPUtils.getInstance().getBoolean("adStatus", false);
        if(!AppDataStore.getInstance().isVip() && status){
            try {
                // context must be an Activity. Otherwise the cast throws, the error is printed and
                // no ad is shown.
                AdPlayer adPlayer = new AdPlayer((Activity)context);
                adPlayer.showAdInContainer(exitContainer, "YOUR_AD_SLOT_ID", 300, 150, null);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    protected int getPopupLayoutId() {
        return R.layout.popup_signin_layout;
    }
}
