/*
 * Fetches the message summary and marks message types read for a MessageCountView.
 * loadMessageCount sends getMessageModule with the current token, and MessageCountSubscriber shows
 * the counts. markMessageType sends readMsgByType with the token and type, and
 * MessageTypeSubscriber only runs the base success handling. Both methods rely on messageApi being
 * set in onViewAttached.
 */
package com.fendatix.changan.message;

import com.fendatix.changan.api.MessageApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.message2.MessageCountView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;

public class MessageCountPresenter extends RxBasePresenter<MessageCountView> {

    private MessageApi messageApi;

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        messageApi = ManagerFactory.getFactory().getManager(MessageApi.class);
    }

    /**
     * Only when logged in is the modal loading shown and the request sent, with the token read
     * at call time.
     */
    public void loadMessageCount() {
        HashMap<String, Object> map = new HashMap<>();
        // When not logged in, nothing is sent and the view gets no callback at all.
        if(GlobalContext.getInstance().isLoggedIn()){
            getView().showModalLoading();
            map.put("access_token", GlobalContext.getInstance().getUserToken());
            mSubscriptions.add(messageApi.getMessageModule(map)
                    .compose(new ResponseTransformer<>())
                    .subscribe(new MessageCountSubscriber(MessageCountPresenter.this, getView())));
        }

    }

    public void markMessageType(int type){
        // Unlike loadMessageCount, this has no login check and shows no loading; the token is sent
        // as read.
        HashMap<String, Object> map = new HashMap<>();
        map.put("access_token", GlobalContext.getInstance().getUserToken());
        map.put("type", type);
        mSubscriptions.add(messageApi.readMsgByType(map)
                .compose(new ResponseTransformer<>())
                .subscribe(new MessageTypeSubscriber(MessageCountPresenter.this, getView())));
    }
}
