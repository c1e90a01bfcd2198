/*
 * Requests one page of consumption records from MemberServiceApi for a ConsumerRecordView, using
 * the token and page the caller gives, and lets ConsumerRecordObserver show the result.
 */
package com.fendatix.changan.wallet;

import com.fendatix.changan.api.MemberServiceApi;
import com.fendatix.changan.wallet.view.ConsumerRecordView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * @des 查询消费记录
 */

public class ConsumerRecordPresenter extends RxBasePresenter<ConsumerRecordView> {

    private MemberServiceApi memberApi;

    /**
     * 加载消费记录
     */
    public void loadConsumerRecords(boolean loading, String accessToken, int page) {
        // There is no attached-view check and no loading view here; loading is only passed on to
        // the observer for error display.
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", accessToken);
        // The page is sent as text, so page 2 becomes "2", while other presenters here send
        // integer pages.
        params.put("page", page + "");
        // The raw Map cast skips the generic type check for the argument getConsumerRecords
        // accepts.
        mSubscriptions.add(memberApi.getConsumerRecords((Map) params)
                .compose(new ResponseTransformer<>())
                .subscribe(new ConsumerRecordObserver(this, getView(), loading)));
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        memberApi = ManagerFactory.getFactory().getManager(MemberServiceApi.class);
    }
}
