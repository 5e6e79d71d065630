package com.dortanor.study.mvp.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.dortanor.study.R;

/**
 * A bottom menu for one item (id): the action button calls onConfirm(id). With a second text, a
 * second button calls onCancel(id) and the cancel button only closes the menu; without one, the
 * cancel button calls onCancel(id) and closes it. The listener closes the menu after an action.
 */
public class MenuPopup extends BottomPopupView {

    private String actionText;
    private String secondText;
    private int id;
    private MenuActionListener listener;

    public MenuPopup(@NonNull Context context, String actionText, int id, MenuActionListener listener) {
        this(context, actionText, null, id, listener);
    }

    public MenuPopup(@NonNull Context context, String actionText, String secondText, int id, MenuActionListener listener) {
        super(context);
        this.actionText = actionText;
        this.secondText = secondText;
        this.id = id;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_menu;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView actionView = findViewById(R.id.tv_action);
        TextView secondView = findViewById(R.id.tv_second);
        actionView.setText(actionText);
        actionView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does not close the menu; the listener dismisses it after acting.
                listener.onConfirm(id);
            }
        });
        // Without a second text the second button is hidden and gets no click listener, so
        // onCancel can only come from the cancel button.
        if (secondText == null) {
            secondView.setVisibility(View.GONE);
        } else {
            secondView.setText(secondText);
            secondView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCancel(id);
                }
            });
        }
        findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a second text, the second button already reports onCancel, so here cancel
                // only closes; without one, cancel reports onCancel before closing.
                if (secondText == null) {
                    listener.onCancel(id);
                }
                dismiss();
            }
        });
    }

    public interface MenuActionListener {
        void onConfirm(int id);

        void onCancel(int id);
    }
}
