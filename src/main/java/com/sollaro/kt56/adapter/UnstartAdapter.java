/*
 * Shows CommonOrderModel.OrderInfo vehicle orders in a mode set by the type passed to the
 * constructor. With type 1, rows show the departure station, the unloading count and a finish
 * button. With any other type, they show the arrival station, the loading count and a time row.
 * getView inflates layout_unstart_item only when no recycled view is offered, keeps a ViewHolder
 * in the tag, gives it the row's OrderInfo and fills its text. The holder's handlers use that
 * stored order. The pick and detail buttons open LoadUpActivity when the holder's type is 0 and
 * PickUpActivity otherwise, passing the order under "data" and an int "type": 0 for pick, 1 for
 * detail. The finish button passes the order to the Callback.
 */
package com.sollaro.kt56.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollaro.kt56.R;
import com.sollaro.kt56.model.CommonOrderModel;
import com.sollaro.kt56.module.ordermanagment.LoadUpActivity;
import com.sollaro.kt56.module.ordermanagment.PickUpActivity;

import java.util.List;

public class UnstartAdapter extends BaseAdapter {
    private List<CommonOrderModel.OrderInfo> mDataList;
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Set only by the constructors. 0 is the default, and it is the value the holder tests to
     * choose LoadUpActivity.
     */
    private int mType = 0;
    /**
     * While this stays null, a tap on the finish button does nothing.
     */
    private ViewHolder.Callback mCallback = null;

    /**
     * Leaves the type at 0 and gives no callback.
     */
    public UnstartAdapter(List<CommonOrderModel.OrderInfo> mlist, Context context) {
        this.mDataList = mlist;
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    public UnstartAdapter(List<CommonOrderModel.OrderInfo> mlist, Context context, int type, ViewHolder.Callback callback) {
        this.mDataList = mlist;
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mCallback = callback;
        this.mType = type;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        if (convertView != null) {
            mHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = mInflater.inflate(R.layout.layout_unstart_item, parent, false);
            // The type and callback are fixed in the holder when it is created. Because mType
            // never changes after construction, every recycled holder matches the adapter.
            mHolder = new ViewHolder(convertView, mType, mCallback);
            convertView.setTag(mHolder);
        }
        // This must run on every call, not only at inflation. Otherwise a recycled row's buttons
        // would act on the order it showed before.
        mHolder.setData((CommonOrderModel.OrderInfo) getItem(position));

        CommonOrderModel.OrderInfo orderInfo = mDataList.get(position);
        mHolder.tv_car_no.setText(orderInfo.license_number);
        mHolder.tv_driver.setText(orderInfo.phone);
        mHolder.tv_amount.setText(orderInfo.transport_fee);
        mHolder.tv_remark.setText(orderInfo.remark);
        // Appending "" turns the value into text. If a value is an int, setText(int) would instead
        // treat it as a string resource id.
        mHolder.tv_weight.setText(orderInfo.WEIGHT + "");
        mHolder.tv_volume.setText(orderInfo.VOLUME + "");
        mHolder.tv_order_count.setText(orderInfo.total_order_count+"");
        mHolder.tv_time.setText(orderInfo.deliver_time);
        mHolder.tv_pass_name.setText(orderInfo.passSitesName);
        // For example, in type 1 with unloading_order_number 3 and sumCargoNumber 10, tv_count
        // shows "3/10", the time row is hidden and the finish button shows. Any other type shows
        // loading_order_number over sumCargoNumber instead.
        if (mType == 1) {
            mHolder.ll_time.setVisibility(View.GONE);
            mHolder.tv_site_hint.setText("发    站：");
            mHolder.tv_arrive.setText(orderInfo.leavesitesname);
            mHolder.tv_pick.setText("扫码接车");
            mHolder.tv_count.setText(orderInfo.unloading_order_number+"/"+orderInfo.sumCargoNumber);
            mHolder.tv_pick_finish.setVisibility(View.VISIBLE);
        } else {
            mHolder.ll_time.setVisibility(View.VISIBLE);
            mHolder.tv_site_hint.setText("到    站：");
            mHolder.tv_pick.setText("扫码装车");
            mHolder.tv_arrive.setText(orderInfo.name);
            mHolder.tv_count.setText(orderInfo.loading_order_number+"/"+orderInfo.sumCargoNumber);
            mHolder.tv_pick_finish.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Besides its views, it stores the row's current order, the adapter's type and callback, and
     * the row view that supplies a Context for starting activities.
     */
    public static class ViewHolder {
        @Bind(R.id.tv_arrive)
        TextView tv_arrive;
        @Bind(R.id.tv_driver)
        TextView tv_driver;
        @Bind(R.id.tv_car_no)
        TextView tv_car_no;
        @Bind(R.id.tv_amount)
        TextView tv_amount;
        @Bind(R.id.tv_count)
        TextView tv_count;
        @Bind(R.id.tv_remark)
        TextView tv_remark;
        @Bind(R.id.tv_order_count)
        TextView tv_order_count;
        @Bind(R.id.tv_weight)
        TextView tv_weight;
        @Bind(R.id.tv_volume)
        TextView tv_volume;
        @Bind(R.id.tv_time)
        TextView tv_time;
        @Bind(R.id.tv_pick)
        TextView tv_pick;
        @Bind(R.id.tv_site_hint)
        TextView tv_site_hint;
        @Bind(R.id.tv_pick_finish)
        TextView tv_pick_finish;
        @Bind(R.id.tv_pass_name)
        TextView tv_pass_name;
        @Bind(R.id.ll_time)
        LinearLayout ll_time;

        private Callback mCallback = null;
        private CommonOrderModel.OrderInfo data = null;
        private View layout = null;
        private int mType = 0;

        /**
         * A holder built this way has type 0 and no callback. Its pick and detail buttons open
         * LoadUpActivity, and its finish button does nothing.
         */
        public ViewHolder(View convertView) {
            layout = convertView;
            ButterKnife.bind(this, convertView);
        }

        public ViewHolder(View convertView, int type, Callback callback) {
            layout = convertView;
            mType = type;
            mCallback = callback;
            ButterKnife.bind(this, convertView);
        }

        public void setData(CommonOrderModel.OrderInfo data) {
            this.data = data;
        }

        /**
         * Both branches pass "type" 0, which separates this scan action from the detail action,
         * which passes 1. Only the target activity depends on mType.
         */
        @OnClick(R.id.tv_pick)
        void onPickClick() {
            if (mType == 0) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", data);
                bundle.putInt("type", 0);
                overlay(LoadUpActivity.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", data);
                bundle.putInt("type", 0);
                overlay(PickUpActivity.class, bundle);
            }

        }

        /**
         * The null check allows the adapter to be built without a callback.
         */
        @OnClick(R.id.tv_pick_finish)
        void onPickFinish() {
            if (null != mCallback) {
                mCallback.onPickFinish(data);
            }
        }

        /**
         * This mirrors onPickClick but passes "type" 1, so the same activity opens in its detail
         * use.
         */
        @OnClick(R.id.tv_detail)
        void onDetailClick() {
            if (mType == 0) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", data);
                bundle.putInt("type", 1);
                overlay(LoadUpActivity.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", data);
                bundle.putInt("type", 1);
                overlay(PickUpActivity.class, bundle);
            }
        }

        /**
         * The row was inflated from the adapter's Context, so that Context starts the activity. It
         * needs to be an Activity, because starting an activity from another kind of context
         * without FLAG_ACTIVITY_NEW_TASK throws.
         */
        public void overlay(Class<?> klass, Bundle extra) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setClass(layout.getContext(), klass);
            intent.putExtras(extra);
            layout.getContext().startActivity(intent);
        }

        /**
         * Lets the screen that owns the adapter handle the finish action for the tapped order.
         */
        public interface Callback {
            public void onPickFinish(CommonOrderModel.OrderInfo data);
        }
    }



}
