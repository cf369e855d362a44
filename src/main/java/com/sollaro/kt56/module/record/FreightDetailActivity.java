/*
 * Edits five freight fee amounts passed in through Intent extras and hands them back to the
 * calling screen. onCreate needs a logged-in user with site info, reads an optional insured rate
 * from it, then sets up the title, the listeners and the field contents from the extras. Typing an
 * insured sum recomputes the insured fee as sum times rate, rounded down to a whole number. Save
 * returns the five trimmed texts under the same extra keys they arrived with.
 */
package com.sollaro.kt56.module.record;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sollaro.kt56.R;
import com.sollaro.kt56.app.BaseActivity;
import com.sollaro.kt56.app.BaseApp;
import com.sollaro.kt56.model.bean.UserBean;
import com.sollaro.kt56.module.user.LoginActivity;
import com.sollaro.kt56.utils.ToolAlert;
import com.sollaro.kt56.utils.ToolString;
import com.sollaro.kt56.widget.MyTitleLayout;

/**
 * 运费详情，接货费，送货费，插入保险合计，保价金额，代收货款，
 * 货物折后， 其它款项
 */
public class FreightDetailActivity extends BaseActivity {


    @Bind(R.id.title)
    MyTitleLayout title;
    @Bind(R.id.edt_delivery_charge)
    EditText edtDeliveryCharge;
    /**
     * Despite its name, this field carries the value of the "take_fee" extra in and out.
     */
    @Bind(R.id.edt_billmoney)
    EditText edtBillmoney;
    /**
     * Holds the "insured_sum" extra; its text watcher drives the insured fee field.
     */
    @Bind(R.id.edt_collection_money)
    EditText edtCollectionMoney;
    /**
     * Holds the "insured_fee" extra and is overwritten whenever the insured sum changes.
     */
    @Bind(R.id.edt_discounted)
    EditText edtDiscounted;
    @Bind(R.id.edt_money_other)
    EditText edtMoneyOther;
    /**
     * The default of 1 is used when the site info has no "insuredRate" entry, so the insured fee
     * then equals the insured sum rounded down.
     */
    private float insuredRate = 1;//保价费率
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_freight_detail);
        ButterKnife.bind(this);
        BaseApp baseApp = (BaseApp) getApplication();
        UserBean userBean = baseApp.getUserInfo();
        // Without a user or site info the screen sends the user to login and closes; the return
        // keeps the rate lookup below from touching a null user.
        if (userBean == null || userBean.getLoginSitesInfo() == null) {
            ToolAlert.toastShort(getResources().getString(R.string.user_null));
            forward(LoginActivity.class);
            finish();
            return;
        }
        if(userBean.getLoginSitesInfo().get("insuredRate")!=null){
            // The entry may be any object; its string form must parse as a float, and a parse
            // failure here is not caught.
            insuredRate = Float.parseFloat(String.valueOf(userBean.getLoginSitesInfo().get("insuredRate")));
        }

        title.setTitle("运费详情");
        title.setRightText("保存");
        title.setRightTextVisible(true);
        initListener();
        // bindDatas must run after initListener: setting the insured sum fires the watcher, and
        // the insured_fee extra set next then replaces the value the watcher just computed.
        bindDatas();
    }

    protected void initListener() {
        //监听标题右侧按钮
        title.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("delivery_fee",edtDeliveryCharge.getText().toString().trim());
                intent.putExtra("take_fee",edtBillmoney.getText().toString().trim());
                intent.putExtra("insured_sum",edtCollectionMoney.getText().toString().trim());
                intent.putExtra("insured_fee",edtDiscounted.getText().toString().trim());
                intent.putExtra("other_fee",edtMoneyOther.getText().toString().trim());
                // Result code 10001 tells the caller this result holds fee data; the caller must
                // check for this same code.
                setResult(10001, intent);
                finish();
            }
        });

        edtCollectionMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String collectionMoneyStr = edtCollectionMoney.getText().toString().trim();
                // An empty sum leaves the insured fee as it was instead of clearing it.
                if(!ToolString.isEmpty(collectionMoneyStr)){
                    float collectionMoney;
                    try {
                        collectionMoney = Float.parseFloat(collectionMoneyStr);
                    } catch (NumberFormatException e) {
                        // Partial input such as "." can't be parsed, so the fee field is left
                        // unchanged until the text forms a number.
                        return;
                    }
                    float discounted = collectionMoney * insuredRate;
                    // Rounds down to a whole number, e.g. with the default rate 1, "99.9" gives
                    // 99.9 and floor gives "99"; with rate 0.01, 250 gives 2.5 and so "2".
                    String tempstr = String.valueOf((int)Math.floor(discounted));
                    edtDiscounted.setText(tempstr);
                }
            }
        });

    }

    /**
     * 绑定数据
     */
    private void bindDatas(){
        edtDeliveryCharge.setText(getIntent().getStringExtra("delivery_fee"));
        edtBillmoney.setText(getIntent().getStringExtra("take_fee"));
        edtCollectionMoney.setText(getIntent().getStringExtra("insured_sum"));
        edtDiscounted.setText(getIntent().getStringExtra("insured_fee"));
        edtMoneyOther.setText(getIntent().getStringExtra("other_fee"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        //强制关闭软键盘
        View view = this.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(
                    INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
