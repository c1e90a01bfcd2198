/*
 * Fetches the test-drive home page data with the user token, shows modal loading and passes the
 * response to TestDriveSubscriber.
 */
package com.fendatix.changan.presenter2;

import com.fendatix.changan.api.TestDriveApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.home.TestDriveView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

public class TestDrivePresenter extends RxBasePresenter<TestDriveView> {

	private TestDriveApi testDriveApi;

	@Override
	protected void onViewAttached() {
		super.onViewAttached();

		// testDriveApi is set only here, so loadTestDriveMain has to run after a view attaches.
		testDriveApi = ManagerFactory.getFactory().getManager(TestDriveApi.class);
	}

	/**
	 * 获取试驾主页信息
	 */
	public void loadTestDriveMain() {
		getView().showModalLoading();
		mSubscriptions.add(testDriveApi.getMainPage(GlobalContext.getInstance().getUserToken())
				.compose(new ResponseTransformer<>())
				.subscribe(new TestDriveSubscriber(this, getView())));
	}
}
