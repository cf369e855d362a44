/*
 * Feeds an AdapterView with rows built from a list of VehicleRecordDetailBean. getCount and
 * getItem read straight from the list given to the constructor. getView inflates
 * item_transit_vehicle_record_detail only when no recycled view is offered, and keeps a ViewHolder
 * in the view's tag. On every call, getView rewrites each of the holder's six TextViews with
 * labelled text from the bean at that position, so a reused row keeps nothing from its previous
 * item.
 */
package com.sollaro.kt56.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sollaro.kt56.R;
import com.sollaro.kt56.model.bean.VehicleRecordDetailBean;
import com.sollaro.kt56.utils.ToolString;

import java.util.List;

public class TransitVehicleRecordDetailAdapter extends BaseAdapter {
    /**
     * Kept as passed in. getCount treats null as empty, but getItem and getView index it directly,
     * so they need a non-null list.
     */
    private List<VehicleRecordDetailBean> mDataList;
    private Context mContext;
    private LayoutInflater mInflater;

    public TransitVehicleRecordDetailAdapter(List<VehicleRecordDetailBean> mlist, Context context) {
        this.mDataList = mlist;
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when items before it are added
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        // A recycled view carries the holder that was stored in its tag when it was first
        // inflated.
        if (convertView != null) {
            mHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = mInflater.inflate(R.layout.item_transit_vehicle_record_detail, parent, false);
            mHolder = new ViewHolder(convertView);
            convertView.setTag(mHolder);
        }

        mHolder.tvShortOrderCode.setText("货号：" + mDataList.get(position).getSHORT_ORDER_CODE());
        // setCompoundDrawables draws a drawable only within its bounds, so the bounds must be set
        // to the drawable's minimum size, or the arrow would not show.
        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_goto);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // Only a receive_status of exactly "1" shows the text "已接" with no arrow. An empty status,
        // or any other value such as "0", shows empty text with the arrow.
        if (ToolString.isEmpty(mDataList.get(position).getReceive_status()) || !"1".equals(mDataList.get(position).getReceive_status())) {
            mHolder.tvOderStatus.setText("");
            mHolder.tvOderStatus.setCompoundDrawables(null, null, drawable, null); //设置箭头
        } else {
            mHolder.tvOderStatus.setText("已接");
            // The drawables must be cleared here because a recycled row may still carry the arrow
            // from an earlier item.
            mHolder.tvOderStatus.setCompoundDrawables(null, null, null, null);
        }
        // Name and phone are joined with a single space. Through string concatenation, a null
        // field prints as "null".
        mHolder.tvConsigneeName.setText("收货人：" + mDataList.get(position).getCONSIGNEE_NAME() + " " + mDataList.get(position).getCONSIGNEE_PHONE());
        mHolder.tvCargoName.setText("货名：" + mDataList.get(position).getCARGO_NAME());
        // An empty remark hides the row with GONE so it takes no space, and its text is also
        // cleared.
        if (!ToolString.isEmpty(mDataList.get(position).getREMARK())) {
            mHolder.tvRemark.setVisibility(View.VISIBLE);
            mHolder.tvRemark.setText("备注：" + mDataList.get(position).getREMARK());
        } else {
            mHolder.tvRemark.setText("");
            mHolder.tvRemark.setVisibility(View.GONE);
        }
        mHolder.tvCreateDate.setText("日期：" + mDataList.get(position).getCREATE_TIME());
        return convertView;
    }

    /**
     * Its fields are filled by the matching ViewBinder when the constructor calls
     * ButterKnife.bind.
     */
    static class ViewHolder {
        @Bind(R.id.tv_short_order_code)
        TextView tvShortOrderCode;
        @Bind(R.id.tv_consignee_name)
        TextView tvConsigneeName;
        @Bind(R.id.tv_cargo_name)
        TextView tvCargoName;
        @Bind(R.id.tv_remark)
        TextView tvRemark;
        @Bind(R.id.tv_create_date)
        TextView tvCreateDate;
        @Bind(R.id.tv_order_status)
        TextView tvOderStatus;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
