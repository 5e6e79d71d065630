/*
 * Binds PlusImageActivity's pager, index label and delete icon from a root view, and sends clicks
 * on the delete icon to the activity's no-argument onClick(). unbind() clears those three fields
 * and removes the delete listener, and throws if it is called a second time.
 */
package com.dortanor.study.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortanor.study.R;

public class PlusImageActivity_ViewBinding implements Unbinder {
    private PlusImageActivity target;

    /**
     * Kept only so unbind() can remove the click listener from the delete icon.
     */
    private View viewIvDel;

    @UiThread
    public PlusImageActivity_ViewBinding(PlusImageActivity target) {
        // The decor view is the search root, so the activity's window has to exist when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PlusImageActivity_ViewBinding(final PlusImageActivity target, View source) {
        this.target = target;

        View view;
        target.vpImg = Utils.findRequiredViewAsType(source, R.id.vp_img, "field 'vpImg'", ViewPager.class);
        target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'onClick'");
        target.ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", ImageView.class);
        viewIvDel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The handler takes no view because the delete icon is the only clickable view
                // bound here.
                target.onClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        PlusImageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpImg = null;
        target.tvIndex = null;
        target.ivDel = null;

        this.viewIvDel.setOnClickListener(null);
        this.viewIvDel = null;
    }
}
