/*
 * Supplies a list widget with one row per VehicleRecordBean, showing departure site, count of
 * orders not yet taken, and delivery time. getView reuses recycled rows, keeping a ViewHolder in
 * the row's tag so the three view lookups happen only when a row is first inflated. The list is
 * the caller's own reference, so changes the caller makes to it are what later getView calls read.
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
import com.sollaro.kt56.model.bean.VehicleRecordBean;

import java.util.List;

/**
 * 速转车次记录
 */
public class TransitVehicleRecordAdapter extends BaseAdapter {
    private List<VehicleRecordBean> mDataList;
    private Context mContext;
    private LayoutInflater mInflater;

    public TransitVehicleRecordAdapter(List<VehicleRecordBean> mDataList, Context mContext) {
        this.mDataList = mDataList;
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the widget asks for nothing instead of failing.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Only a new row is inflated and bound. A recycled row brings its holder along in its tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_transit_vehicle_record,
                    parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Each value is concatenated after its label, so a null value shows as the text "null".
        // All three fields are reset on every call, so recycled rows never keep old text.
        viewHolder.tvShipper.setText("出发网点：" + mDataList.get(position).getLeaveSitesName());
        viewHolder.tvNoCompleteCount.setText("未接单数：" + mDataList.get(position).getNo_complete_count());
        viewHolder.tvDeliverTime.setText("发货时间：" + mDataList.get(position).getDeliver_time());
        return convertView;
    }

    /**
     * Caches the three TextViews of one row. The constructor binds them by the annotated ids.
     */
    static class ViewHolder {
        @Bind(R.id.tv_shipper)
        TextView tvShipper;
        @Bind(R.id.tv_no_complete_count)
        TextView tvNoCompleteCount;
        @Bind(R.id.tv_deliver_time)
        TextView tvDeliverTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
