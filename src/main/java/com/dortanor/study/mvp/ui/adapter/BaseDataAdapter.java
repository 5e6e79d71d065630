package com.dortanor.study.mvp.ui.adapter;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.study.R;
import com.dortanor.study.mvp.model.entity.DynamicItemBean;

import java.util.List;

/**
 * Base of the moment feeds. hasAd stays false unless a subclass sets it, so no advert row is
 * added; isEmpty follows the last setData.
 */
public abstract class BaseDataAdapter extends BaseListAdapter<RecyclerView.ViewHolder, DynamicItemBean> {

    protected Context context;
    protected boolean isEmpty = true;
    protected boolean hasAd;
    protected Animation likeAnimation;

    public BaseDataAdapter(Context context) {
        this.context = context;
        likeAnimation = AnimationUtils.loadAnimation(context, R.anim.like);
    }

    @Override
    public void setData(List<DynamicItemBean> data) {
        // Read before the copy is made; a null list throws here.
        isEmpty = data.isEmpty();
        super.setData(data);
    }

    /**
     * The moment's id, so ids stay stable when rows move.
     */
    @Override
    public long getItemId(int position) {
        // The moment's id, widened to long; RecyclerView uses it only when stable ids are on.
        return getData().get(position).getId();
    }

    public void release() {
        // Stops the shared like animation on any view still running it.
        likeAnimation.cancel();
    }
}
