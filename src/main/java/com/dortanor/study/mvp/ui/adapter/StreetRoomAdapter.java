/*
 * Wraps StreetRoomAdapter2 with a one-method listener for room taps.
 */
package com.dortanor.study.mvp.ui.adapter;

import android.content.Context;

import com.dortanor.study.mvp.model.entity.StreetRoomBean;

/**
 * Search results: StreetRoomAdapter2's cafe rows in the first city style, reporting only room taps.
 */
public class StreetRoomAdapter extends StreetRoomAdapter2 {

    public StreetRoomAdapter(Context context) {
        // Every instance passes style 1 to the base class.
        super(context, 1);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        // Street and add taps are dropped and the room position is discarded, so the caller gets
        // only the bean.
        setStreetRoomListener(new StreetRoomListener() {
            @Override
            public void onStreetClick(int streetStyle) {
            }

            @Override
            public void onAddClick(StreetRoomBean bean) {
            }

            @Override
            public void onRoomClick(int position, StreetRoomBean bean) {
                listener.onItemClick(bean);
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(StreetRoomBean bean);
    }
}
