/*
 * Displays one electronic invoice from the address passed in the launching intent. init reads that
 * address into invoiceImageUrl, wires the back button and a right button that copies the address,
 * then starts a new thread running PdfLoadTask with this activity. No presenter is used, so
 * createPresenter returns null.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Bundle;

import butterknife.Bind;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.common.base.BasePresenter;
import com.github.barteksc.pdfviewer.PDFView;

public class ElectronicInvoiceActivity extends DkBaseActivity {

    @Bind(R.id.view_title)
    CustomTitleView mTitle;
    @Bind(R.id.pdfView)
    PDFView pdfView;
    /**
     * Read from the intent in init and also used by InvoiceCopyClickListener. It is null when the
     * intent carried no invoiceImageURL extra.
     */
    String invoiceImageUrl;

    public static Intent createIntent(String imageUrl) {
        Intent intent = new Intent(GlobalContext.getInstance(), ElectronicInvoiceActivity.class);
        intent.putExtra("invoiceImageURL", imageUrl);
        return intent;
    }

    @TargetApi(23)
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        invoiceImageUrl = getIntent().getStringExtra("invoiceImageURL");

        mTitle.setTitle("电子发票");
        mTitle.setLeftButtonIcon(R.mipmap.icon_newback, new ElectronicInvoiceBackListener(this));
        mTitle.setRightButton("复制页面地址", new InvoiceCopyClickListener(this));

        // The load runs on a separate thread, not the UI thread, and PdfLoadTask receives the
        // activity itself.
        new Thread(new PdfLoadTask(this)).start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_electronic_invoice;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
