/*
 * Builds a bottom-anchored dialog listing streets in a RecyclerView and reports a tapped street to
 * a listener. createDialog must run first, since it creates the dialog and the adapter that
 * setStreets, showDialog and dismissDialog use. Picking a street calls the listener, if set, and
 * then closes the dialog; the close button only closes it.
 */
package com.dortanor.study.mvp.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.study.R;
import com.dortanor.study.mvp.model.entity.StreetBean;
import com.dortanor.study.mvp.ui.adapter.StreetAdapter;
import com.dortanor.study.mvp.ui.utils.DensityUtils;

import java.util.List;

/**
 * 街道选择
 */
public class StreetDialog {
    private Dialog dialog;
    private RecyclerView rvStreets;
    private StreetAdapter adapter;

    public interface OnStreetSelectListener {
        void onStreetSelected(StreetBean street);
    }
    private OnStreetSelectListener listener;

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Needs createDialog to have run, because the adapter only exists after it.
     */
    public void setStreets(List<StreetBean> streets) {
        adapter.setStreets(streets);
    }

    public void setListener(OnStreetSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Each call builds a new dialog and adapter and replaces the stored ones, so streets set
     * earlier must be set again.
     */
    public Dialog createDialog(Activity activity) {
        dialog = new Dialog(activity, R.style.DialogTheme);
        View view = View.inflate(activity, R.layout.popup_street_layout, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.DialogViewTheme);
        // Full screen width and a fixed height of 500 dp converted to pixels.
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(500));

        rvStreets = dialog.findViewById(R.id.popup_list);
        rvStreets.setLayoutManager(new LinearLayoutManager(activity));

        adapter = new StreetAdapter(activity);
        rvStreets.setAdapter(adapter);

        adapter.setListener(new StreetAdapter.OnStreetClickListener() {
            @Override
            public void onStreetClick(StreetBean street) {
                // The listener field is read at click time, so setListener may be called before or
                // after createDialog.
                if (listener != null) {
                    listener.onStreetSelected(street);
                }

                dismissDialog();
            }
        });

        dialog.findViewById(R.id.street_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        return dialog;
    }

    public void showDialog() {
        // Does nothing before createDialog has run or while the dialog is already showing.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }
}
