/*
 * Reuses the transit record form but replaces its save handling: both the title's right text and
 * the submit button call RecordPresenter.record with the form's options. The first short-code part
 * is refreshed from the pass-site spinner text at start and on each selection. The second part
 * arrives asynchronously from getShortOrderCode. After a successful save, the presenter opens
 * printing and calls finishMe, which stores this order's choices as defaults.
 */
package com.sollaro.kt56.module.record;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.sollaro.kt56.R;
import com.sollaro.kt56.model.bean.ConfigCache;
import com.sollaro.kt56.module.transit.TransitRecordActivity;
import com.sollaro.kt56.presenter.RecordPresenter;
import com.sollaro.kt56.utils.ToolString;
import com.sollaro.kt56.widget.MyTitleLayout;
import com.sollaro.kt56.widget.nicespinner.NiceSpinner;

import java.util.Map;

/**
 * 收件开单：与中转录单同一表单（activity_record），空白开始，流水号来自 RecordPresenter，
 * 保存走 RecordPresenter.record，成功后打印并记下本次的到站、途经站点和车辆备注作为默认值。
 */
public class RecordActivity extends TransitRecordActivity {

    private RecordPresenter recordPresenter;
    private NiceSpinner etPitStop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recordPresenter = new RecordPresenter(this);
        // One listener instance serves both the title's right text and the submit button, so both
        // controls run the same save.
        View.OnClickListener save = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> options = getOptions();
                if (options != null) {
                    recordPresenter.record(options);
                }
            }
        };
        ((MyTitleLayout) findViewById(R.id.title)).setRightTextListener(save);
        findViewById(R.id.btn_submit).setOnClickListener(save);

        // 短单号第一段跟随途经站点
        etPitStop = (NiceSpinner) findViewById(R.id.et_pitStop);
        // Set once at start so the first part matches the spinner's initial text before any
        // selection.
        setShortCodeOne(etPitStop.getText().toString());
        etPitStop.addOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setShortCodeOne(etPitStop.getText().toString());
            }
        });
        // Requested last, after the views are wired; the result comes back through
        // setShortCodeTwo.
        recordPresenter.getShortOrderCode();
    }

    @Override
    public void setShortCodeTwo(String code) {
        EditText shortCode2 = (EditText) findViewById(R.id.shortCode_2);
        shortCode2.setText(code);
        //没有流水号则隐藏输入框
        if (ToolString.isEmpty(code)) {
            shortCode2.setVisibility(View.GONE);
        }
    }

    /**
     * 保存成功后由 RecordPresenter 调用：写入本用户的默认到站、途经站点、车辆备注
     */
    @Override
    public void finishMe() {
        ConfigCache configCache = mbaseApp.getConfigCache();
        // 二维码页面把它当作到站网点：运单经途经网点到站，到站文字不一定是网点名
        configCache.setConsigneeArea(etPitStop.getText().toString());
        configCache.setPassSite(etPitStop.getText().toString());
        // The vehicle remark is trimmed, and setConfigCache stores the changed cache in BaseApp
        // before the parent's finishMe runs.
        configCache.setVEHICEL_REMARK(((EditText) findViewById(R.id.edt_identification)).getText().toString().trim());
        mbaseApp.setConfigCache(configCache);
        super.finishMe();
    }
}
