/*
 * Bottom popup that shows who shared a room and that room's name, both read from a ShareBean, and
 * opens the room when the enter text is tapped. The bean must be non-null by onCreate, because its
 * name and room name are read there. Tapping enter closes the popup after the launch attempt,
 * whether or not it succeeded. Tapping rl_share_layout only closes it.
 */
package com.dortanor.study.mvp.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.dortanor.study.R;
import com.dortanor.study.mvp.model.entity.ShareBean;
import com.dortanor.study.mvp.model.entity.StreetRoomBean;
import com.dortanor.study.mvp.ui.activity.RoomActivity;

/**
 *      弹框显示分享口令
 */
public class ShareLinkPopup extends BottomPopupView {
    private Context context;
    private ShareBean shareBean;

    public ShareLinkPopup(@NonNull Context context, ShareBean shareBean) {
        super(context);
        this.context = context;
        this.shareBean = shareBean;
    }

    /**
     * Looked up in onCreate; until then they are null.
     */
    private TextView tvUserName,tvRoomName,tvEnter;

    @Override
    protected void onCreate() {
        super.onCreate();
        tvUserName = findViewById(R.id.tv_username);
        tvRoomName = findViewById(R.id.tv_roomName);
        tvEnter = findViewById(R.id.tv_enter);

        tvUserName.setText(shareBean.getName());
        tvRoomName.setText(shareBean.getRoomName());
        tvEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Only the city id and the room id are set on the bean given to
                    // RoomActivity.start; its other fields keep their defaults. A failure while
                    // launching is printed, and the call after the catch still runs.
                    StreetRoomBean streetRoomBean = new StreetRoomBean();
                    streetRoomBean.setCity_id(shareBean.getCityId());
                    streetRoomBean.setId(shareBean.getRoomId());
                    // The city id goes both inside the bean and as a separate argument, and the
                    // last argument is null.
                    RoomActivity.start(context, streetRoomBean, streetRoomBean.getCity_id(), null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismiss();
            }
        });
        // Closes the popup without opening the room.
        findViewById(R.id.rl_share_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_share_link_layout;
    }
}
