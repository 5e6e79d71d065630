/*
 * Reads every shown value from the room given to the constructor when onCreate inflates
 * popup_notice, so the room must be non-null by then; the values are read once and are not
 * refreshed, so a later change to the room does not show.
 */
package com.dortanor.study.mvp.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.dortanor.study.R;
import com.dortanor.study.mvp.model.entity.StreetRoomBean;

/**
 * A room's notice board: its name, goal, announcement and how many are in it, with a button that
 * reports the announcement.
 */
public class NoticePopup extends CenterPopupView {

    private NoticeListener listener;
    private StreetRoomBean room;

    public NoticePopup(@NonNull Context context, NoticeListener listener, StreetRoomBean room) {
        super(context);
        this.listener = listener;
        this.room = room;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_notice;
    }

    @Override
    protected void onCreate() {
        // The people count reads as now over max, so 3 people in a room of 10 shows "3/10".
        super.onCreate();
        ((TextView) findViewById(R.id.tv_room_name)).setText(room.getRoom_name());
        ((TextView) findViewById(R.id.tv_target)).setText(room.getRoom_target());
        ((TextView) findViewById(R.id.tv_notice)).setText(room.getAnnouncement());
        ((TextView) findViewById(R.id.tv_people)).setText(room.getNow_number() + "/" + room.getMax_number());
        findViewById(R.id.tv_report).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener hears the report before the popup closes; the report button and the
                // close icon both close it, and only the report button tells the listener.
                listener.onReport();
                dismiss();
            }
        });
        findViewById(R.id.iv_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public interface NoticeListener {
        void onReport();
    }
}
