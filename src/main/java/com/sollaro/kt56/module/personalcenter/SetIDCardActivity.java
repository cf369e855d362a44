/*
 * Lets the user choose how the ID card is read, by NFC or Bluetooth, and saves that choice. The
 * spinner's selected position is mapped to a code string kept in idcard_t. The submit button
 * writes that code to the "user" shared preferences under "iDCard_type" and closes the screen.
 */
package com.sollaro.kt56.module.personalcenter;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sollaro.kt56.R;
import com.sollaro.kt56.app.BaseActivity;
import com.sollaro.kt56.widget.MyTitleLayout;
import com.sollaro.kt56.widget.nicespinner.NiceSpinner;

import java.util.ArrayList;
import java.util.List;

public class SetIDCardActivity extends BaseActivity {

    @Bind(R.id.title)
    MyTitleLayout title;

    @Bind(R.id.idcard_type)
    NiceSpinner idcard_type;

    @Bind(R.id.btn_submit)
    Button btn_submit;

    List<String> datas;

    //0  表示NFC 1 表示蓝牙
    private String idcard_t = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_idcard);
        ButterKnife.bind(this);

        this.title.setTitle("设置身份证读取方式");


        datas = new ArrayList<>();
        // The order of this list fixes the codes: position 0 saves "0" and the next position saves
        // "1".
        datas.add("NFC");
        datas.add("蓝牙");

        idcard_type.attachDataSource(datas);

        idcard_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Any position other than 0 maps to "1"; with two entries, that is only the
                // second.
                if (position == 0) {
                    idcard_t = "0";
                } else {
                    idcard_t = "1";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mode 0 keeps the file private to the app, and commit writes the value before
                // returning, so it is saved before finish closes the screen.
                SharedPreferences settings = getSharedPreferences("user", 0);
                SharedPreferences.Editor editor = settings.edit();

                editor.putString("iDCard_type", idcard_t);
                editor.commit();

                finish();
            }
        });
    }
}
