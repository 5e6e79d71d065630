/*
 * Bottom input popup for writing a comment with up to three attached images. onCreate looks up the
 * views, applies any hint stored earlier and wires the send icon, the keyboard send action and the
 * picture icon. Both send paths end in submitComment, which passes the trimmed text and the
 * adapter's image list to CommentCallback. Images arrive through setImage and leave through
 * removeImage or the adapter's delete button, and onDismiss empties the list. Methods that touch
 * imageAdapter or imageRecycle need onCreate to have run first, since both are null before.
 */
package com.dortanor.study.mvp.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.dortanor.study.R;
import com.dortanor.study.mvp.ui.activity.PlusImageActivity;
import com.dortanor.study.mvp.ui.adapter.ImageCommentAdapter;
import com.dortanor.study.mvp.ui.utils.OnMultiClickListener;
import com.dortanor.study.mvp.ui.utils.PictureSelectorConfig;
import com.dortanor.study.mvp.ui.utils.StringUtils;
import com.dortanor.study.mvp.ui.utils.ToastUtils;

import java.util.List;

public class SendCommentPopup extends BottomPopupView {
    /**
     * Cast to Activity for the picture picker and the preview screen, so it must be an Activity.
     */
    private Context context;

    ImageView sendIcon;
    ImageView picIcon;
    EditText inputEdit;
    private RecyclerView imageRecycle;
    RelativeLayout inputBody;

    private ImageCommentAdapter imageAdapter;
    private CommentCallback callBack;
    private String hintText;

    public interface CommentCallback {
        void onSubmit(String text, List<String> images);
        void onTextChanged(String text);
        void onImageRemoved(int position);
    }

    public SendCommentPopup(@NonNull Context context) {
        super(context);
        this.context = context;

    }

    @Override
    protected void onCreate() {
        super.onCreate();
        sendIcon = findViewById(R.id.iv_send);
        inputEdit = findViewById(R.id.et_input);
        inputBody = findViewById(R.id.ll_input_body);
        picIcon = findViewById(R.id.iv_pic);
        imageRecycle = findViewById(R.id.imgRecycle);
        sendIcon.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                submitComment();
            }
        });
        if (hintText != null) {
            inputEdit.setHint(hintText);
        }
        picIcon.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The limit is three images; with one attached, the picker is asked for at most 2
                // more.
                if (imageAdapter.getData().size() >= 3) {
                    ToastUtils.showToast("最多可选择3张图片");
                    return;
                }
                PictureSelectorConfig.initMultiConfig((Activity) context, 3 - imageAdapter.getData().size());
            }
        });

        setupEditorAction();
        setupImageAdapter();
    }

    /** 设置编辑器按钮事件 */
    private void setupEditorAction() {
        inputEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    // 键盘发送按钮事件处理
                    submitComment();
                }
                // Returning false leaves the action unconsumed, so the default editor handling
                // still runs after submitting.
                return false;
            }
        });
    }

    /** 初始化图片适配器 */
    private void setupImageAdapter() {
        imageAdapter = new ImageCommentAdapter(context);
        imageRecycle.setAdapter(imageAdapter);
        imageRecycle.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        imageAdapter.setOnItemClickListener(new ImageCommentAdapter.ImageItemListener() {
            @Override
            public void onDeleteClick(int position) {
                removeImage(position);
            }

            @Override
            public void onItemClick(View imageView, int position) {
                // Opens the preview on the tapped image with deletion enabled, passing the current
                // image list.
                PlusImageActivity.startPreviewWithDelete((Activity) context, imageView, position, imageAdapter.getData(), true);
            }
        });
    }

    /** 提交评论 */
    private void submitComment() {
        String comment = inputEdit.getText().toString().trim();
        // Whitespace-only text trims to empty and is rejected with a toast.
        if (StringUtils.isEmpty(comment)) {
            ToastUtils.showShort("请输入评论内容");
            return;
        }

        // Submitting neither clears the input nor dismisses; clearAndDismiss and clearInput are
        // there for the caller.
        if (callBack != null) {
            callBack.onSubmit(comment, imageAdapter.getData());
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        try {

            // Attached images are discarded whenever the popup closes, so a reopened popup starts
            // with none.
            imageAdapter.getData().clear();
            imageAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clearAndDismiss() {
        // Only the text is cleared here; the images are emptied by onDismiss once the popup has
        // closed.
        inputEdit.setText("");
        dismiss();
    }

    public void clearInput() {
        // inputEdit is null until onCreate() runs, and then this call does nothing.
        if (inputEdit != null) {
            inputEdit.setText("");
        }
    }

    public void removeImage(int position) {
        try {
            // An index at or past the end is ignored, and a negative one throws inside the try and
            // is only logged.
            if (imageAdapter.getData().size() > position) {
                imageAdapter.getData().remove(position);
                imageAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The image strip is hidden once no image remains.
        if (imageAdapter.getData().size() < 1) {
            imageRecycle.setVisibility(View.GONE);
        }
    }

    public void setImage(List<String> images) {
        imageRecycle.setVisibility(View.VISIBLE);
        try {
            // Takes at most 4 minus the current count of the given images. Example: with two
            // attached and one passed, end is 2 and endPos is 1.
            int end = 3 - imageAdapter.getData().size() + 1;
            int endPos = end > images.size() ? images.size() : end;
            
            // New images go to the front, and only that inserted range is announced to the
            // adapter.
            imageAdapter.getData().addAll(0, images.subList(0, endPos));
            imageAdapter.notifyItemRangeInserted(0, endPos);

        } catch (Exception e) {
            // A null list, or any other failure while inserting, is logged and leaves the strip
            // visible.
            e.printStackTrace();
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_dynamic_input;
    }

    public void setCallBack(CommentCallback callBack) {
        // With no callback, a valid submission does nothing.
        this.callBack = callBack;
    }

    public void setHintText(String hint) {
        this.hintText = hint;
        // Before onCreate() runs, the hint is only stored, and onCreate() applies it later.
        if (inputEdit != null) {
            inputEdit.setHint(hint);
        }
    }
}
