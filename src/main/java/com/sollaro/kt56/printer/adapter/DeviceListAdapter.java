/*
 * Shows DeviceInfo entries as rows. Each row is an ItemHolder view that inflates a name and a
 * connecting hint and restyles itself from its entry. getView reuses a recycled row when one is
 * passed in and rebinds it, so each row shows the entry at its position.
 */
package com.sollaro.kt56.printer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollaro.kt56.R;
import com.sollaro.kt56.app.BaseApp;
import com.sollaro.kt56.printer.model.DeviceInfo;

import java.util.List;

public class DeviceListAdapter extends BaseAdapter {
    private List<DeviceInfo> mDatas = null;

    public DeviceListAdapter(List<DeviceInfo> datas) {
        mDatas = datas;
    }

    /**
     * Only the reference is replaced; the list redraws after notifyDataSetChanged is called on the
     * adapter.
     */
    public void setData(List<DeviceInfo> datas) {
        this.mDatas = datas;
    }

    @Override
    public int getCount() {
        // A null list shows as empty and does not fail.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder itemView = null;
        if (convertView == null) {
            itemView = new ItemHolder(parent.getContext());
        } else {
            // The cast holds because getView only ever hands out ItemHolder rows, so any recycled
            // view it gets back is one.
            itemView = (ItemHolder) convertView;
        }
        itemView.setData(mDatas.get(position));
        return itemView;
    }

    public class ItemHolder extends LinearLayout {
        private TextView tvName = null;

        private TextView tvConnectHint = null;

        private DeviceInfo deviceInfo = null;

        public ItemHolder(Context context) {
            super(context);
            init(context);
        }

        private void init(Context context) {
            // With attachToRoot true, the layout becomes a child of this holder, and the holder
            // itself is the row that getView returns.
            View layout = LayoutInflater.from(context).inflate(R.layout.item_devicelist_item, this, true);
            tvName = (TextView) layout.findViewById(R.id.tv_name);
            tvConnectHint = (TextView) layout.findViewById(R.id.tv_connect_hint);
        }

        public void setData(DeviceInfo model) {
            deviceInfo = model;
            tvName.setText(model.name);
            // A device that is being connected gets a greyed name and a visible hint; otherwise
            // the hint is removed from the layout and the name uses the darker grey.
            if (model.isConnecting) {
                tvName.setTextColor(BaseApp.gainContext().getResources().getColor(R.color.color_font_gray));
                tvConnectHint.setVisibility(VISIBLE);
            } else {
                tvConnectHint.setVisibility(GONE);
                tvName.setTextColor(BaseApp.gainContext().getResources().getColor(R.color.color_font_gray_dark));
            }
        }
    }
}
