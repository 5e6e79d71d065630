/*
 * Binds and releases the seven figure ImageViews of SharePopup. The constructor looks each view up
 * by id in the source view and assigns it to the popup's field, and unbind later clears them. Both
 * constructors are marked to run on the UI thread.
 */
package com.dortanor.study.mvp.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortanor.study.R;

public class SharePopup_ViewBinding implements Unbinder {
  private SharePopup target;

  @UiThread
  public SharePopup_ViewBinding(SharePopup target) {
    // The popup is itself a View, so it serves as its own source.
    this(target, target);
  }

  @UiThread
  public SharePopup_ViewBinding(SharePopup target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not an ImageView, and the
    // quoted text names the field in that error.
    target.ivHeadwearBehind = Utils.findRequiredViewAsType(source, R.id.iv_reloading_headwear_behind, "field 'ivHeadwearBehind'", ImageView.class);
    target.ivHairBehind = Utils.findRequiredViewAsType(source, R.id.iv_reloading_hair_behind, "field 'ivHairBehind'", ImageView.class);
    target.ivFigure = Utils.findRequiredViewAsType(source, R.id.iv_reloading_figure, "field 'ivFigure'", ImageView.class);
    target.ivFace = Utils.findRequiredViewAsType(source, R.id.iv_reloading_face, "field 'ivFace'", ImageView.class);
    target.ivHair = Utils.findRequiredViewAsType(source, R.id.iv_reloading_hair, "field 'ivHair'", ImageView.class);
    target.ivEarring = Utils.findRequiredViewAsType(source, R.id.iv_reloading_earring, "field 'ivEarring'", ImageView.class);
    target.ivHeadwear = Utils.findRequiredViewAsType(source, R.id.iv_reloading_headwear, "field 'ivHeadwear'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SharePopup target = this.target;
    // A second unbind call throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadwearBehind = null;
    target.ivHairBehind = null;
    target.ivFigure = null;
    target.ivFace = null;
    target.ivHair = null;
    target.ivEarring = null;
    target.ivHeadwear = null;
  }
}
