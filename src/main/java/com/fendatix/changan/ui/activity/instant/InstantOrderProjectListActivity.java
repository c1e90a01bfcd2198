/*
 * Shows a pull-to-refresh list of project types, lets the user pick one and returns the choice to
 * the caller. init builds the title bar, adapter and list, then asks the presenter for the first
 * load. The presenter reports back through showProjectTypes, showProjectsEmpty or
 * onProjectsLoaded, which switch between the content, empty and error views. The chosen item is
 * held in selectedProject and is sent back as the "projectInfo" extra with RESULT_OK when the
 * title's confirm button is pressed.
 */
package com.fendatix.changan.ui.activity.instant;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.InstantProjectTypeBean;
import com.fendatix.changan.instant.InstantProjectPresenter;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.ui.adapter.ProjectTypeAdapter;
import com.fendatix.changan.view.instant.ProjectTypeView;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.common.utils.android.ToastUtils;
import com.fendatix.common.widget.loadmore.RxRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class InstantOrderProjectListActivity extends DkBaseActivity<ProjectTypeView, InstantProjectPresenter>
    implements ProjectTypeView {

  @Bind(R.id.view_title) CustomTitleView mTitle;
  @Bind(R.id.btnSubmit) Button btnSubmit;
  @Bind(R.id.loadingView) ProgressBar loadingView;// 加载动画
  @Bind(R.id.errorView) TextView errorView; //  加载失败时显示
  @Bind(R.id.recyclerView) RxRecyclerView recyclerView;
  @Bind(R.id.contentView) SwipeRefreshLayout contentView;
  @Bind(R.id.empty_img) ImageView emptyImg;
  @Bind(R.id.empty_text) TextView emptyText;
  @Bind(R.id.emptyView) LinearLayout emptyView;

  ProjectTypeAdapter projectAdapter;
  /**
   * Project handed back to the caller; showProjectTypes fills it, and the confirm button refuses
   * to finish while it is still null.
   */
  InstantProjectTypeBean selectedProject;
  private List<InstantProjectTypeBean> projectTypes;

  public static void start(Context context) {
    Intent intent = new Intent(context, InstantOrderProjectListActivity.class);
    context.startActivity(intent);
  }

  /** 通过Intent 跳转Activity */
  public static Intent newIntent() {
    // The picked project reaches the caller only through setResult, so this Intent has to be
    // started for a result to receive it.
    return new Intent(GlobalContext.getInstance(), InstantOrderProjectListActivity.class);
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_project_list;
  }

  @Override protected void init(Bundle savedInstanceState) {
    super.init(savedInstanceState);
    mTitle.setTitle("项目列表");
    mTitle.setLeftButtonIcon(R.mipmap.icon_newback, v -> finish());
    mTitle.setRightButtonTextColor(ContextCompat.getColor(this, R.color.Text_text_blue));
    mTitle.setRightButton("确定", view -> {
      if (selectedProject == null) {
        ToastUtils.showToast(this, "请选择项目", Toast.LENGTH_SHORT);
        return;
      }
      Intent data = new Intent();
      // putExtra stores the bean as a Parcelable or Serializable extra, so the caller reads it
      // back under the same key.
      data.putExtra("projectInfo", selectedProject);
      setResult(RESULT_OK, data);
      finish();
    });
    btnSubmit.setText("确定");
    projectTypes = new ArrayList<>();
    projectAdapter = new ProjectTypeAdapter(this, projectTypes);
    projectAdapter.setOnItemClickListener(new ProjectListItemClickListener(this));
    recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    recyclerView.addItemDecoration(new ProjectListItemDecoration(this));
    // Preselects position 0, which after a refresh holds the row inserted by showProjectTypes;
    // this matches selectedProject defaulting to item 0 there.
    projectAdapter.setSelectedPosition(0);
    recyclerView.setAdapter(projectAdapter);

    // Passing true asks for a fresh first load; the error and empty views call the same method to
    // retry.
    presenter.loadProjectTypes(true);

    contentView.setColorSchemeResources(R.color.green_main_color);
    contentView.setOnRefreshListener(new ProjectListRefreshListener(this));
  }

  @OnClick({ R.id.btnSubmit, R.id.errorView, R.id.emptyView }) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btnSubmit:
        break;
      case R.id.errorView:
        presenter.loadProjectTypes(true);
        break;
      case R.id.emptyView:
        presenter.loadProjectTypes(true);
        break;
    }
  }

  @Override public void showProjectTypes(boolean isRefresh, List<InstantProjectTypeBean> projects) {
    // Any successful response clears the refresh spinner and hides the empty and error views, so a
    // retry that succeeds brings the list back.
    contentView.setRefreshing(false);
    contentView.setVisibility(View.VISIBLE);
    emptyView.setVisibility(View.GONE);
    errorView.setVisibility(View.GONE);

    if (isRefresh) {
      // Changes the presenter's list in place: index 0 becomes a placeholder meaning no project,
      // with its other fields null, so a refresh returning 3 projects shows 4 rows.
      projects.add(0, new InstantProjectTypeBean("不使用项目类用车", null, null));
      projectAdapter.setProjectTypes(projects);
    } else {
      projectAdapter.appendProjectTypes(projects);
    }
    // Only a null field takes the default; later refreshes keep the project that was already held.
    if (selectedProject == null) {
      selectedProject = projectAdapter.getItem(0);
    }
  }

  /**
   * Swaps the content for the error view; tapping that view reloads through onClick.
   */
  @Override public void onProjectsLoaded() {
    contentView.setVisibility(View.GONE);
    errorView.setVisibility(View.VISIBLE);
  }

  @Override public void showProjectsEmpty() {
    contentView.setVisibility(View.GONE);
    emptyView.setVisibility(View.VISIBLE);
    emptyText.setText("暂无项目");
    emptyImg.setImageResource(R.mipmap.bg_approvaled_empty_view);
  }

  @Override protected InstantProjectPresenter createPresenter() {
    return new InstantProjectPresenter();
  }
}
