/*
 * Connects PersonalStampFragment.rvAddrs to the rv_addrs RecyclerView when constructed, and clears
 * it in unbind. Because target is set to null, unbind works once and a second call throws
 * IllegalStateException.
 */
package com.dortanor.study.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortanor.study.R;

public class PersonalStampFragment_ViewBinding implements Unbinder {
  private PersonalStampFragment target;

  @UiThread
  public PersonalStampFragment_ViewBinding(PersonalStampFragment target, View source) {
    this.target = target;

    // Fails if rv_addrs is missing or is not a RecyclerView; the string names the field in the
    // error.
    target.rvAddrs = Utils.findRequiredViewAsType(source, R.id.rv_addrs, "field 'rvAddrs'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalStampFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, the binding cannot run again on the same fragment.
    this.target = null;

    target.rvAddrs = null;
  }
}
