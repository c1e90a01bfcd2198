/*
 * View contract for project types: a list with a refresh flag, a loaded signal, and an empty-state
 * callback.
 */
package com.fendatix.changan.view.instant;

import com.fendatix.changan.bean.InstantProjectTypeBean;
import com.fendatix.common.base.RxBaseView;

import java.util.List;

public interface ProjectTypeView extends RxBaseView {
    void showProjectTypes(boolean refresh, List<InstantProjectTypeBean> projectTypeBeanList);

    void onProjectsLoaded();

    void showProjectsEmpty();
}
