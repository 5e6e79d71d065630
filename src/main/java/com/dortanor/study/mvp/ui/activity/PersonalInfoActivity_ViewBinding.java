/*
 * Looks up the personal-info screen's views under a root view, stores them in the activity's
 * fields and routes clicks on six of them to the activity's single onClick(View) handler. The
 * constructor has to run after the activity's layout is in place, because each lookup is required
 * and throws if the id is absent or the view has another type. unbind() undoes the work: it clears
 * the eight fields and removes the six click listeners, and it can succeed only once per binding.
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
import com.dortanor.study.mvp.ui.widget.CircleImageView;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the bound views; unbind() sets this to null, which is how a second
     * unbind() call is detected.
     */
    private PersonalInfoActivity target;

    /**
     * One field is kept per view that gets a click listener, so unbind() can remove those
     * listeners later; titleTv and tvNo have no such field because nothing listens on them.
     */
    private View viewTitleBackImg;
    private View viewIvHead;
    private View viewTvName;
    private View viewTvSex;
    private View viewTvBirth;
    private View viewIvCamera;

    @UiThread
    public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
        // Searches from the window's decor view, so any id in the activity's content is found;
        // getWindow() needs the activity to be attached already.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.title_back_img, "field 'titleBackImg' and method 'onClick'");
        target.titleBackImg = Utils.castView(view, R.id.title_back_img, "field 'titleBackImg'", ImageView.class);
        viewTitleBackImg = view;
        // Clicks that follow the first one before the main loop re-enables the listener are
        // dropped, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All six clickable views share this handler, which receives the clicked view and
                // so can tell them apart by its id.
                target.onClick(v);
            }
        });
        // This view has no click binding, so the typed lookup is used directly and no view field
        // is kept for it.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onClick'");
        target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
        viewIvHead = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onClick'");
        target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
        viewTvName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onClick'");
        target.tvSex = Utils.castView(view, R.id.tv_sex, "field 'tvSex'", TextView.class);
        viewTvSex = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_birth, "field 'tvBirth' and method 'onClick'");
        target.tvBirth = Utils.castView(view, R.id.tv_birth, "field 'tvBirth'", TextView.class);
        viewTvBirth = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_camera, "field 'ivCamera' and method 'onClick'");
        target.ivCamera = Utils.castView(view, R.id.iv_camera, "field 'ivCamera'", ImageView.class);
        viewIvCamera = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        PersonalInfoActivity target = this.target;
        // this.target is cleared right after the check, so any later call throws here instead of
        // touching the activity's fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBackImg = null;
        target.titleTv = null;
        target.ivHead = null;
        target.tvName = null;
        target.tvNo = null;
        target.tvSex = null;
        target.tvBirth = null;
        target.ivCamera = null;

        // Removing the listeners drops the anonymous listeners' references to the activity, so the
        // views no longer keep it reachable.
        this.viewTitleBackImg.setOnClickListener(null);
        this.viewTitleBackImg = null;
        this.viewIvHead.setOnClickListener(null);
        this.viewIvHead = null;
        this.viewTvName.setOnClickListener(null);
        this.viewTvName = null;
        this.viewTvSex.setOnClickListener(null);
        this.viewTvSex = null;
        this.viewTvBirth.setOnClickListener(null);
        this.viewTvBirth = null;
        this.viewIvCamera.setOnClickListener(null);
        this.viewIvCamera = null;
    }
}
