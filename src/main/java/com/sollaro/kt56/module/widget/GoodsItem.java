/*
 * Builds a LinearLayout row for one ScanOrderModel.OrderDetail, with its views inflated and bound
 * in every constructor. setData fills the order code and the two counts, then picks the action
 * label and the load-count color. Clicks on that label are forwarded with the stored detail and
 * type to a caller-supplied Callback, so a click before setData does nothing.
 */
package com.sollaro.kt56.module.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollaro.kt56.R;
import com.sollaro.kt56.model.bean.ScanOrderModel;

public class GoodsItem extends LinearLayout {


    @Bind(R.id.tv_count)
    TextView tv_count;
    @Bind(R.id.tv_order_no)
    TextView tv_order_no;
    @Bind(R.id.tv_delete)
    TextView tv_delete;
    @Bind(R.id.tv_load_count)
    TextView tv_load_count;
    /**
     * All three are set together by setData and stay at these defaults until then.
     */
    private Callback mCallback = null;
    private int mType = 0;
    private ScanOrderModel.OrderDetail mData=null;

    public GoodsItem(Context context) {
        super(context);
        init(context);
    }

    public GoodsItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GoodsItem(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * inflate with this as root attaches the layout's views to this row and returns this, so bind
     * targets this GoodsItem.
     */
    private void init(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.layout_item_goods, this);
        ButterKnife.bind(v);
    }

    @OnClick(R.id.tv_delete)
    void onDeleteClick() {
        if (mCallback != null) {
            mCallback.onDeleteClick(mData,mType);
        }
    }

    /**
     * data must be non-null because its fields are read directly. Type 1 shows "删除" and every
     * other value shows "详情", since the 0 and else branches match. Equal counts, for example 5 and
     * 5, color the load count title_bg, while 3 and 5 color it color_bg_yellow.
     */
    public void setData(ScanOrderModel.OrderDetail data, int type, Callback callback) {
        mCallback = callback;
        mData=data;
        mType = type;
        if (type == 0) {
            tv_delete.setText("详情");
        } else if (type == 1) {
            tv_delete.setText("删除");
        }else {
            tv_delete.setText("详情");
        }
        tv_order_no.setText(data.orderCode);
        tv_load_count.setText(data.loadingNumber+"");
        tv_count.setText(data.cargoNumber+"");
        if (data.loadingNumber==data.cargoNumber){
            tv_load_count.setTextColor(getResources().getColor(R.color.title_bg));
        }else {
            tv_load_count.setTextColor(getResources().getColor(R.color.color_bg_yellow));
        }

    }


    /**
     * Receives the row's detail and the type passed to setData, so one handler can serve rows of
     * either label.
     */
    public  interface Callback {
        void onDeleteClick(ScanOrderModel.OrderDetail data,int type);
    }


}
