/*
 * Feeds a list of arrival records to an Android list view, one row per record from the
 * item_edit_order_new layout. getView reuses a row when it can, or inflates one and keeps its
 * ViewHolder in the row's tag. It then writes five text lines: order code with release state,
 * destination, consignee, a cargo summary and the creation time.
 */
package com.sollaro.kt56.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sollaro.kt56.R;
import com.sollaro.kt56.model.bean.ArrivalBean;
import com.sollaro.kt56.utils.ToolString;

import java.util.List;

public class ArrivalAdapter extends BaseAdapter {
    private List<ArrivalBean> mDataList;
    private Context mContext;
    private LayoutInflater mInflater;

    /**
     * The list is kept as given, so later changes to it show up after the list view next asks for
     * rows.
     */
    public ArrivalAdapter(List<ArrivalBean> list, Context context) {
        this.mDataList = list;
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list reports 0 rows, so getView and getItem are not asked to index it.
        return (mDataList == null) ? 0 : mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row position, so it follows the position and not the record when the
        // list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        // A recycled row already carries its ViewHolder in the tag set below, so the views are not
        // looked up again.
        if (convertView != null) {
            mHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = mInflater.inflate(R.layout.item_edit_order_new, parent, false);
            mHolder = new ViewHolder(convertView);
            convertView.setTag(mHolder);
        }

        // Release status "1" appends 已放货, "2" appends 已转出, and any other value, including null,
        // shows the code alone; for example, code A12 with status "2" gives "货号：A12   （已转出）".
        if ("1".equals(mDataList.get(position).getRELEASE_STATUS())) {
            mHolder.tvShortOrderCode.setText("货号：" + mDataList.get(position).getSHORT_ORDER_CODE() + "   （已放货）");
        } else if ("2".equals(mDataList.get(position).getRELEASE_STATUS())) {
            mHolder.tvShortOrderCode.setText("货号：" + mDataList.get(position).getSHORT_ORDER_CODE() + "   （已转出）");
        } else {
            mHolder.tvShortOrderCode.setText("货号：" + mDataList.get(position).getSHORT_ORDER_CODE());
        }
        // for this particular site code the consignee area is shown instead of the site name
        if (!ToolString.isEmpty(mDataList.get(position).getCONSIGNEE_SITES_CODE()) && "30775dc4c145431fa19b3a5cb630f2bd".equals(mDataList.get(position).getCONSIGNEE_SITES_CODE())) {
            mHolder.tvConsignee.setText("到站：" + mDataList.get(position).getCONSIGNEE_AREA());
        } else {
            mHolder.tvConsignee.setText("到站：" + mDataList.get(position).getCONSIGNEE_SITES_NAME());
        }
        mHolder.tvConsigneeName.setText("收货人：" + mDataList.get(position).getCONSIGNEE_NAME() + "   " + mDataList.get(position).getCONSIGNEE_PHONE());
        // Only the first non-empty measure that is not the exact string "0" is added, tried in the
        // order pieces, weight in 吨, volume in 方. For example, number "0" and weight "1.5" give
        // "货物：X |   1.5吨". A value such as "0.0" still counts as set.
        StringBuilder sbCargo = new StringBuilder();
        sbCargo.append("货物：").append(mDataList.get(position).getCARGO_NAME()).append(" | ");
        if (!ToolString.isEmpty(mDataList.get(position).getCARGO_NUMBER()) && !"0".equals(mDataList.get(position).getCARGO_NUMBER())) {
            sbCargo.append(mDataList.get(position).getCARGO_NUMBER() + "件");
        } else if (!ToolString.isEmpty(mDataList.get(position).getWEIGHT()) && !"0".equals(mDataList.get(position).getWEIGHT())) {
            sbCargo.append("  ").append(mDataList.get(position).getWEIGHT()).append("吨");
        } else if (!ToolString.isEmpty(mDataList.get(position).getVOLUME()) && !"0".equals(mDataList.get(position).getVOLUME())) {
            sbCargo.append("  ").append(mDataList.get(position).getVOLUME()).append("方");
        }
        mHolder.tvCargoInfo.setText(sbCargo.toString());
        // The creation time is shown exactly as the bean holds it, with no label.
        mHolder.tvCreateDate.setText(mDataList.get(position).getCREATE_TIME());
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_short_order_code)
        TextView tvShortOrderCode;
        @Bind(R.id.tv_consignee)
        TextView tvConsignee;
        @Bind(R.id.tv_consignee_info)
        TextView tvConsigneeName;
        @Bind(R.id.tv_cargo_info)
        TextView tvCargoInfo;
        @Bind(R.id.tv_create_date)
        TextView tvCreateDate;

        public ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }
}
