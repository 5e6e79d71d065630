/*
 * Bottom sheet offering two publish choices, each of which opens PublishDynamicActivity with a
 * "type" extra and then closes the sheet. A close icon and the backdrop also dismiss it.
 * ButterKnife.bind in onCreate fills the @BindView fields and routes the listed ids to onClick,
 * which dispatches on the clicked view's id.
 */
package com.dortanor.study.mvp.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.BottomPopupView;
import com.dortanor.study.R;
import com.dortanor.study.mvp.ui.activity.PublishDynamicActivity;

public class PublishPopup extends BottomPopupView {

    @BindView(R.id.iv_colse)
    ImageView ivColse;
    @BindView(R.id.iv_issue)
    ImageView ivIssue;
    @BindView(R.id.rl_publish_issue)
    RelativeLayout rlPublishIssue;
    @BindView(R.id.iv_dynamic)
    ImageView ivDynamic;
    @BindView(R.id.rl_publish_dynamic)
    RelativeLayout rlPublishDynamic;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.rl_popup)
    RelativeLayout rlPopup;
    /**
     * Held to build the Intent and start the activity in openPublish.
     */
    private Context context;

    public PublishPopup(@NonNull Context context) {
        super(context);
        this.context = context;

    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Until this runs, every @BindView field is null and no click reaches onClick.
        ButterKnife.bind(this);

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_publish_layout;
    }

    @OnClick({R.id.iv_colse, R.id.rl_publish_issue, R.id.rl_publish_dynamic, R.id.rl_content, R.id.rl_popup

})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_colse:
                dismiss();
                break;
            case R.id.rl_publish_issue:
                // Example: tapping rl_publish_issue sends type 2, and tapping rl_publish_dynamic
                // sends type 1.
                openPublish(2);
                break;
            case R.id.rl_publish_dynamic:
                openPublish(1);
                break;
            // Giving rl_content a listener makes it consume taps, so they do not fall through to
            // rl_popup, whose click calls dismiss().
            case R.id.rl_content:
                break;
            case R.id.rl_popup:
                dismiss();
                break;
        }
    }

    /**
     * Starts the activity first and dismisses afterwards, so the sheet closes once the new screen
     * has been requested.
     */
    public void openPublish(int type) {
        Intent intent = new Intent(context, PublishDynamicActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
        dismiss();
    }
}
