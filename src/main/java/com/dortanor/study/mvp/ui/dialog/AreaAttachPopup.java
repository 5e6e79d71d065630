/*
 * Shows the given city history entries as a vertical list in a popup attached to another view. A
 * tap on an entry closes the popup and then passes that entry to the listener set with
 * setCallBack. The list is built once in onCreate from the constructor's cities. setCallBack works
 * any time before a tap, because the click handler reads the field when it fires.
 */
package com.dortanor.study.mvp.ui.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.AttachPopupView;
import com.dortanor.study.R;
import com.dortanor.study.mvp.model.entity.CityHistoryBean;
import com.dortanor.study.mvp.ui.adapter.AddressAdapter;

import java.util.List;

/**
 * A drop-down list of the cities studied in. Picking one closes it and tells the callback.
 */
public class AreaAttachPopup extends AttachPopupView {

    /**
     * Entries from the constructor, handed to AddressAdapter in onCreate.
     */
    private List<CityHistoryBean> cities;
    /**
     * Null until setCallBack is called; a tap with no listener only closes the popup.
     */
    private OnAreaSelectedListener callBack;

    public AreaAttachPopup(@NonNull Context context, List<CityHistoryBean> cities) {
        super(context);
        this.cities = cities;
    }

    public void setCallBack(OnAreaSelectedListener callBack) {
        this.callBack = callBack;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_area_attach;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView areaList = findViewById(R.id.rv_area);
        AddressAdapter adapter = new AddressAdapter(getContext(), cities);
        adapter.setAddressClickListener(new AddressAdapter.AddressClickListener() {
            @Override
            public void onAddressClick(CityHistoryBean bean) {
                // Dismiss runs before the null check, so a tap always closes the popup, even when
                // no listener is set.
                dismiss();
                if (callBack != null) {
                    callBack.onAreaSelected(bean);
                }
            }
        });
        areaList.setLayoutManager(new LinearLayoutManager(getContext()));
        areaList.setAdapter(adapter);
    }

    public interface OnAreaSelectedListener {
        void onAreaSelected(CityHistoryBean bean);
    }
}
