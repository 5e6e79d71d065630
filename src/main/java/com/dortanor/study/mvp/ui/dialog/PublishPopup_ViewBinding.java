/*
 * Wires PublishPopup's fields to views found in the source view. It hangs a listener that forwards
 * to PublishPopup.onClick on five of them: iv_colse, rl_publish_issue, rl_publish_dynamic,
 * rl_content and rl_popup. The two images iv_issue and iv_dynamic are only looked up and get no
 * listener here. Each clickable view is also kept in a private field, so unbind() can detach its
 * listener and then clear it.
 */
package com.dortanor.study.mvp.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortanor.study.R;

public class PublishPopup_ViewBinding implements Unbinder {
    private PublishPopup target;

    /**
     * These five fields mirror the views that get listeners, and each is null again after
     * unbind().
     */
    private View ivColseView;

    private View rlPublishIssueView;

    private View rlPublishDynamicView;

    private View rlContentView;

    private View rlPopupView;

    @UiThread
    public PublishPopup_ViewBinding(PublishPopup target) {
        // With a single argument, the popup is both the target and the view tree that is searched.
        this(target, target);
    }

    @UiThread
    public PublishPopup_ViewBinding(final PublishPopup target, View source) {
        this.target = target;

        View view;
        // The message text names the field and method, and it appears in the exception thrown when
        // the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.iv_colse, "field 'ivColse' and method 'onClick'");
        // castView checks the found view against ImageView and fails with a similar message on a
        // mismatch.
        target.ivColse = Utils.castView(view, R.id.iv_colse, "field 'ivColse'", ImageView.class);
        ivColseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // iv_issue gets no listener, so unbind() only has to null its field.
        target.ivIssue = Utils.findRequiredViewAsType(source, R.id.iv_issue, "field 'ivIssue'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_publish_issue, "field 'rlPublishIssue' and method 'onClick'");
        target.rlPublishIssue = Utils.castView(view, R.id.rl_publish_issue, "field 'rlPublishIssue'", RelativeLayout.class);
        rlPublishIssueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivDynamic = Utils.findRequiredViewAsType(source, R.id.iv_dynamic, "field 'ivDynamic'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_publish_dynamic, "field 'rlPublishDynamic' and method 'onClick'");
        target.rlPublishDynamic = Utils.castView(view, R.id.rl_publish_dynamic, "field 'rlPublishDynamic'", RelativeLayout.class);
        rlPublishDynamicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_content, "field 'rlContent' and method 'onClick'");
        target.rlContent = Utils.castView(view, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
        rlContentView = view;
        // Needed even though onClick ignores this id; the rl_content case in PublishPopup depends
        // on it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_popup, "field 'rlPopup' and method 'onClick'");
        target.rlPopup = Utils.castView(view, R.id.rl_popup, "field 'rlPopup'", RelativeLayout.class);
        rlPopupView = view;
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
        PublishPopup target = this.target;
        // A second call finds target already null and throws instead of nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are cleared first. Then each stored view loses its listener, which drops the
        // last reference from those views to the popup.
        target.ivColse = null;
        target.ivIssue = null;
        target.rlPublishIssue = null;
        target.ivDynamic = null;
        target.rlPublishDynamic = null;
        target.rlContent = null;
        target.rlPopup = null;

        ivColseView.setOnClickListener(null);
        ivColseView = null;
        rlPublishIssueView.setOnClickListener(null);
        rlPublishIssueView = null;
        rlPublishDynamicView.setOnClickListener(null);
        rlPublishDynamicView = null;
        rlContentView.setOnClickListener(null);
        rlContentView = null;
        rlPopupView.setOnClickListener(null);
        rlPopupView = null;
        }
        }
