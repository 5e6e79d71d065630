/*
 * Reuses the vacation picker layout, hiding its hour wheel and filling the minute wheel with
 * twelve labels; OK turns the chosen row back into minutes for the callback and closes, while
 * cancel only closes.
 */
package com.dortanor.study.mvp.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.lxj.xpopup.core.BottomPopupView;
import com.dortanor.study.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks how long the pauser tool pauses studying: 5 to 60 minutes in steps of 5, on
 * VacationPopup's picker with its hour wheel hidden.
 */
public class PausePopup extends BottomPopupView {

    private PausePopupCallBack callBack;

    public PausePopup(@NonNull Context context, PausePopupCallBack callBack) {
        super(context);
        this.callBack = callBack;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_vacation_layout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.wv_hour).setVisibility(View.GONE);
        WheelView minuteWheel = findViewById(R.id.wv_min);
        List<String> minuteItems = new ArrayList<>();
        // Twelve rows, 5 through 60: the row at index k holds (k + 1) * 5 minutes.
        for (int i = 1; i <= 12; i++) {
            minuteItems.add(i * 5 + "分钟");
        }
        minuteWheel.setAdapter(new ArrayWheelAdapter<>(minuteItems));
        // Not cyclic, so the wheel stops at 5 and 60 rather than wrapping from 60 back to 5.
        minuteWheel.setCyclic(false);
        ((TextView) findViewById(R.id.tv_ok)).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turns the row back into minutes, mirroring the labels: row 3 is "20分钟" and gives
                // 20.
                callBack.onDurationSelected((minuteWheel.getCurrentItem() + 1) * 5);
                dismiss();
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public interface PausePopupCallBack {
        void onDurationSelected(int minutes);
    }
}
