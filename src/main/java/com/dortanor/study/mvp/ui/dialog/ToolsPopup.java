/*
 * Attached popup that lists tools in a vertical RecyclerView and hands the chosen one to a
 * callback. The list comes from the two-argument constructor and otherwise stays empty; the
 * adapter is built from it in onCreate. A tool whose count is zero is refused with a toast and the
 * popup stays open. Any other pick reaches the callback, if one is set, and then closes the popup.
 */
package com.dortanor.study.mvp.ui.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.AttachPopupView;
import com.dortanor.study.R;
import com.dortanor.study.mvp.model.entity.ToolBean;
import com.dortanor.study.mvp.ui.adapter.ToolAdapter;
import com.dortanor.study.mvp.ui.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 道具使用选择弹窗
 */
public class ToolsPopup extends AttachPopupView {
    private List<ToolBean> tools = new ArrayList<>();
    OnToolSelectListener callBack;
    private ToolAdapter toolAdapter;
    private Context context;

    public interface OnToolSelectListener {
        void onToolSelected(ToolBean tool);
    }

    public ToolsPopup(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public ToolsPopup(@NonNull Context context, List<ToolBean> tools) {
        this(context);
        this.tools = tools;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_tools_layout;
    }

    public void setCallBack(OnToolSelectListener callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        RecyclerView rvList = (RecyclerView) findViewById(R.id.rv_tools);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(linearLayoutManager);
        // Turns off the dimmed backdrop behind this popup.
        popupInfo.hasShadowBg = Boolean.FALSE;

        toolAdapter = new ToolAdapter(tools, context);
        toolAdapter.setListener(new ToolAdapter.ToolClickListener() {
            @Override
            public void onToolClick(ToolBean tool) {
                // Only a count of exactly zero is refused here; the popup is left open so another
                // tool can be picked.
                if (tool.getNumber() == 0) {
                    ToastUtils.showShort("道具数量不足");
                    return;
                }

                if (callBack != null) {
                    callBack.onToolSelected(tool);
                }
                // Closes whether or not a callback was set.
                dismiss();
            }
        });
        rvList.setAdapter(toolAdapter);
    }
}
