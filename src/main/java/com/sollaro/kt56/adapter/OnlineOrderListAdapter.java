/*
 * Lists online orders with the item_online_order layout, creating or reusing a row and its
 * ViewHolder through the row's tag. Each row shows cargo, shipper and consignee names and phones,
 * both addresses, an optional remark and the order time. One click listener, supplied through
 * setOnaAddNum, goes on every row's button. The row position is stored in that button's tag so the
 * listener can tell which order was pressed.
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
import com.sollaro.kt56.model.bean.OnlineOrderBean;
import com.sollaro.kt56.utils.ToolString;

import java.util.List;

public class OnlineOrderListAdapter extends BaseAdapter {
    private List<OnlineOrderBean> mDataList;
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * One listener shared by every row's button; it stays null until setOnaAddNum is called.
     */
    private View.OnClickListener onAddNum;

    public OnlineOrderListAdapter(List<OnlineOrderBean> list, Context context) {
        this.mDataList = list;
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list gives no rows, so getView is not called on it.
        return (mDataList == null) ? 0 : mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Rows take the listener only when getView next runs for them, so rows already on screen keep
     * the old one until they are rebound.
     */
    public void setOnaAddNum(View.OnClickListener onAddnum) {
        this.onAddNum = onAddnum;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        if (convertView != null) {
            mHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = mInflater.inflate(R.layout.item_online_order, parent, false);
            mHolder = new ViewHolder(convertView);
            convertView.setTag(mHolder);
        }
        // the button carries its row position for the click listener
        mHolder.newReleaseId.setTag(position);
        // Both tag and listener are set on every call because a recycled row still carries the
        // values of an earlier position.
        mHolder.newReleaseId.setOnClickListener(onAddNum);
        // The cargo count is appended as is, with no unit and no zero or empty check; a null count
        // prints as "null".
        mHolder.tvCargoInfo.setText("货物：" + mDataList.get(position).getCARGO_NAME() + " | " + mDataList.get(position).getCARGO_NUMBER());
        mHolder.tvShipInfo.setText("发货人：" + mDataList.get(position).getSHIPMENTS_NAME() + "  " + mDataList.get(position).getSHIPMENTS_PHONE());
        mHolder.tv_ship_address.setText("发货地址：" + mDataList.get(position).getSHIPMENTS_ADDRESS());
        mHolder.tvConsigneeInfo.setText("收货人：" + mDataList.get(position).getCONSIGNEE_NAME() + "  " + mDataList.get(position).getCONSIGNEE_PHONE());
        mHolder.tv_consignee_address.setText("到货地址：" + mDataList.get(position).getDELIVERY_ADDRESS());
        // An empty remark hides the line and clears its text, so a reused row never shows the
        // remark of a different order.
        if (!ToolString.isEmpty(mDataList.get(position).getREMARK())) {
            mHolder.tvRemark.setText("备注：" + mDataList.get(position).getREMARK());

            mHolder.tvRemark.setVisibility(View.VISIBLE);
        } else {

            mHolder.tvRemark.setText("");

            mHolder.tvRemark.setVisibility(View.GONE);
        }
        // The order time is shown as the bean holds it, after the 下单时间 label.
        mHolder.tvCreateDate.setText("下单时间：" + mDataList.get(position).getCREATE_TIME());
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_cargo_info)
        TextView tvCargoInfo;
        @Bind(R.id.tv_ship_info)
        TextView tvShipInfo;
        @Bind(R.id.tv_consignee_info)
        TextView tvConsigneeInfo;
        @Bind(R.id.tv_remark)
        TextView tvRemark;
        @Bind(R.id.tv_create_date)
        TextView tvCreateDate;
        @Bind(R.id.new_release_id)
        Button newReleaseId;
        @Bind(R.id.tv_ship_address)
        TextView tv_ship_address;
        @Bind(R.id.tv_consignee_address)
        TextView tv_consignee_address;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
