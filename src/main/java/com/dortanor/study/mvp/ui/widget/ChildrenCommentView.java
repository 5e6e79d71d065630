/*
 * Shows the replies under one comment together with a label that asks for more. A RecyclerView
 * backed by a ChildrenCommentAdapter lists the replies. Item clicks, long clicks and label clicks
 * are passed to the CCommentViewCallBack, but only when one is set. setData loads the first batch
 * from a Childbean and addData appends later ones. Both recompute the label from the total minus
 * the items shown and hide it once every reply is shown.
 */
package com.dortanor.study.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.study.R;
import com.dortanor.study.mvp.model.entity.CommentItemBean2;
import com.dortanor.study.mvp.model.entity.CommentItemBean3;
import com.dortanor.study.mvp.ui.adapter.ChildrenCommentAdapter;
import com.dortanor.study.mvp.ui.utils.OnMultiClickListener;

import java.util.List;

public class ChildrenCommentView extends LinearLayout {

    RecyclerView rvComment;
    TextView tvAddMore;
    LinearLayout llChildComment;
     ChildrenCommentAdapter ccAdapter;
    private CCommentViewCallBack callBack;
    private int pId;

    public interface CCommentViewCallBack {
        void onItemOnClick(int position);

        void onItemOnLongClick(int position);

        void addMoreOnClick();
    }

    public void setCallBack(CCommentViewCallBack callBack) {
        this.callBack = callBack;
    }

    public ChildrenCommentView(Context context) {
        this(context, null);
    }

    public ChildrenCommentView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChildrenCommentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        // Inflated without a parent and added at the end of initView with full width and wrapped
        // height (-1, -2).
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_comment_list, null, false);
        rvComment = view.findViewById(R.id.rv_comment);
        tvAddMore = view.findViewById(R.id.tv_add_more);
        llChildComment = view.findViewById(R.id.ll_child_comment);
        tvAddMore.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (callBack != null) {
                    callBack.addMoreOnClick();
                }
            }
        });


        ccAdapter = new ChildrenCommentAdapter();
        ccAdapter.setItemClickListener(new ChildrenCommentAdapter.ItemClickListener() {
            @Override
            public void onClick(int position) {
                if(callBack!=null){
                    callBack.onItemOnClick(position);
                }
            }

            @Override
            public void onLongClick(int position) {

                if(callBack!=null){
                    callBack.onItemOnLongClick(position);
                }
            }
        });

        rvComment.setAdapter(ccAdapter);
        rvComment.setLayoutManager(new LinearLayoutManager(getContext()));

        addView(view, new ViewGroup.LayoutParams(-1, -2));
    }


    public void setData(int position, CommentItemBean2.Childbean childbean) {
        // The adapter gets the position along with the child list from the Childbean.
        ccAdapter.setPosition(position);
        ccAdapter.setData(childbean.getList());


        // Example: total 25 with 3 shown gives 22, capped in the label at 10. Total 7 with 3 shown
        // gives 4. A count of zero or less still sets text, but the check below hides the label.
        int num = childbean.getTotal() - ccAdapter.getItemCount();

        if (num > 10) {
            tvAddMore.setText("展开10条回复");
        } else {
            tvAddMore.setText("展开" + num + "条回复");
        }

        tvAddMore.setVisibility(ccAdapter.getItemCount() < childbean.getTotal() ? VISIBLE : GONE);
    }

    /**
     * The total comes from the caller here, since no Childbean is passed. The label is recomputed
     * the same way as in setData.
     */
    public void addData(int total, List<CommentItemBean3> data) {

        ccAdapter.addData(data);

        int num = total - ccAdapter.getItemCount();

        if (num > 10) {
            tvAddMore.setText("展开10条回复");
        } else {
            tvAddMore.setText("展开" + num + "条回复");
        }

        tvAddMore.setVisibility(ccAdapter.getItemCount() < total ? VISIBLE : GONE);
    }

    /**
     * Only asks the adapter to rebind that row. The reply count and label are not recomputed.
     */
    public void deleteSuccess(int position) {
        ccAdapter.notifyItemChanged(position);
    }
}
