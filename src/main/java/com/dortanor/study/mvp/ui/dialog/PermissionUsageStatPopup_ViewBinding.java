/*
 * Connects a PermissionUsageStatPopup to the views in its layout. The constructor looks up banner,
 * ci, btnAgree and rlLayout inside the source view. It gives btnAgree and rlLayout click listeners
 * that forward to the popup's onClick. unbind() reverses all of this, and it can run only once.
 * The binding has to be constructed before the popup reads any of those fields.
 */
package com.dortanor.study.mvp.ui.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.dortanor.study.R;

public class PermissionUsageStatPopup_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(), which is how a second unbind() call is detected.
     */
    private PermissionUsageStatPopup target;

    /**
     * Kept only so unbind() can remove the click listener from the same view it was set on.
     */
    private View btnAgreeView;

    private View rlLayoutView;

    @UiThread
    public PermissionUsageStatPopup_ViewBinding(PermissionUsageStatPopup target) {
        // The popup itself serves as the root under which every id is searched.
        this(target, target);
    }

    @UiThread
    public PermissionUsageStatPopup_ViewBinding(final PermissionUsageStatPopup target, View source) {
        this.target = target;

        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.ci = Utils.findRequiredViewAsType(source, R.id.ci, "field 'ci'", CircleIndicator.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_Agree, "field 'btnAgree' and method 'onClick'");
        target.btnAgree = Utils.castView(view, R.id.btn_Agree, "field 'btnAgree'", TextView.class);
        btnAgreeView = view;
        // The listener passes on the clicked view, so onClick tells btnAgree and rlLayout apart by
        // its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_layout, "field 'rlLayout' and method 'onClick'");
        target.rlLayout = Utils.castView(view, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
        rlLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
}

    @Override
    @CallSuper
    public void unbind() {
        PermissionUsageStatPopup target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;
        target.ci = null;
        target.btnAgree = null;
        target.rlLayout = null;

        // Removing the listeners releases the anonymous classes, which still capture the popup.
        btnAgreeView.setOnClickListener(null);
        btnAgreeView = null;
        rlLayoutView.setOnClickListener(null);
        rlLayoutView = null;
        }
        }
