/*
 * Supplies a list widget with one row per OrderBean. Each row shows order code, destination,
 * consignee, address, cargo summary, creation time, and collection-on-delivery amount and status.
 * getView reuses a recycled row when one is passed in, and keeps the row's ViewHolder in its tag
 * so view lookups run once per inflated row. The constructor stores the caller's list reference
 * itself, so later changes the caller makes to that list are what getView reads.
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
import com.sollaro.kt56.model.bean.OrderBean;
import com.sollaro.kt56.utils.ToolString;

import java.util.List;

public class OrderManagementAdapter extends BaseAdapter {
    private List<OrderBean> mDataList;
    private Context mContext;
    private LayoutInflater mInflater;

    public OrderManagementAdapter(List<OrderBean> mDataList, Context mContext) {
        this.mDataList = mDataList;
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the widget requests nothing instead of failing.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift whenever rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Inflating with the parent but attachToRoot false applies the parent's layout params and
        // leaves attaching the row to the widget.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_edit_order_new,
                    parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            // A recycled row still shows its previous order, but every field below is overwritten
            // on each call, so no stale text survives.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.tvShortOrderCode.setText("货号："+mDataList.get(position).getSHORT_ORDER_CODE());
        // When the site code equals this fixed code, the destination shows the consignee area
        // instead of the site name. Any other code, including an empty one, shows the site name.
        if (!ToolString.isEmpty(mDataList.get(position).getCONSIGNEE_SITES_CODE()) && "30775dc4c145431fa19b3a5cb630f2bd".equals(mDataList.get(position).getCONSIGNEE_SITES_CODE())) {
            viewHolder.tvConsignee.setText("到站：" + mDataList.get(position).getCONSIGNEE_AREA());
        } else {
            viewHolder.tvConsignee.setText("到站：" + mDataList.get(position).getCONSIGNEE_SITES_NAME());
        }

        viewHolder.tvConsigneeName.setText("收货人：" + mDataList.get(position).getCONSIGNEE_NAME()
                + "   " + mDataList.get(position).getCONSIGNEE_PHONE());
        viewHolder.tvConsigneeAddress.setText("收货人地址:"+mDataList.get(position).getDELIVERY_ADDRESS());
        // Cargo text is the name followed by the first count, weight or volume that is non-empty
        // and not the string "0". For example, count "0" and weight "2.5" give "货物：<name> |
        // 2.5吨". If all three are empty or "0", the text ends at " | ".
        StringBuilder buffer = new StringBuilder("货物：")
                .append(mDataList.get(position).getCARGO_NAME())
                .append(" | ");
        if (!ToolString.isEmpty(mDataList.get(position).getCARGO_NUMBER())
                && !"0".equals(mDataList.get(position).getCARGO_NUMBER())) {
            buffer.append(mDataList.get(position).getCARGO_NUMBER() + "件");
        } else if (!ToolString.isEmpty(mDataList.get(position).getWEIGHT())
                && !"0".equals(mDataList.get(position).getWEIGHT())) {
            buffer.append("  ").append(mDataList.get(position).getWEIGHT()).append("吨");
        } else if (!ToolString.isEmpty(mDataList.get(position).getVOLUME())
                && !"0".equals(mDataList.get(position).getVOLUME())) {
            buffer.append("  ").append(mDataList.get(position).getVOLUME()).append("方");
        }

        viewHolder.tvCargoInfo.setText(buffer.toString());
        viewHolder.tvCreateDate.setText(mDataList.get(position).getCREATE_TIME());
        viewHolder.textInstead.setText("代收货款："+mDataList.get(position).getACTUAL_COLLECTION_DELIVERY());
        // Status "0" shows not paid out, "1" shows paid out, and anything else, including null,
        // shows unknown.
        if ("0".equals(mDataList.get(position).getCOLLECTION_DELIVERY_STATUS())){
            viewHolder.textStatus.setText("代收货款：未放款");
        }else if ("1".equals(mDataList.get(position).getCOLLECTION_DELIVERY_STATUS())){
            viewHolder.textStatus.setText("代收货款：已放款");
        }else {
            viewHolder.textStatus.setText("代收货款：未知");
        }
        return convertView;
    }

    /**
     * Holds one row's views. The constructor lets ButterKnife fill the annotated fields from their
     * ids in the given row.
     */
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
        @Bind(R.id.text_status)
        TextView textStatus;
        @Bind(R.id.text_instead)
        TextView textInstead;
        @Bind(R.id.tv_consignee_address)
        TextView tvConsigneeAddress;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
