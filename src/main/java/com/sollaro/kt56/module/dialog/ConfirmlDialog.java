/*
 * A two-button dialog that shows a hint text. Confirm runs the optional Callback and then
 * dismisses; cancel only dismisses. The hint can be set before or after the dialog is created. It
 * is kept in hintText and applied in onCreate, or written straight to tvContent once that view is
 * bound.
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

public class ConfirmlDialog extends Dialog {

    /**
     * Holds the text until onCreate has bound tvContent. null means onCreate leaves the layout's
     * own text in place.
     */
    private String hintText = null;

    @Bind(R.id.tv_content)
    TextView tvContent;

    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }

    private Context mContext = null;
    /**
     * When no callback is set, confirm simply closes the dialog.
     */
    private Callback mCallback = null;

    public ConfirmlDialog(@NonNull Context context) {
        // Only this constructor applies DialogTheme and stores mContext; the other two leave
        // mContext null.
        super(context, R.style.DialogTheme);
        this.mContext = context;
    }

    public ConfirmlDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ConfirmlDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_confirm);
        ButterKnife.bind(this);
        if (hintText != null) {
            tvContent.setText(hintText);
        }
    }

    public void setHintText(String data) {
        this.hintText = data;
        // tvContent stays null until onCreate binds it. In that case the text waits in hintText.
        if (tvContent != null) {
            tvContent.setText(data);
        }
    }

    @OnClick(R.id.tv_confirm)
    public void onConfirmClick() {
        if (mCallback != null) {
            mCallback.onConfirm();
        }
        // The callback runs first, while the dialog is still showing, and the dismiss follows.
        ConfirmlDialog.this.dismiss();
    }

    @OnClick(R.id.tv_cancel)
    public void onCancelClick() {
        ConfirmlDialog.this.dismiss();
    }


    public interface Callback {
        void onConfirm();
    }
}
