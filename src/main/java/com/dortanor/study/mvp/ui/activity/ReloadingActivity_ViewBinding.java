/*
 * Connects ReloadingActivity's view fields to views in its layout by id. The constructor looks up
 * each required view, casts it to the field's type and stores it on the activity, and it routes
 * back-icon clicks to the activity's onClick. unbind nulls every field and detaches the click
 * listener; a second call throws.
 */
package com.dortanor.study.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortanor.study.R;

/**
 * Description:ReloadingActivityUI控制类
 */

public class ReloadingActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private ReloadingActivity target;
    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View ivBackView;

    @UiThread
    public ReloadingActivity_ViewBinding(ReloadingActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReloadingActivity_ViewBinding(final ReloadingActivity target, View source) {
        this.target = target;
        View view;
        // Throws if the id is missing from the layout; the description string names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener filters out rapid repeat clicks before calling the activity's
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.typeList = Utils.findRequiredViewAsType(source, R.id.typeList, "field 'typeList'", RecyclerView.class);
        target.ivReset = Utils.findRequiredViewAsType(source, R.id.iv_reset, "field 'ivReset'", ImageView.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
        target.ivHeadwearBehind = Utils.findRequiredViewAsType(source, R.id.iv_reloading_headwear_behind, "field 'ivHeadwearBehind'", ImageView.class);
        target.ivHairBehind = Utils.findRequiredViewAsType(source, R.id.iv_reloading_hair_behind, "field 'ivHairBehind'", ImageView.class);
        target.ivFigure = Utils.findRequiredViewAsType(source, R.id.iv_reloading_figure, "field 'ivFigure'", ImageView.class);
        target.ivFace = Utils.findRequiredViewAsType(source, R.id.iv_reloading_face, "field 'ivFace'", ImageView.class);
        target.ivHair = Utils.findRequiredViewAsType(source, R.id.iv_reloading_hair, "field 'ivHair'", ImageView.class);
        target.ivEarring = Utils.findRequiredViewAsType(source, R.id.iv_reloading_earring, "field 'ivEarring'", ImageView.class);
        target.ivHeadwear = Utils.findRequiredViewAsType(source, R.id.iv_reloading_headwear, "field 'ivHeadwear'", ImageView.class);
    }

    @CallSuper
    public void unbind() {
        // Takes a local copy, then nulls the field so a second call reaches the throw.
        ReloadingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.ivBack = null;
            target.viewpager = null;
            target.typeList = null;
            target.ivReset = null;
            target.tvSave = null;
            target.ivHeadwearBehind = null;
            target.ivHairBehind = null;
            target.ivFigure = null;
            target.ivFace = null;
            target.ivHair = null;
            target.ivEarring = null;
            target.ivHeadwear = null;
            // Removing the listener releases its reference to the activity.
            this.ivBackView.setOnClickListener(null);
            this.ivBackView = null;
        }
    }
}
