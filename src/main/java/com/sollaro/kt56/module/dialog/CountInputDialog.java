/*
 * Asks for the number of pieces actually loaded for one order detail and caps it at that detail's
 * cargoNumber. setData may be called before or after onCreate; either way the input and label show
 * cargoNumber, with the cursor at the end of the input. On a valid confirm the count is written
 * into mData.loadingNumber. The caller's own OrderDetail object therefore carries the new value
 * when the Callback fires.
 */
package com.sollaro.kt56.module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollaro.kt56.R;
import com.sollaro.kt56.model.bean.ScanOrderModel;

public class CountInputDialog extends Dialog {

    /**
     * Set only by the single-argument constructor; the toasts in onConfirmClick show against it.
     */
    private Context mContext = null;

    @Bind(R.id.et_count)
    EditText et_count;
    @Bind(R.id.tv_confirm)
    TextView tv_confirm;
    @Bind(R.id.tv_count)
    TextView tv_count;


    private ScanOrderModel.OrderDetail mData = null;
    private Callback mCallback = null;

    public void setData(ScanOrderModel.OrderDetail mData, Callback callback) {
        this.mData = mData;
        this.mCallback = callback;
        // et_count is non-null only after onCreate has bound the views. Before that, onCreate
        // fills the fields from mData.
        if (et_count != null) {
            et_count.setText(mData.cargoNumber + "");
            // Moves the cursor to the end of the prefilled number so the user can edit it straight
            // away.
            et_count.setSelection(et_count.getText().length());
            tv_count.setText(mData.cargoNumber + "");
        }
    }

    public CountInputDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
        this.mContext = context;
    }

    public CountInputDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected CountInputDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_count_input);
        ButterKnife.bind(this);
        if (mData != null) {
            et_count.setText(mData.cargoNumber + "");
            et_count.setSelection(et_count.getText().length());
            tv_count.setText(mData.cargoNumber + "");
        }
    }

    @OnClick(R.id.tv_confirm)
    public void onConfirmClick(){
        // An empty field shows a toast and keeps the dialog open.
        if (TextUtils.isEmpty(et_count.getText().toString())) {
            Toast.makeText(mContext, "数量不能为空", Toast.LENGTH_SHORT).show();
        } else {
            int count = Integer.parseInt(et_count.getText().toString());
            // With cargoNumber 10, entering 12 shows the toast and keeps the dialog open, while
            // entering 10 or 7 is accepted.
            if (count > mData.cargoNumber) {
                Toast.makeText(mContext, "实装件数不能大于总件数", Toast.LENGTH_SHORT).show();
            } else {
                // The count is written before the callback runs, so the callback already sees the
                // new loadingNumber.
                mData.loadingNumber = count;
                if (mCallback != null) {
                    mCallback.onConfirm();
                }
                dismiss();
            }
        }
    }

    public interface Callback {
        void onConfirm();
    }
}
