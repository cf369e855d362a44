/*
 * Lets the user split a freight total across four payment methods and returns the split with
 * result code 10002. The four amounts and the total come in as Intent extras. Tapping one of four
 * labels assigns the whole total to that method and blanks the other three. Save first checks that
 * the four typed amounts add up to the total, and the screen stays open with a toast if they
 * don't. The same four extra keys are used for input and output, so a caller can reopen the screen
 * with its last result.
 */
package com.sollaro.kt56.module.record;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollaro.kt56.R;
import com.sollaro.kt56.app.BaseActivity;
import com.sollaro.kt56.utils.ToolString;
import com.sollaro.kt56.widget.MyTitleLayout;

/**
 * 运费支付详情，收货人支付，现付，回付，扣付
 */
public class FreightPayMentDetailActivity extends BaseActivity {


    @Bind(R.id.title)
    MyTitleLayout title;
    @Bind(R.id.edt_onget)
    EditText edtOnget;
    @Bind(R.id.edt_cash)
    EditText edtCash;
    @Bind(R.id.edt_onback)
    EditText edtOnback;
    @Bind(R.id.edt_deduct)
    EditText edtDeduct;
    @Bind(R.id.tv_transport_fee)
    TextView tvTransportFee;
    @Bind(R.id.tv_onget)
    TextView tvOnget;
    @Bind(R.id.tv_cash)
    TextView tvCash;
    @Bind(R.id.tv_onback)
    TextView tvOnback;
    @Bind(R.id.tv_deduct)
    TextView tvDeduct;
    /**
     * Text of the "transportfee" extra; it is both the value shown and the amount each label
     * shortcut assigns.
     */
    private String transportfee;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_freight_payment_detail);
        ButterKnife.bind(this);

        // These steps need the views that ButterKnife.bind has just filled, and bindDatas must
        // come last so its values are the ones shown.
        initView();
        initListener();
        bindDatas();
    }

    /**
     * Pays the whole total by the "shipmentspay" method and blanks the others; no sum check is
     * needed because the total matches itself.
     */
    @OnClick(R.id.tv_cash)
    void back_cash() {
        Intent intent = new Intent();
        intent.putExtra("shipmentspay", transportfee);
        intent.putExtra("consigneepay", "");
        intent.putExtra("checkoutpay", "");
        intent.putExtra("deductpay", "");
        setResult(10002, intent);
        finish();
    }
    /**
     * Same shortcut for "consigneepay": the full total there, empty strings for the other three
     * keys.
     */
    @OnClick(R.id.tv_onget)
    void back_onget() {
        Intent intent = new Intent();
        intent.putExtra("consigneepay", transportfee);
        intent.putExtra("shipmentspay", "");
        intent.putExtra("checkoutpay", "");
        intent.putExtra("deductpay", "");
        setResult(10002, intent);
        finish();
    }

    /**
     * Same shortcut for "checkoutpay".
     */
    @OnClick(R.id.tv_onback)
    void back_onback() {
        Intent intent = new Intent();
        intent.putExtra("shipmentspay", "");
        intent.putExtra("consigneepay", "");
        intent.putExtra("deductpay", "");
        intent.putExtra("checkoutpay", transportfee);
        setResult(10002, intent);
        finish();
    }
    /**
     * Same shortcut for "deductpay".
     */
    @OnClick(R.id.tv_deduct)
    void back_deduct() {
        Intent intent = new Intent();
        intent.putExtra("shipmentspay", "");
        intent.putExtra("consigneepay", "");
        intent.putExtra("checkoutpay", "");
        intent.putExtra("deductpay", transportfee);
        setResult(10002, intent);
        finish();
    }


    protected void initView() {
        title.setTitle("运费详情");
        title.setRightText("保存");
        title.setRightTextVisible(true);
    }

    protected void initListener() {
        //监听标题右侧按钮
        title.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //检验运费
                boolean b = checkFee();
                if(!b){
                    // On a mismatch the screen stays open so the user can correct the amounts; no
                    // result is set.
                    toast("输入的支付金额与运费合计不符!");
                }else{
                    Intent intent = new Intent();
                    // The edit-to-key mapping (edtOnget to consigneepay, edtCash to shipmentspay,
                    // edtOnback to checkoutpay, edtDeduct to deductpay) must match the one used in
                    // bindDatas.
                    intent.putExtra("consigneepay",edtOnget.getText().toString().trim());
                    intent.putExtra("shipmentspay",edtCash.getText().toString().trim());
                    intent.putExtra("checkoutpay",edtOnback.getText().toString().trim());
                    intent.putExtra("deductpay",edtDeduct.getText().toString().trim());
                    setResult(10002, intent);
                    finish();
                }
            }
        });
    }

    /**
     * 绑定数据
     */
    private void bindDatas(){
        //回填
        edtOnget.setText(getIntent().getStringExtra("consigneepay"));
        edtCash.setText(getIntent().getStringExtra("shipmentspay"));
        edtOnback.setText(getIntent().getStringExtra("checkoutpay"));
        edtDeduct.setText(getIntent().getStringExtra("deductpay"));
        // The total is kept as raw text; checkFee and the label shortcuts parse or pass it as
        // needed.
        transportfee = getIntent().getStringExtra("transportfee");
        tvTransportFee.setText("运费合计" + transportfee);
    }

    /**
     * 校验支付合计是否与运费合计相符
     */
    private boolean checkFee(){
        // Empty fields count as 0, and each field must hold whole-number text because
        // Integer.parseInt accepts no decimal point; e.g. 100, empty, 50 and empty give 150.
        int fee1 = Integer.parseInt(ToolString.emptyToString(edtOnget.getText().toString().trim(),"0"));
        int fee2 = Integer.parseInt(ToolString.emptyToString(edtCash.getText().toString().trim(),"0"));
        int fee3 = Integer.parseInt(ToolString.emptyToString(edtOnback.getText().toString().trim(),"0"));
        int fee4 = Integer.parseInt(ToolString.emptyToString(edtDeduct.getText().toString().trim(),"0"));
        int payAll = fee1 + fee2 + fee3 + fee4;
        // The total is parsed the same way, so 150 against "150" returns true, and an empty total
        // only matches four empty or zero fields.
        int total = Integer.parseInt(ToolString.emptyToString(transportfee,"0"));
        return payAll == total;
    }

    @Override
    protected void onPause() {
        super.onPause();
        //强制关闭软键盘
        View view = this.getWindow().peekDecorView();
        // Hides the soft keyboard when the screen loses focus, if a decor view exists to supply
        // the window token.
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(
                    INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


}
