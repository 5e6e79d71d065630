/*
 * Searches rooms by text and lists the results in a refreshable, pageable list, and tapping a
 * result opens RoomActivity. The keyboard's search key, pull-to-refresh, load-more and the list's
 * reload-after-error all read the current text of searchEt and call the presenter's search.
 * Load-more passes false and the others pass true. The presenter reports back through
 * showSearchResult or showNetworkError, and both update the same list.
 */
package com.dortanor.study.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jess.arms.utils.ArmsUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.dortanor.study.R;
import com.dortanor.study.base.BaseStudyActivity;
import com.dortanor.study.di.component.SearchComponent;
import com.dortanor.study.module.contract.SearchContract;
import com.dortanor.study.mvp.model.entity.StreetRoomBean;
import com.dortanor.study.mvp.presenter.SearchPresenter;
import com.dortanor.study.mvp.ui.adapter.StreetRoomAdapter;
import com.dortanor.study.mvp.ui.utils.ToastUtils;
import com.dortanor.study.mvp.ui.widget.BaseSmartRefreshLayout;

import java.util.List;

public class SearchActivity extends BaseStudyActivity<SearchPresenter> implements SearchContract.SearchView {

  @BindView(R.id.search_et)
  EditText searchEt;
  @BindView(R.id.search_close)
  ImageView searchClose;
  @BindView(R.id.search_cancel)
  TextView searchCancel;
  @BindView(R.id.search_list)
  BaseSmartRefreshLayout searchList;
  @BindView(R.id.view_needOffsetView)
  View viewNeedOffsetView;

  /**
   * This is created in initData and shared by the list and the item-click handler. It is null
   * until initData runs.
   */
  private StreetRoomAdapter searchAdapter;

  @Override
  public void showLoading() {
    if (loadingDialog != null&&!loadingDialog.isShowing()) {
      loadingDialog.show();
    }
  }

  @Override
  public void showSearchResult(boolean isRefresh, List<StreetRoomBean> data) {
    // An empty page only shows a toast and leaves the list unchanged, so an empty refresh keeps
    // the previous results on screen.
    if (data.size() < 1) {
      ToastUtils.showToast("未找到搜索结果");
    } else {
      // true replaces the list contents, and false appends the new page after the existing rows.
      if (isRefresh) {
        searchList.setData(data);
      } else {
        searchList.addData(data);
      }
    }
  }

  @Override
  public void showNetworkError() {
    searchList.setNetworkError();
  }

  @Override
  public void launchActivity(@NonNull Intent intent) {
    com.jess.arms.utils.Preconditions.checkNotNull(intent);
    ArmsUtils.startActivity(intent);
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    setStatusBar(viewNeedOffsetView);

    searchAdapter = new StreetRoomAdapter(this);
    searchList.setLayoutManager(new LinearLayoutManager(this));
    // The reload listener lets the list's network-error state retry with a fresh search of the
    // current text.
    searchList.setAdapter(searchAdapter, new BaseSmartRefreshLayout.ReloadListener() {
      @Override
      public void onReload() {
        // Each search call is wrapped so that an exception from the presenter is printed instead
        // of escaping the UI callback.
        try {
          mPresenter.search(true, searchEt.getText().toString());
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
    searchList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        try {
          mPresenter.search(true, searchEt.getText().toString());
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        try {
          mPresenter.search(false, searchEt.getText().toString());
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
    searchAdapter.setOnItemClickListener(new StreetRoomAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(StreetRoomBean bean) {
        // Opens the room screen with the tapped bean and its city id, passing null as the last
        // argument.
        RoomActivity.start(SearchActivity.this, bean, bean.getCity_id(), null);
      }
    });
    searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        boolean isSearch = false;
        // Only the keyboard's search action is handled here, and any other action returns false so
        // it is processed as usual.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
          //隐藏软键盘
          if (imm.isActive()) {
            // The keyboard is hidden with the focused view's window token before the search runs.
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
          }
          isSearch = true;
          try {
            mPresenter.search(true, searchEt.getText().toString());
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
        // Returning true tells the editor that the search action was consumed.
        return isSearch;
      }
    });
  }

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.activity_search;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @Override
  public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
    SearchComponent
        .builder()
        .appComponent(appComponent)
        .view(this)
        .build()
        .inject(this);
  }

  @Override
  public void showMessage(@NonNull String message) {
    com.jess.arms.utils.Preconditions.checkNotNull(message);
    ArmsUtils.snackbarText(message);
  }

  @Override
  public void killMyself() {
    finish();
  }

  @Override
  public void hideLoading() {
    if (loadingDialog != null && loadingDialog.isShowing()) {
      loadingDialog.dismiss();
    }
  }

  @OnClick({R.id.search_close, R.id.search_cancel})
  public void onClick(View view) {
    // Both bound views share this handler and are told apart by id. Cancel closes the screen, and
    // the clear icon empties the text without searching.
    if (view.getId() == R.id.search_cancel) {
      killMyself();
    } else if (view.getId() == R.id.search_close) {
      searchEt.setText("");
    }
  }

  /**
   * This launcher opens the search screen from any activity with no extras.
   */
  public static void startActivity(Activity activity) {
    activity.startActivity(new Intent(activity, SearchActivity.class));
  }
}
