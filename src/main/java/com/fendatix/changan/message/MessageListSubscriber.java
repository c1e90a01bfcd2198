/*
 * Delivers a paged message list to the MessageListView. On error the view gets showError with the
 * request's isLoadMore. On success it gets showContent, the list and the page total. The view is
 * only touched while MessageListPresenter still has it attached.
 */
package com.fendatix.changan.message;

import com.fendatix.changan.bean.BaseDataForBaseListBean;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.MessageBean;
import com.fendatix.changan.bean.PageBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

import java.util.List;

class MessageListSubscriber extends ApiSubscriber<BaseResult<BaseDataForBaseListBean<MessageBean>>> {
    final MessageListPresenter presenter;
    final boolean isLoadMore;

    MessageListSubscriber(MessageListPresenter presenter, RxBaseView rxBaseView, boolean isLoadMore) {
        super(rxBaseView);
        this.presenter = presenter;
        this.isLoadMore = isLoadMore;
    }

    @Override
    public void handleError(Throwable e) {
        super.handleError(e);
        if (presenter.isViewAttached()) {
            presenter.getView().showError(e, isLoadMore);
        }
    }

    @Override
    public void onSuccess(BaseResult<BaseDataForBaseListBean<MessageBean>> baseResult) {
        super.onSuccess(baseResult);
        BaseDataForBaseListBean<MessageBean> messageListResult = baseResult.getData();
        List<MessageBean> messageList = messageListResult.getList();
        // The unread total comes from the page bean's total, not from counting the returned list.
        PageBean messagePage = messageListResult.getPage();

        if (presenter.isViewAttached()) {
            presenter.getView().showContent();
            presenter.getView().setData(messageList);
            presenter.getView().showUnreadTotal(messagePage.getTotal());
        }
    }
}
