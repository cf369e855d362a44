/*
 * Supplies a list widget with one row per OrderReleaseBean, showing order code, destination,
 * consignee, address, cargo summary and creation time. Each row also has a button. getView
 * attaches the listener given to setOnaAddNum to that button and stores the row position in the
 * button's tag, so one listener can tell which row was tapped. Rows drawn before setOnaAddNum is
 * called keep the old listener until getView runs for them again.
 */
package com.sollaro.kt56.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sollaro.kt56.R;
import com.sollaro.kt56.model.bean.OrderReleaseBean;
import com.sollaro.kt56.utils.ToolString;

import java.util.List;

/**
 * 新订单发布列表适配器
 */
public class OrderNewReleaseAdapter extends BaseAdapter {
    private List<OrderReleaseBean> mDataList;
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Shared click listener for every row's button. It is null until setOnaAddNum is called.
     */
    private View.OnClickListener onAddNum;


    public OrderNewReleaseAdapter(List<OrderReleaseBean> mDataList, Context mContext) {
        this.mDataList = mDataList;
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // New rows are inflated and given a holder in their tag. Recycled rows reuse that holder,
        // so each row's views are looked up only once.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_order_new_elease,
                    parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The position must be rewritten on every call because a recycled button still carries the
        // tag of the row it last showed.
        viewHolder.new_release_id.setTag(position);
        viewHolder.new_release_id.setOnClickListener(onAddNum);
        viewHolder.tvShortOrderCode.setText("货号：" +
                mDataList.get(position).getSHORT_ORDER_CODE());
        // For this one fixed site code the destination shows the consignee area. For any other
        // code, including an empty one, it shows the site name.
        if (!ToolString.isEmpty(mDataList.get(position).getCONSIGNEE_SITES_CODE()) && "30775dc4c145431fa19b3a5cb630f2bd"
                .equals(mDataList.get(position).getCONSIGNEE_SITES_CODE())) {
            viewHolder.tvConsignee.setText("到站：" + mDataList.get(position).getCONSIGNEE_AREA());
        } else {
            viewHolder.tvConsignee.setText("到站：" + mDataList.get(position).getCONSIGNEE_SITES_NAME());
        }

        viewHolder.tvConsigneeName.setText("收货人：" + mDataList.get(position).getCONSIGNEE_NAME()
                + "   " + mDataList.get(position).getCONSIGNEE_PHONE());
        StringBuilder buffer = new StringBuilder("货物：")
                .append(mDataList.get(position).getCARGO_NAME())
                .append(" | ");
        // Count, weight and volume compare numerically with 0 here. The first non-zero value is
        // appended: count with "件", otherwise weight with "吨" or volume with "方" after two spaces.
        // If all three are zero, the text ends at " | ".
        if (!ToolString.isEmpty(String.valueOf(mDataList.get(position).getCARGO_NUMBER()))
                && 0 != mDataList.get(position).getCARGO_NUMBER()) {
            buffer.append(mDataList.get(position).getCARGO_NUMBER() + "件");
        } else if (!ToolString.isEmpty(String.valueOf(mDataList.get(position).getWEIGHT()))
                && 0 != mDataList.get(position).getWEIGHT()) {
            buffer.append("  ").append(mDataList.get(position).getWEIGHT()).append("吨");
        } else if (!ToolString.isEmpty(String.valueOf(mDataList.get(position).getVOLUME()))
                && 0 != mDataList.get(position).getVOLUME()) {
            buffer.append("  ").append(mDataList.get(position).getVOLUME()).append("方");
        }
        viewHolder.tvConsigneeAddress.setText("收货人地址:"+mDataList.get(position).getDELIVERY_ADDRESS());
        viewHolder.tvCargoInfo.setText(buffer.toString());
        viewHolder.tvCreateDate.setText(mDataList.get(position).getCREATE_TIME());
        return convertView;
    }

    /**
     * Replaces the shared listener. The new listener reaches each row's button only on that row's
     * next getView call.
     */
    public void setOnaAddNum(View.OnClickListener onAddnum) {
        this.onAddNum = onAddnum;
    }

    /**
     * Holds one row's views, which ButterKnife fills from the annotated ids when the holder is
     * built.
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
        @Bind(R.id.new_release_id)
        Button new_release_id;
        @Bind(R.id.tv_consignee_address)
        TextView tvConsigneeAddress;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
