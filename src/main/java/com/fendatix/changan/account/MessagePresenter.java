/*
 * Loads paged guide messages and the message count for a banner message view. Both API clients are
 * fetched in onViewAttached, so neither load may run before the view attaches.
 * PagedBannerSubscriber receives the paged results and also reports the total from the page info;
 * MessageCountSubscriber receives the counts.
 */
package com.fendatix.changan.account;

import com.fendatix.changan.api.CarShareApi;
import com.fendatix.changan.api.MessageApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.account2.BannerMessageView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;

public class MessagePresenter extends RxBasePresenter<BannerMessageView> {
    private CarShareApi messageApi;
    private MessageApi pagedApi;

    /**
     * loading goes to the subscriber so that an error is shown in the same mode the load began
     * with.
     */
    public void loadPagedMessages(Boolean loading, int type, int page) {
        getView().showLoading(loading);

        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("page", page);
        parameters.put("type", type);
        // As in BannerPresenter, the token is sent only for a logged-in user, checked here through
        // isLoggedIn().
        if (GlobalContext.getInstance().isLoggedIn()) {
            parameters.put("access_token", GlobalContext.getInstance().getUserToken());
        }

        // Paged messages use the same guide page endpoint as banners, with the page number added.
        mSubscriptions.add(messageApi.getGuidePage(parameters)
                .compose(new ResponseTransformer<>())
                .subscribe(new PagedBannerSubscriber(this, getView(), loading)));
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        messageApi = ManagerFactory.getFactory().getManager(CarShareApi.class);
        pagedApi = ManagerFactory.getFactory().getManager(MessageApi.class);
    }

    public void loadMessageCount() {
        HashMap<String, Object> parameters = new HashMap<>();
        // The count request always sends the token, with no logged-in check.
        parameters.put("access_token", GlobalContext.getInstance().getUserToken());

        mSubscriptions.add(pagedApi.getMessageModule(parameters)
                .compose(new ResponseTransformer<>())
                .subscribe(new MessageCountSubscriber(this, getView())));
    }
}
