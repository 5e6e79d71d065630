/*
 * Bottom popup with two wheels, hours and minutes, that turns the chosen pair into a total minute
 * count for a listener. onCreate fills both item lists and binds them to the wheels. The OK
 * handler then maps each wheel's index back to a value, so the item order here and that arithmetic
 * must stay in step. Cancel and a tap on the outer layout only close the popup.
 */
package com.dortanor.study.mvp.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.contrarywind.view.WheelView;
import com.lxj.xpopup.core.BottomPopupView;
import com.dortanor.study.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 请假选择弹窗
 */
public class VacationPopup extends BottomPopupView {

    private List<String> hourItems = new ArrayList<>(); // 小时范围：1-3
    private List<String> minuteItems = new ArrayList<>(); // 分钟范围：0-55

    private Context context;
    OnVacationSelectListener listener;

    public VacationPopup(@NonNull Context context, OnVacationSelectListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    public interface OnVacationSelectListener {
        void onVacationSelected(int minuteAmount);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_vacation_layout;
    }

    private TextView tvOk;
    private TextView tvCancel;
    private WheelView hourWheel;
    private WheelView minuteWheel;

    @Override
    protected void onCreate() {
        super.onCreate();

        // 初始化控件
        tvCancel = findViewById(R.id.tv_cancel);
        tvOk = findViewById(R.id.tv_ok);
        hourWheel = findViewById(R.id.wv_hour);
        minuteWheel = findViewById(R.id.wv_min);

        // 填充小时数据 (1-3)
        for (int i = 1; i <= 3; i++) {
            // Three items, so hour index 0 to 2 stands for 1 to 3 hours.
            hourItems.add(i + "小时");
        }

        // 填充分钟数据 (0-55)
        for (int i = 0; i <= 11; i++) {
            // Twelve items in steps of five, so index k stands for 5k minutes.
            minuteItems.add(i * 5 + "分钟");
        }

        // 设置滚轮数据
        setupWheel(hourWheel, hourItems);
        setupWheel(minuteWheel, minuteItems);

        // 确定按钮点击
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    int hour = hourWheel.getCurrentItem() + 1; // 索引+1转换为实际小时(1-3)
                    int minute = minuteWheel.getCurrentItem() * 5; // 索引转换为分钟(0-55)
                    // For example, hour index 1 and minute index 6 give 2*60 + 30 = 150. The total
                    // lies between 60 and 235.
                    int totalMinutes = hour * 60 + minute;
                    listener.onVacationSelected(totalMinutes);
                }
                // Closes even when no listener is set, so OK then acts like cancel.
                dismiss();
            }
        });

        // 取消按钮点击
        tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // 点击弹窗关闭
        findViewById(R.id.rl_vacation).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    // 设置滚轮样式和数据
    private void setupWheel(WheelView wheel, List<String> items) {
        wheel.setAdapter(new com.bigkoo.pickerview.adapter.ArrayWheelAdapter<>(items));
        // Non-cyclic, so the wheel stops at its first and last items rather than wrapping around.
        wheel.setCyclic(false); // 不循环滚动

        // 设置选中项样式
        wheel.setTextColorCenter(context.getResources().getColor(R.color.color_968163)); // 选中项颜色
        wheel.setTextSize(22); // 字体大小
    }
}
