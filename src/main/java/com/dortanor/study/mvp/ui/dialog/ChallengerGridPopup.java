/*
 * Shows challenge participants in a five-column grid inside a bottom sheet, with pull-to-refresh
 * and load-more. onCreate builds the list and asks the presenter for the first page. Pulling down
 * asks for the first page again, and reaching the end asks for the next one. The pages come back
 * through setChallengers, which replaces the data or appends to it.
 */
package com.dortanor.study.mvp.ui.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lxj.xpopup.core.BottomPopupView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.dortanor.study.R;
import com.dortanor.study.mvp.model.entity.ChallengePeopleBean;
import com.dortanor.study.mvp.presenter.ChallengePresenter;
import com.dortanor.study.mvp.ui.adapter.ChallengeAdapter;
import com.dortanor.study.mvp.ui.widget.BaseSmartRefreshLayout;

import java.util.List;

/**
 * Everyone who joined the challenge, five to a row, a page at a time. The presenter loads the
 * pages; the screen hands each one to setChallengers.
 */
public class ChallengerGridPopup extends BottomPopupView {

    private ChallengePresenter presenter;
    /**
     * Null until onCreate has run; setChallengers checks it, so a page delivered before the views
     * exist is dropped.
     */
    private BaseSmartRefreshLayout challengerList;

    public ChallengerGridPopup(@NonNull Context context, ChallengePresenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_challenger_grid;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        challengerList = findViewById(R.id.bsrl_challenger);
        challengerList.setAdapter(new ChallengeAdapter(getContext()));
        challengerList.setLayoutManager(new GridLayoutManager(getContext(), 5));
        challengerList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.loadChallengePeople(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.loadChallengePeople(false);
            }
        });
        // The first load starts as soon as the views exist, with refresh true, so its result
        // replaces the empty grid rather than adding to it.
        presenter.loadChallengePeople(true);
    }

    /**
     * refresh true replaces the shown people with the first page, false adds the next page.
     */
    public void setChallengers(boolean refresh, List<ChallengePeopleBean> people) {
        if (challengerList == null) {
            return;
        }
        // Example: a refresh with 20 people shows those 20; a later page of 20 with refresh false
        // shows 40.
        if (refresh) {
            challengerList.setData(people);
        } else {
            challengerList.addData(people);
        }
    }
}
