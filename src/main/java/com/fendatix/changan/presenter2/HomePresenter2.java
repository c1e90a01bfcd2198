/*
 * Sends the home screen's member-related requests: the commission share link, the share activity
 * message, member info, the recommend link and the user account. Most methods show the modal
 * loading indicator and build a parameter map that holds the user token from GlobalContext. They
 * send it through a service created in onViewAttached and hand the reply to a matching subscriber
 * that updates the MemberShareView. onViewAttached must run before any load call, since both
 * services start out null. Every subscription is added to mSubscriptions.
 */
package com.fendatix.changan.presenter2;

import com.fendatix.changan.api.CarShareApi;
import com.fendatix.changan.api.MemberServiceApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.home.MemberShareView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;

public class HomePresenter2 extends RxBasePresenter<MemberShareView> {


  private CarShareApi homeApi;
  /**
   * memberApi serves member info, the recommend link and the account, while homeApi serves the
   * share link and the share message.
   */
  private MemberServiceApi memberApi;



  public void loadShareUrl() {
    getView().showModalLoading();
    HashMap<String, Object> params = new HashMap<>();
    params.put("access_token", GlobalContext.getInstance().getUserToken());
    mSubscriptions.add(
        homeApi.getCommissionUrl(params).compose(new ResponseTransformer<>()).subscribe(new ShareUrlSubscriber(this, getView()))
    );
  }

  public void loadShareMessage() {
    getView().showModalLoading();
    HashMap<String, Object> params = new HashMap<>();
    params.put("access_token", GlobalContext.getInstance().getUserToken());
    mSubscriptions.add(
        homeApi.shareActivity(params).compose(new ResponseTransformer<>()).subscribe(new ShareMessageSubscriber(this, getView()))
    );
  }
  @Override protected void onViewAttached() {
    super.onViewAttached();
    homeApi = ManagerFactory.getFactory().getManager(CarShareApi.class);
    memberApi = ManagerFactory.getFactory().getManager(MemberServiceApi.class);
  }


  /**
   * showLoading only decides whether the modal indicator appears. loading goes to
   * MemberInfoSubscriber, which on success also calls showEnterpriseApply when it is true.
   */
  public void loadMemberInfo(boolean showLoading, boolean loading) {
    if (showLoading) {
      getView().showModalLoading();
    }
    HashMap<String, Object> params = new HashMap<>();
    params.put("access_token", GlobalContext.getInstance().getUserToken());
    mSubscriptions.add(
        memberApi.getMemberInfo(params)
            .compose(new ResponseTransformer<>())
            .subscribe(new MemberInfoSubscriber(this, getView(), loading))
    );
  }

  /**
   * Unlike the other calls, the token comes from the caller instead of GlobalContext.
   */
  public void loadRecommendUrl(String accessToken) {
    getView().showModalLoading();
    HashMap<String, Object> params = new HashMap<>();
    params.put("access_token", accessToken);
    mSubscriptions.add(
        memberApi.getRecommendUrl(params).compose(new ResponseTransformer<>()).subscribe(new RecommendUrlSubscriber(this, getView()))
    );
  }

  /**
   * Returns without a request when no view is attached; it is the only method here that checks.
   * The caller builds the whole parameter map, and nothing is added to it here.
   */
  public void loadUserAccount(HashMap<String, Object> params) {
    if(!isViewAttached())
      return;
    getView().showModalLoading();

    mSubscriptions.add(
        memberApi.getAccount(params)
            .compose(new ResponseTransformer<>()).subscribe(new UserAccountSubscriber(this, getView()))
    );
  }

}
