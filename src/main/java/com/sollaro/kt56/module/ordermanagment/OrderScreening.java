/*
 * Collects order filter criteria from the user and hands them back to the calling screen as a
 * result. onCreate puts today's date in the date field, loads the three status choices into the
 * spinner and tracks the chosen status in str_status. Tapping the date opens a managed date-picker
 * dialog whose listener writes the picked day back in the same format. submit reads every text
 * field and both checkboxes, packs them into an Intent and ends the screen with result code 1.
 */
package com.sollaro.kt56.module.ordermanagment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollaro.kt56.R;
import com.sollaro.kt56.app.BaseActivity;
import com.sollaro.kt56.utils.DateUtil;
import com.sollaro.kt56.utils.ToolString;
import com.sollaro.kt56.widget.nicespinner.NiceSpinner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 *订单筛选
 */
public class OrderScreening extends BaseActivity {

    @Bind(R.id.edt_consignee_name) EditText edt_consignee_name;                          //收货人名字
    @Bind(R.id.edt_consignee_phone) EditText edt_consignee_phone;                      //收货人电话
    @Bind(R.id.tv_shipper_name)   EditText tv_shipper_name;                     //发货人名字
    @Bind(R.id.edt_shipper_phone) EditText edt_shipper_phone;                  //发货人电话
    @Bind(R.id.tv_create_date)   TextView tv_create_date;                     //创建时间

    @Bind(R.id.tifu_c)  CheckBox tifu_c;                      //提付
    @Bind(R.id.xianfu_c) CheckBox xianfu_c;                   //现付

    @Bind(R.id.spiner_choose_status)
    NiceSpinner spinerChooseStatus;

    /**
     * Pay flags sent on submit: each is "check" when its checkbox is ticked and an empty string
     * otherwise, and both are assigned only inside submit.
     */
    private String SHIPMENTSPAY,CONSIGNEEPAY;
    private final int DATE_PICKER_ID = 1;
    private SimpleDateFormat sdf;
    private List data_choose;
    private String str_status;   //查询放款状态

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ordermanange_scren);
        ButterKnife.bind(this);

        // One formatter serves both the initial text and onDateSet, so the date string always has
        // the year-month-day shape that the caller receives as createtime.
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        tv_create_date.setText(sdf.format(new Date()));

        data_choose = new ArrayList();
        data_choose.add("全部");
        data_choose.add("未放款");
        data_choose.add("已放款");
        // Starts empty to match index 0, so submitting without touching the spinner sends the
        // all-statuses value.
        str_status = "";
        spinerChooseStatus.attachDataSource(data_choose);
        spinerChooseStatus.setSelectedIndex(0);

        spinerChooseStatus.addOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Maps the spinner position to the status code sent on submit: position 1 gives
                // "0", position 2 gives "1", and position 0 or any other position gives an empty
                // string.
                if (position == 1) {
                    str_status = "0";
                } else if (position == 2) {
                    str_status = "1";
                } else {
                    str_status = "";
                }
            }
        });

    }

    @OnClick(R.id.tv_create_date)
    void selectDate() {
        // Activity-managed dialogs call onCreateDialog only the first time an id is shown and
        // reuse that dialog afterwards, so the picker's starting date is fixed when it is first
        // opened.
        showDialog(DATE_PICKER_ID);
    }

    @OnClick(R.id.btn_submit)
    void submit() {
        //提付
        if(tifu_c.isChecked()){
            // Ticking tifu_c sets CONSIGNEEPAY and ticking xianfu_c sets SHIPMENTSPAY; both can be
            // ticked together, and both values are always sent.
            CONSIGNEEPAY="check";
        }else{
            CONSIGNEEPAY="";
        }
        //现付
        if(xianfu_c.isChecked()){
            SHIPMENTSPAY="check";
        }else{
            SHIPMENTSPAY="";
        }
        Intent intent=new Intent();
        intent.putExtra("consigneename",edt_consignee_name.getText().toString());
        intent.putExtra("consigneephone",edt_consignee_phone.getText().toString());
        intent.putExtra("shippername",tv_shipper_name.getText().toString());
        intent.putExtra("shipperphone",edt_shipper_phone.getText().toString());
        intent.putExtra("createtime", tv_create_date.getText().toString());
        intent.putExtra("SHIPMENTSPAY", SHIPMENTSPAY);
        intent.putExtra("CONSIGNEEPAY",CONSIGNEEPAY);
        intent.putExtra("search_historyDeliveryList_collection_delivery_status",str_status);
        // Result code 1 and these extra keys are what the caller receives; the status extra
        // carries the empty, "0" or "1" code from the spinner.
        setResult(1,intent);
        finishMe();
    }

    DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            Calendar d = Calendar.getInstance(Locale.CHINA);
            // Only year, month and day are set, so the calendar keeps the current time of day, and
            // the date-only pattern drops it when formatting.
            d.set(year, monthOfYear, dayOfMonth);
            String date = sdf.format(d.getTime());
            tv_create_date.setText(date);
        }
    };


    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        switch (id) {
            case DATE_PICKER_ID: {
                // Both branches start the picker at today's date; the text only decides whether
                // that date comes from a Calendar or from DateUtil.
                String tv_date = (String) tv_create_date.getText();
                if (! ToolString.isEmpty(tv_date)) {
                    Calendar d = Calendar.getInstance(Locale.CHINA);
                    Date myDate = new Date();
                    d.setTime(myDate);

                    int year = d.get(Calendar.YEAR);
                    int month = d.get(Calendar.MONTH);
                    int day = d.get(Calendar.DAY_OF_MONTH);

                    dialog = new DatePickerDialog(this, onDateSetListener, year, month, day);

                } else { // 当前日期
                    // DatePickerDialog takes a zero-based month, which is why one is subtracted
                    // from DateUtil.getMonth() here while Calendar.MONTH above is passed
                    // unchanged.
                    dialog = new DatePickerDialog(this, onDateSetListener, DateUtil.getYear(),
                        DateUtil.getMonth() - 1, DateUtil.getDay());
                }
                break;
            }
        }
        // Any other id falls through the switch, and null is returned.
        return dialog;
    }
}
