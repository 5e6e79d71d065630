/*
 * Builds the popup from three constructor values, which onCreate writes into the inflated
 * popup_input layout; the OK and cancel buttons are wired there, so the listener is only reached
 * once the popup has been shown.
 */
package com.dortanor.study.mvp.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.dortanor.study.R;

/**
 * Asks for one line of text under a title. OK hands non-empty text to the listener and leaves
 * closing to the caller; cancel closes the popup.
 */
public class InputPopup extends CenterPopupView {

    private InputListener listener;
    private String title;
    private String hint;

    public InputPopup(@NonNull Context context, InputListener listener, String title, String hint) {
        super(context);
        this.listener = listener;
        this.title = title;
        this.hint = hint;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_input;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        EditText inputView = findViewById(R.id.et_input);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        // The hint shows only while the field is empty.
        inputView.setHint(hint);
        findViewById(R.id.tv_ok).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes text of only spaces count as empty, so it neither reaches the
                // listener nor closes the popup; "  ab " arrives as "ab".
                String content = inputView.getText().toString().trim();
                if (content.length() > 0) {
                    listener.update(content);
                }
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes without calling the listener.
                dismiss();
            }
        });
    }

    public interface InputListener {
        void update(String content);
    }
}
