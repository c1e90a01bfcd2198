/*
 * Lets the user fill in invoice details for a set of order records chosen beforehand. The intent
 * from createIntent carries the records, the amount and a group type. init shows the amount, asks
 * the presenter for the invoice configuration of that group type and installs the invoice-type
 * listener; showInvoiceConfig puts the result into the content label and the remarks hint. On
 * submit the form is validated, collected into a parameter map together with the records and the
 * access token, and passed to presenter.createInvoice.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.InvoiceConfigBean;
import com.fendatix.changan.bean.InvoiceOrderTicketBean;
import com.fendatix.changan.wallet.InvoicePresenter2;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.wallet.view.InvoiceConfigView;
import com.fendatix.changan.widget.CustomTitleView;

import java.util.ArrayList;
import java.util.HashMap;

public class InputInvoiceDetailActivity extends DkBaseActivity<InvoiceConfigView, InvoicePresenter2>
        implements InvoiceConfigView {
    
    
    @Bind(R.id.etInvoiceHeader)
    EditText etInvoiceHeader;
    @Bind(R.id.etInvoiceNum)
    EditText etInvoiceNum;
    @Bind(R.id.etInvoiceAddress)
    EditText etInvoiceAddress;
    @Bind(R.id.etInvoiceBankAndNum)
    EditText etInvoiceBankAndNum;
    @Bind(R.id.etInvoiceRemarks)
    EditText etInvoiceRemarks;
    
    @Bind(R.id.rgInvoiceType)
    RadioGroup rgInvoiceType;
    @Bind(R.id.linearForInvoiceNum)
    LinearLayout linearForInvoiceNum;
    @Bind(R.id.view_title)
    CustomTitleView mTitle;
    @Bind(R.id.invoiceContent)
    TextView invoiceContent;
    
    /**
     * Passed unchanged as the records parameter; it is null if the extra was absent.
     */
    private ArrayList<InvoiceOrderTicketBean> selectedRecords;
    
    /**
     * Only displayed; it is not sent with the invoice request.
     */
    private double checkOrderAmount;
    
    @Bind(R.id.tvInvoiceAmount)
    TextView tvInvoiceAmount;
    /**
     * Starts at 1, the type for which submit demands a taxpayer number; the header hint set in
     * init asks for a company name.
     */
    int invoiceType = 1;//记录 抬头类型的 选中项
    
    
    @Override protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Panning keeps the focused field visible above the keyboard without resizing the form.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mTitle.setLeftButtonIcon(R.mipmap.icon_newback,
                new InputInvoiceDetailBackClickListener(this));
        mTitle.setTitle("填写开票信息");
        etInvoiceHeader.setHint("请输入企业名称");
        selectedRecords =
                getIntent().getParcelableArrayListExtra("selectedInvoiceOrderBeanArrayList");
        checkOrderAmount = getIntent().getDoubleExtra("checkOrderAmount", 0.0);
        int groupType = getIntent().getIntExtra("groupType", 0);
        // The double is appended as is, so 120.5 shows as ¥120.5 and 100 as ¥100.0.
        tvInvoiceAmount.setText("¥" + checkOrderAmount);
        presenter.loadInvoiceConfig(groupType);
        rgInvoiceType.setOnCheckedChangeListener(new InvoiceTypeCheckedListener(this));
    }
    
    @OnClick(R.id.btnSubmit)
    protected void submitInvoiceDetail() {
        String invoiceHeader = etInvoiceHeader.getText().toString().trim();
        String taxpaperNo = etInvoiceNum.getText().toString().trim();
        String address = etInvoiceAddress.getText().toString().trim();
        String bankAccount = etInvoiceBankAndNum.getText().toString().trim();
        String remarks = etInvoiceRemarks.getText().toString().trim();
        // The map is built before validation and is simply dropped when a check fails.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        params.put("invoiceType", invoiceType);
        if (TextUtils.isEmpty(invoiceHeader)) {
            toastS("请输入发票抬头");
            return;
        }
        // Only type 1 needs a taxpayer number. Other types may leave it empty, and it is then sent
        // as an empty string.
        if (invoiceType == 1 && TextUtils.isEmpty(taxpaperNo)) {
            toastS("请输入纳税人识别号");
            return;
        }
        params.put("taxpaperNo", taxpaperNo);
        params.put("invoiceHeader", invoiceHeader);
        // Optional fields are sent only when they are non-blank after trimming, so a blank entry
        // leaves its key out instead of sending an empty value.
        if (!TextUtils.isEmpty(address)) {
            params.put("address", address);
        }
        if (!TextUtils.isEmpty(bankAccount)) {
            params.put("bankAccount", bankAccount);
        }
        if (!TextUtils.isEmpty(remarks)) {
            params.put("remarks", remarks);
        }
        params.put("records", selectedRecords);
        presenter.createInvoice(params);
    }
    
    /**
     * The extra keys used here must match the ones init reads.
     */
    public static Intent createIntent(ArrayList<InvoiceOrderTicketBean> selectedInvoiceOrderBeanList,
            double checkOrderAmount, int groupType) {
        Intent intent = new Intent(GlobalContext.getInstance(), InputInvoiceDetailActivity.class);
        intent.putExtra("selectedInvoiceOrderBeanArrayList", selectedInvoiceOrderBeanList);
        intent.putExtra("checkOrderAmount", checkOrderAmount);
        intent.putExtra("groupType", groupType);
        return intent;
    }
    
    @Override protected InvoicePresenter2 createPresenter() {
        return new InvoicePresenter2();
    }
    
    /**
     * With a null config, the label and the hint keep their layout values.
     */
    @Override public void showInvoiceConfig(InvoiceConfigBean configBean) {
        if (configBean != null) {
            invoiceContent.setText(configBean.getInvoiceContent());
            etInvoiceRemarks.setHint(configBean.getInvoiceMemo());
        }
    }
    
    @Override protected int getLayoutId() {
        return R.layout.activity_input_invoice_detail;
    }
}
