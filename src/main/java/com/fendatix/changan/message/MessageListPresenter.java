/*
 * Loads paged message lists and marks message types read for a MessageListView. Every request map
 * carries the current user token. loadMessageList adds the type and page number, sends
 * getMessageContent and lets MessageListSubscriber deliver the list. markMessageType sends
 * readMsgByType, and ReadMessageSubscriber only runs the base handling.
 */
package com.fendatix.changan.message;

import com.fendatix.changan.api.MessageApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.message2.MessageListView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;

public class MessageListPresenter extends RxBasePresenter<MessageListView> {

    private MessageApi messageApi;

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        // Set on attach, and both methods need it.
        messageApi = ManagerFactory.getFactory().getManager(MessageApi.class);
    }

    public void loadMessageList(boolean isLoadMore, int type, int page) {
        // The presenter keeps no page state, so the caller must advance page itself, for example
        // passing 2 with isLoadMore true after page 1 has loaded.
        getView().showLoading(isLoadMore);
        HashMap<String, Object> map = new HashMap<>();
        map.put("access_token", GlobalContext.getInstance().getUserToken());
        map.put("type", type);
        map.put("page", page);
        mSubscriptions.add(messageApi.getMessageContent(map)
                .compose(new ResponseTransformer<>())
                .subscribe(new MessageListSubscriber(MessageListPresenter.this, getView(), isLoadMore)));
    }

    public void markMessageType(int type){
        HashMap<String, Object> map = new HashMap<>();
        map.put("access_token", GlobalContext.getInstance().getUserToken());
        map.put("type", type);
        mSubscriptions.add(messageApi.readMsgByType(map)
                .compose(new ResponseTransformer<>())
                .subscribe(new ReadMessageSubscriber(MessageListPresenter.this, getView())));
    }
}
