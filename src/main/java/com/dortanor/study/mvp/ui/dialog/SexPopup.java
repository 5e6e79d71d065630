/*
 * Bottom popup for choosing a sex between two images. It starts from the value passed in and
 * reports the choice through OnSexSelectedListener when OK is tapped. onCreate looks up the views,
 * marks the starting image, and wires the two images so that tapping one selects it and clears the
 * other. onClick then turns the selected image into 1 or 2. Cancel and the rl_sex view close the
 * popup without calling the listener.
 */
package com.dortanor.study.mvp.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.dortanor.study.R;
import com.dortanor.study.mvp.ui.utils.OnMultiClickListener;

/**
 *      选择性别弹框
 */
public class SexPopup extends BottomPopupView implements View.OnClickListener{
    private Context context;
    /**
     * Starting selection: 1 selects the man image, and any other value, 0 and 2 included, selects
     * the woman image.
     */
    private int sex;
    private OnSexSelectedListener listener;

    public SexPopup(@NonNull Context context, OnSexSelectedListener listener, int sex) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.sex = sex;
    }

    private RelativeLayout rlSex;
    private TextView tvOk,tvCancel;
    private ImageView ivMan,ivWoman;

    @Override
    protected void onCreate() {
        super.onCreate();
        rlSex = findViewById(R.id.rl_sex);
        tvOk = findViewById(R.id.tv_ok);
        tvCancel = findViewById(R.id.tv_cancel);
        ivMan = findViewById(R.id.iv_man);
        ivWoman = findViewById(R.id.iv_woman);
        rlSex.setOnClickListener(this);
        tvOk.setOnClickListener(this);
        tvCancel.setOnClickListener(this);

        if(sex == 1){
            ivWoman.setSelected(false);
            ivMan.setSelected(true);
        } else {
            ivWoman.setSelected(true);
            ivMan.setSelected(false);
        }

        // Each image tap leaves exactly one image selected, so the OK branch normally sees one of
        // them. For example, opened with sex 2, tapping the man image clears the woman image, and
        // OK then reports 1.
        ivMan.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if(ivWoman.isSelected()) {
                    ivWoman.setSelected(false);
                }
                ivMan.setSelected(true);
            }
        });

        ivWoman.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if(ivMan.isSelected()) {
                    ivMan.setSelected(false);
                }
                ivWoman.setSelected(true);
            }
        });

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_sex_layout;
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.rl_sex){
            dismiss();
        }else if(v.getId() == R.id.tv_cancel){
            dismiss();
        }else if(v.getId() == R.id.tv_ok){

            // Stays 0 only if neither image is selected. With no listener the choice is dropped,
            // but the popup still closes.
            int selectSex = 0;
            try {
                if(ivMan.isSelected()) {
                    selectSex = 1;
                } else if(ivWoman.isSelected()) {
                    selectSex = 2;
                }
                if(listener != null){
                    listener.update(selectSex);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            dismiss();

        }
    }

    public interface OnSexSelectedListener{
        void update(int sex);
    }
}
