/*
 * Shows authentication records in a list view using the item_authentication layout, with one
 * ViewHolder kept in each row's tag. Each row shows a name and a status label made from the status
 * code. It shows an opinion line only when one is present, so a reused row never keeps the
 * previous record's notice.
 */
package com.sollaro.kt56.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sollaro.kt56.R;
import com.sollaro.kt56.model.bean.AuthenticationBean;
import com.sollaro.kt56.utils.ToolString;

import java.util.List;

public class AuthenticationAdapter extends BaseAdapter {
    private List<AuthenticationBean> mDatas;
    private Context mContext;
    private LayoutInflater mInflater;

    public AuthenticationAdapter(List<AuthenticationBean> list, Context context) {
        this.mDatas = list;
        this.mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // A null list counts as empty; getItem and getView index the list without a null check.
        return (mDatas == null) ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        if (convertView != null) {
            // Reuses the holder stored in the tag when the row was first inflated.
            mHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = mInflater.inflate(R.layout.item_authentication, parent, false);
            mHolder = new ViewHolder(convertView);
            convertView.setTag(mHolder);
        }
        mHolder.tvAuthenticationName.setText(mDatas.get(position).getPcName());
        // The raw status code is turned into a label by checkString before display.
        mHolder.tvAuthenticationStatus.setText(checkString(mDatas.get(position).getAuStatus()));
        // Visibility is set on both branches because a recycled row may still show the notice of
        // an earlier record.
        if (!ToolString.isEmpty(mDatas.get(position).getAuOpinion())) {
            mHolder.tvAuthenticationNotice.setVisibility(View.VISIBLE);
            mHolder.tvAuthenticationNotice.setText(mDatas.get(position).getAuOpinion());
        } else {
            mHolder.tvAuthenticationNotice.setVisibility(View.GONE);
        }
        mDatas.get(position).getImgPath();

        return convertView;
    }

    /**
     * Maps "0" to 等待审核, "1" to 已认证 and "2" to 审核未通过. Any other value, null included, gives 未认证,
     * since equals is called on the constant strings.
     */
    private String checkString(String status) {
        return "0".equals(status) ? "等待审核" : "1".equals(status) ? "已认证" : "2".equals(status) ? "审核未通过" : "未认证";
    }

    static class ViewHolder {
        @Bind(R.id.tv_authentication_name)
        TextView tvAuthenticationName;
        @Bind(R.id.tv_authentication_status)
        TextView tvAuthenticationStatus;
        @Bind(R.id.iv_authentication_image)
        ImageView ivAuthenticationImage;
        @Bind(R.id.tv_authentication_notice)
        TextView tvAuthenticationNotice;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
