package com.dortanor.study.mvp.ui.listener;

import com.dortanor.study.mvp.model.entity.ReloadingGoodsBean;
import com.dortanor.study.mvp.model.entity.ReloadingTypeBean;

/**
 * Told by a dress-up fragment which goods of which type was tapped.
 */
public interface IOnFragmentItemClickListener {
    /**
     * typeBean is the type the tapped goodsBean belongs to.
     */
    void onFragmentClick(ReloadingTypeBean typeBean, ReloadingGoodsBean goodsBean);
}
