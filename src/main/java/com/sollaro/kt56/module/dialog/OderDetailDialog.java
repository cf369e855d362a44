/*
 * Shows one order's details as read-only text, with a single confirm button that closes the
 * dialog. Data can be supplied through setData before or after the dialog is created. initView
 * fills the seven text views only once they are bound. For that reason initView is called both
 * from setData and at the end of onCreate.
 */
package com.sollaro.kt56.module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollaro.kt56.R;
import com.sollaro.kt56.model.bean.OrderDetailModel;

public class OderDetailDialog extends Dialog {
    private Context mContext = null;

    @Bind(R.id.tv_send_name)
    TextView tv_send_name;
    @Bind(R.id.tv_gods_no)
    TextView tv_gods_no;
    @Bind(R.id.tv_arrive)
    TextView tv_arrive;
    @Bind(R.id.tv_gods_name)
    TextView tv_gods_name;
    @Bind(R.id.tv_receive_name)
    TextView tv_receive_name;
    @Bind(R.id.tv_order_no)
    TextView tv_order_no;
    @Bind(R.id.tv_start_name)
    TextView tv_start_name;

    /**
     * The last order info handed to setData. onCreate reads it again when the dialog is first
     * built.
     */
    OrderDetailModel.OrderDetailInfo mData = null;

    public void setData(OrderDetailModel.OrderDetailInfo mData) {
        this.mData = mData;
        initView();
    }

    // Views are only bound once onCreate has run
    private void initView() {
        // tv_arrive stands in for all seven views. bind sets them together, so if one is non-null
        // the rest are too.
        if (tv_arrive != null) {
            // The name and phone are joined by four spaces. For example, name A and phone 123
            // display as "A    123"; the receiver line is built the same way.
            tv_send_name.setText(mData.shipments_name + "    " + mData.shipments_phone);
            tv_arrive.setText(mData.consignee_sites_name);
            tv_gods_no.setText(mData.short_order_code);
            tv_gods_name.setText(mData.cargo_name);
            tv_receive_name.setText(mData.consignee_name + "    " + mData.consignee_phone);
            tv_start_name.setText(mData.shipments_name);
            tv_order_no.setText(mData.order_code);
        }
    }

    public OderDetailDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
        this.mContext = context;
    }

    public OderDetailDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected OderDetailDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_order_detail);
        ButterKnife.bind(this);

        // This second call applies data given to setData before the dialog was created, when the
        // views were still null.
        initView();
    }

    @OnClick(R.id.tv_confirm)
    public void onConfirmClick(){
        // Closes the dialog without changing mData or telling the caller.
        dismiss();
    }
}
