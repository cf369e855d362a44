/*
 * Edits the label printer connection settings that sendLabel in BTPrinterActivity later reads.
 * onCreate fills the fields from BaseApp, and save validates them and writes them back before
 * closing.
 */
package com.sollaro.kt56.module.print;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollaro.kt56.R;
import com.sollaro.kt56.app.BaseActivity;
import com.sollaro.kt56.utils.ToolString;
import com.sollaro.kt56.widget.MyTitleLayout;
import com.sollaro.kt56.widget.nicespinner.NiceSpinner;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签打印机设置：Wi-Fi 标签打印机的地址、端口和版本，保存在 BaseApp（ACache）里。
 */
public class SetLablePrinterActivity extends BaseActivity {

    @Bind(R.id.title)
    MyTitleLayout title;
    @Bind(R.id.edt_host)
    EditText edtHost;
    @Bind(R.id.edt_port)
    EditText edtPort;
    @Bind(R.id.sp_version)
    NiceSpinner spVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_lable_printer);
        ButterKnife.bind(this);
        title.setTitle("标签打印机设置");
        edtHost.setText(mbaseApp.getLablePrinterHost());
        edtPort.setText(mbaseApp.getPort());
        // 位置即版本号：0、1
        List<String> versions = new ArrayList<>();
        versions.add("0");
        versions.add("1");
        spVersion.attachDataSource(versions);
        // The stored version is used directly as the spinner index, so it has to be 0 or 1 to
        // match the two entries.
        spVersion.setSelectedIndex(mbaseApp.getLablePrinterVersion());
    }

    @OnClick(R.id.btn_submit)
    void save() {
        String host = edtHost.getText().toString().trim();
        String port = edtPort.getText().toString().trim();
        // Rejects an empty host or a port that ToolString.isNumeric refuses; in that case nothing
        // is saved and the screen stays open.
        if (ToolString.isEmpty(host) || !ToolString.isNumeric(port)) {
            toast("请输入正确的打印机地址和端口");
            return;
        }
        mbaseApp.setLablePrinterHost(host);
        mbaseApp.setPort(port);
        // Saves the selected position as the version, matching the index mapping used in onCreate.
        mbaseApp.setLablePrinterVersion(spVersion.getSelectedIndex());
        toast("保存成功");
        finish();
    }
}
