/*
 * Lets the user set up a focus session in a bottom sheet. Two scroll pickers choose study and rest
 * minutes, the user picks mild or deep mode, and a tag is chosen from a horizontal list. onCreate
 * registers on EventBus and runs initViews before initTagList, because initViews replaces tagList
 * with the response's ticket list that the adapter is then built on. Pickers and mode are
 * preselected from values saved in SPUtils. Pressing start validates the choices, saves them back
 * and passes a parameter map to StartListener.onStart without dismissing. Tag additions and
 * deletions are handed to the listener, whose owner then calls addTag or removeTag, and the
 * whitelist app count is updated through the refresh_whiteApp_lsit event.
 */
package com.dortanor.study.mvp.ui.dialog;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.res.Configuration;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.umeng.analytics.MobclickAgent;
import com.dortanor.study.R;
import com.dortanor.study.app.AppDataStore;
import com.dortanor.study.mvp.model.entity.TagBean;
import com.dortanor.study.mvp.model.entity.response.BeforStudyDataResponse;
import com.dortanor.study.mvp.ui.adapter.TagAdapter;
import com.dortanor.study.mvp.ui.utils.EventIDConstant;
import com.dortanor.study.mvp.ui.utils.OnMultiClickListener;
import com.dortanor.study.mvp.ui.utils.SPUtils;
import com.dortanor.study.mvp.ui.utils.ToastUtils;
import com.dortanor.study.mvp.ui.utils.VibratorUtils;
import com.dortanor.study.mvp.ui.widget.ScrollPickerView;
import com.dortanor.study.mvp.ui.widget.StringScrollPicker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class ConcentrationStartPopup extends BottomPopupView implements View.OnClickListener {

    //开始学习
    private TextView startButton, cancelButton, editButton, appNumText;
    //选择学习与休息时间
    private StringScrollPicker learnPicker, restPicker;
    private RecyclerView tagRecycler;
    private ImageView mildIcon,    depthIcon;
    private LinearLayout mildLayout,    depthLayout;
    private RelativeLayout whiteListLayout;
    private Context context;
    private StartListener listener;
    //标签
    private List<TagBean> tagList = new ArrayList<>();
    /**
     * Built in initTagList; its selected tags are what onClick sends and what removeTag prunes.
     */
    private TagAdapter tagAdapter;
    //专注类型
    private int modeType = 0;
    /**
     * Null when the one-argument constructor is used; the pickers then fall back to built-in
     * minute lists and tagList stays empty.
     */
    BeforStudyDataResponse response = null;
    /**
     * Vibrates once whenever either picker settles on an item.
     */
    VibratorUtils vibrator;

    public ConcentrationStartPopup(@NonNull Context context) {
        super(context);
        this.context = context;
        vibrator = new VibratorUtils(context);
    }

    public ConcentrationStartPopup(Context context, BeforStudyDataResponse response, StartListener listener) {
        this(context);
        this.response = response;
        this.listener = listener;
    }


    /**
     * Spans the whole string; called again after each text change on the edit button, because
     * setText with a plain String drops the earlier span.
     */
    private void underlineText(String name, TextView textView) {
        SpannableString mSpannableString = new SpannableString(name);
        mSpannableString.setSpan(new UnderlineSpan(), 0, name.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(mSpannableString);
    }

    private void initViews() {
        startButton = findViewById(R.id.tv_start);
        cancelButton = findViewById(R.id.tv_cancel);
        startButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        learnPicker = findViewById(R.id.picker_learn);
        restPicker = findViewById(R.id.picker_rest);
        tagRecycler = findViewById(R.id.recyclerView_lable);
        mildLayout = findViewById(R.id.ll_mild);
        depthLayout = findViewById(R.id.ll_depth);
        mildIcon = findViewById(R.id.iv_mild);
        depthIcon = findViewById(R.id.iv_depth);
        editButton = findViewById(R.id.tv_edit);
        editButton.setOnClickListener(this);
        underlineText(editButton.getText().toString(), editButton);
        appNumText = findViewById(R.id.tv_app_num);
        // Tapping the dim outer layout dismisses the sheet without calling onCancel.
        findViewById(R.id.rl_start_layout).setOnClickListener(this);
        // The content layout gets a listener so taps on it are consumed and do not fall through to
        // the outer layout's dismiss; onClick has no branch for it.
        findViewById(R.id.ll_start_content_layout).setOnClickListener(this);
        initStudyPicker();
        initRestPicker();
        if (response != null) {
            try {
                appNumText.setText(response.getApp_white_count()+"");
                // Any exception here, such as a missing ticket list, is printed and leaves tagList
                // as the empty list it was initialised with.
                tagList = response.getTicket_list().getList();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mildLayout.setOnClickListener(this);
        depthLayout.setOnClickListener(this);
        whiteListLayout = findViewById(R.id.rl_whiteList);
        // Deep mode's whitelist entry: with usage access granted the listener opens the whitelist,
        // otherwise a PermissionUsageStatPopup is shown and its onOpen does nothing.
        appNumText.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (getGrantStatus()){
                    if (listener!=null) {
                        listener.onWhiteListClick();
                    }
                }else {
                    new com.lxj.xpopup.XPopup.Builder(context)
                            .asCustom(new PermissionUsageStatPopup(context, new PermissionUsageStatPopup.OnOpenListener() {
                                @Override
                                public void onOpen() {

                                }
                            })).show();
                }
            }
        });
        //模式
        try {
            // Restores the saved mode: 1 selects mild, 2 selects deep and shows the whitelist row,
            // and any other value is treated as mild, so modeType leaves here as 1 or 2 unless the
            // read throws.
            int model=SPUtils.getInstance().getInt("modeType");
            if (model == 1) {
                mildIcon.setSelected(true);
            } else if (model==2) {
                depthIcon.setSelected(true);
                whiteListLayout.setVisibility(VISIBLE);
            }else {
                model = 1;
                mildIcon.setSelected(true);
            }
            modeType = model;
        }catch (Exception e){
            e.printStackTrace();
        }
        learnPicker.setOnSelectedListener(new ScrollPickerView.OnSelectedListener() {
            @Override
            public void onSelected(ScrollPickerView scrollPickerView, int position) {
                vibrator.vibrate();
            }
        });

        restPicker.setOnSelectedListener(new ScrollPickerView.OnSelectedListener() {
            @Override
            public void onSelected(ScrollPickerView scrollPickerView, int position) {
                vibrator.vibrate();
            }
        });
    }

    /**
     * Writes the keys that initStudyPicker, initRestPicker and the mode restore read on the next
     * open; picker values are stored as the displayed strings.
     */
    private void saveStudySettings(String ticketName) {
        SPUtils.getInstance().put("startStudyTime", learnPicker.getSelectedItem().toString());
        SPUtils.getInstance().put("rest_time", restPicker.getSelectedItem().toString());
        SPUtils.getInstance().put("modeType", modeType);
        SPUtils.getInstance().put("ticketName", ticketName);
    }

    /**
     * 学习时间
     */
    private void initStudyPicker() {
        // Minute options come from the response's study_list, or otherwise from a built-in range.
        List<String> list = new ArrayList<>();
        if (response != null) {
            for (Integer i : response.getStudy_list()) {
                list.add(i + "");
            }
        } else {
            // i runs from 2 to 24, giving 23 values: 10, 15, ..., 120.
            for (int i = 2; i < 25; i++) {
                list.add(i * 5 + "");
            }
        }
        try {
            // A saved value is matched case-insensitively against the trimmed items; a match
            // selects that item and returns early.
            String startStudyTime=SPUtils.getInstance().getString("startStudyTime");
            if (startStudyTime.length()>0){
                for (int i = 0; i < list.size(); i++) {
                    if (startStudyTime.equalsIgnoreCase(list.get(i).trim())){
                        learnPicker.setData(list);
                        learnPicker.setSelectedPosition(i);
                        return;
                    }
                }
                //已保存的时间不在列表中时使用默认值
                learnPicker.setData(list);
                // The default index is size/2 - 1; for the 23 built-in values that is 10, which
                // shows 60.
                learnPicker.setSelectedPosition(list.size() /2-1);
            }else {
                learnPicker.setData(list);
                learnPicker.setSelectedPosition(list.size() /2-1);
            }
        }catch (Exception e){
            // Any failure while reading or matching falls back to the same default selection.
            e.printStackTrace();
            learnPicker.setData(list);
            learnPicker.setSelectedPosition(list.size() /2-1);
        }

    }

    /**
     * 初始化标签list
     */
    private void initTagList() {
        // Must run after initViews, since it hands the adapter whichever list tagList references
        // at this point.
        tagRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        tagAdapter = new TagAdapter(context, tagList);
        tagRecycler.setAdapter(tagAdapter);
        tagAdapter.setListener(new TagAdapter.TagListener() {
            @Override
            public void onTagDelete(TagBean tagBean) {
                // A delete request on a tag is forwarded through onTagClick; the shown list
                // changes when the owner calls removeTag.
                if (listener != null) {
                    listener.onTagClick(tagBean);
                }
            }

            @Override
            public void onAdd() {
                // With 20 or more tags a toast is shown and no input popup opens.
                if (tagList.size() >= 20) {
                    ToastUtils.showToast("标签数量已达上限");
                    return;
                }
                inputPopup = new InputPopup(context, new InputPopup.InputListener() {

                    @Override
                    public void update(String content) {

                        // The duplicate check ignores case, so "Math" is rejected when "math"
                        // exists.
                        boolean faly = true;
                        for (TagBean oldTag : tagList) {
                            if (oldTag.getName().equalsIgnoreCase(content)) {
                                faly = false;
                                break;
                            }
                        }
                        if (!faly) {
                            ToastUtils.showToast("该标签已存在");
                            return;
                        }
                        // The name is only passed on; the input popup stays open until addTag
                        // dismisses it.
                        if (listener != null) {
                            listener.onAddTag(content);
                        }
                    }
                }, context.getResources().getString(R.string.add_label), context.getResources().getString(R.string.hint_lable));
                new com.lxj.xpopup.XPopup.Builder(context)
                        .asCustom(inputPopup).show();
            }
        });

    }
    /**
     * Holds the last opened input popup so addTag can close it once the owner reports the new tag.
     */
    BasePopupView inputPopup;
    /**
     * 添加标签
     */
    public void addTag(TagBean tag) {
        // Runs AppDataStore.toggleTag for the tag, redraws the list and closes the pending input
        // popup; a null tag does nothing and exceptions are printed.
        try {
            if (tag != null) {
                AppDataStore.getInstance().toggleTag(tag);
                tagAdapter.notifyDataSetChanged();
                if (inputPopup!=null){
                    inputPopup.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 移除标签
     */
    public void removeTag(TagBean tag) {
        try {
            if (tag != null) {
                AppDataStore.getInstance().toggleTag(tag);
                // Also drops the tag from the adapter's selected tags, so a removed tag cannot be
                // sent as ticket_id by the start button.
                List<TagBean> tags = tagAdapter.getSelectedTags();
                if (tags.contains(tag)) {
                    tags.remove(tag);
                }
                tagAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 休息时间
     */
    private void initRestPicker() {
        // Rest options come from the response's rest_list or, by default, 1 to 15 minutes.
        List<String> list = new ArrayList<>();
        if (response != null) {

            for (Integer i : response.getRest_list()) {
                list.add(i + "");
            }
        } else {
            for (int i = 1; i < 16; i++) {
                list.add(i + "");
            }
        }
        try {
            // Same restore rule as the study picker: a case-insensitive match first, otherwise
            // index 4.
            String rest_time=SPUtils.getInstance().getString("rest_time");
            if (rest_time.length()>0){
                for (int i = 0; i < list.size(); i++) {
                    if (rest_time.equalsIgnoreCase(list.get(i).trim())){
                        restPicker.setData(list);
                        restPicker.setSelectedPosition(i);
                        return;
                    }
                }
                //已保存的时间不在列表中时使用默认值
                restPicker.setData(list);
                // Index 4 in the built-in list is 5 minutes.
                restPicker.setSelectedPosition(4);
            }else {
                restPicker.setData(list);
                restPicker.setSelectedPosition(4);
            }
        }catch (Exception e){
            e.printStackTrace();
            restPicker.setData(list);
            restPicker.setSelectedPosition(4);
        }

    }

    /**
     * 检查系统使用权限
     */
    private boolean getGrantStatus() {
        // Reads the usage-stats app op for this app's uid and package; only MODE_ALLOWED counts,
        // so MODE_DEFAULT or MODE_IGNORED report no access.
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        int mode = appOps.checkOpNoThrow("android:get_usage_stats",
                android.os.Process.myUid(), context.getPackageName());
        if (mode == AppOpsManager.MODE_ALLOWED) {
            return true;
        }
        return false;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        initViews();
        initTagList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives the whitelist app count posted under this tag and shows it in place of the
     * response's app_white_count.
     */
    @Subscriber(tag = "refresh_whiteApp_lsit")
    public void refresh(int i) {
        appNumText.setText(i+"");
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_concentration_start_layout;
    }
    /**
     * Example: a window height of 2000 px gives a portrait cap of 1700.
     */
    @Override
    protected int getMaxHeight() {
        //最大高度为Pupup提供的一个方法，强制它的最大高度不超过某个值，并非一定使用这个值作为弹窗的显示高度
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return XPopupUtils.getWindowHeight(getContext());
        }
        // Portrait caps at 85% of XPopupUtils.getWindowHeight's value.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .85f);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_start) {
            // modeType 0 means no mode is set; the restore in initViews sets 1 or 2 unless its
            // read throws, and this check covers that case.
            if (modeType < 1) {
                ToastUtils.showShort("请选择学习模式");
                return;
            }
            Map<String, Object> map = new HashMap<>();
            // Picker items are the minute strings built by the init methods, parsed back to
            // Integer for the map.
            map.put("study_time", Integer.valueOf(learnPicker.getSelectedItem().toString()));
            map.put("rest_time", Integer.valueOf(restPicker.getSelectedItem().toString()));
            map.put("type", modeType);
            List<TagBean> tagList = tagAdapter.getSelectedTags();
            // The tag check runs before anything is saved or sent, so an empty selection leaves
            // the stored settings unchanged.
            if (tagList == null || tagList.size() <= 0) {
                ToastUtils.showShort("请选择学习标签");
                return;
            }

            // Only the first selected tag is used; its id and name go into the map and its name
            // into the saved settings.
            map.put("ticket_id", tagList.get(0).getId());
            map.put("ticket_name", tagList.get(0).getName());
            saveStudySettings(tagList.get(0).getName());
            // The sheet stays open after onStart; the listener decides when to dismiss it.
            if (listener != null) {
                listener.onStart(map);
            }
        } else if (id == R.id.tv_cancel) {
            // Cancel notifies the listener before dismissing, unlike the outer-layout tap.
            if (listener != null) {
                listener.onCancel();
            }
            dismiss();
        } else if (id == R.id.rl_start_layout) {
            dismiss();
        } else if (id == R.id.tv_edit) {
            // The button's current text holds the state: while it shows the edit string, a click
            // turns on the add entry and switches to the complete string; the other branch
            // reverses both.
            if (editButton.getText().toString().equals(context.getResources().getString(R.string.edit))) {
                tagAdapter.setShowAdd(true);
                editButton.setText(context.getResources().getString(R.string.complete));
            } else {
                tagAdapter.setShowAdd(false);
                editButton.setText(context.getResources().getString(R.string.edit));
            }
            underlineText(editButton.getText().toString(), editButton);
        } else if (id == R.id.ll_mild) {
            MobclickAgent.onEvent(context,EventIDConstant.Focus_light_CK);
            // The mild and deep icons are kept mutually exclusive, and the whitelist row is
            // visible only in deep mode.
            if (depthIcon.isSelected()) {
                depthIcon.setSelected(false);
            }
            mildIcon.setSelected(true);
            modeType = 1;
            whiteListLayout.setVisibility(GONE);
        } else if (id == R.id.ll_depth) {
            MobclickAgent.onEvent(context,EventIDConstant.Focus_deep_CK);
            whiteListLayout.setVisibility(VISIBLE);
            if (mildIcon.isSelected()) {
                mildIcon.setSelected(false);
            }
            depthIcon.setSelected(true);
            modeType = 2;
            // Choosing deep mode without usage access opens the permission popup, but the mode
            // stays selected either way.
            if (!getGrantStatus()){
                new com.lxj.xpopup.XPopup.Builder(context)
                        .asCustom(new PermissionUsageStatPopup(context, new PermissionUsageStatPopup.OnOpenListener() {
                            @Override
                            public void onOpen() {

                            }
                        })).show();
            }
        }

    }

    /**
     * onStart receives study_time, rest_time, type, ticket_id and ticket_name; onTagClick carries
     * tag deletions and onAddTag a new non-duplicate name.
     */
    public interface StartListener {

        void onTagClick(TagBean tagBean);

        void onCancel();

        void onStart(Map<String, Object> map);
        void onWhiteListClick();
        void onAddTag(String name);
    }

}
