/*
 * Binds RankingActivity's views. The back image and the two tab labels are looked up, cast and
 * given debounced click listeners that all call the activity's onClick, while the ranking list and
 * the offset view are only assigned. Each clickable view is also kept in its own field so that
 * unbind can remove its listener. unbind nulls all five activity fields and the three listeners,
 * and throws if it is called again.
 */
package com.dortanor.study.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortanor.study.R;
import com.dortanor.study.mvp.ui.widget.BaseSmartRefreshLayout;

public class RankingActivity_ViewBinding implements Unbinder {
    private RankingActivity target;

    private View titleBackImgView;
    private View rankingDayView;
    private View rankingTotalView;

    @UiThread
    public RankingActivity_ViewBinding(RankingActivity target) {
        // The single-argument form searches from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RankingActivity_ViewBinding(final RankingActivity target, View source) {
        this.target = target;

        View view;
        // Each of the three clickable views is found with findRequiredView, so a missing id fails
        // with the quoted description before any listener is set.
        view = Utils.findRequiredView(source, R.id.title_back_img, "field 'titleBackImg' and method 'onClick'");
        target.titleBackImg = Utils.castView(view, R.id.title_back_img, "field 'titleBackImg'", ImageView.class);
        titleBackImgView = view;
        // The debounced listener forwards to onClick, which tells the three views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ranking_day, "field 'rankingDay' and method 'onClick'");
        target.rankingDay = Utils.castView(view, R.id.ranking_day, "field 'rankingDay'", TextView.class);
        rankingDayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ranking_total, "field 'rankingTotal' and method 'onClick'");
        target.rankingTotal = Utils.castView(view, R.id.ranking_total, "field 'rankingTotal'", TextView.class);
        rankingTotalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The list is cast to BaseSmartRefreshLayout; it has no click binding, so no view field is
        // kept for it.
        target.rankingList = Utils.findRequiredViewAsType(source, R.id.ranking_list, "field 'rankingList'", BaseSmartRefreshLayout.class);
        // Assigned without a cast because the field is declared as a plain View.
        target.viewNeedOffsetView = Utils.findRequiredView(source, R.id.view_needOffsetView, "field 'viewNeedOffsetView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        RankingActivity target = this.target;
        // target doubles as the bound flag: a second unbind finds it null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBackImg = null;
        target.rankingDay = null;
        target.rankingTotal = null;
        target.rankingList = null;
        target.viewNeedOffsetView = null;

        // Clearing each listener drops the reference to the activity that the anonymous listeners
        // capture.
        titleBackImgView.setOnClickListener(null);
        titleBackImgView = null;
        rankingDayView.setOnClickListener(null);
        rankingDayView = null;
        rankingTotalView.setOnClickListener(null);
        rankingTotalView = null;
    }
}
