/*
 * Feeds a ListView with CooperativeSiteInfo rows, each drawn by a SiteItemView that shows the site
 * name and shows a check image only when the item's isSelect flag is true. The adapter keeps the
 * caller's list reference rather than a copy, so flags changed on that list appear once
 * notifyDataSetChanged redraws the rows. Rows are reused through convertView.
 */
package com.sollaro.kt56.module.dialog;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollaro.kt56.R;
import com.sollaro.kt56.model.bean.CooperativeSiteInfo;

import java.util.List;

public class SiteSelectAdapter extends BaseAdapter {

    /**
     * Null is allowed and counts as an empty list in getCount.
     */
    private List<CooperativeSiteInfo> cooperativeSiteInfos = null;

    public SiteSelectAdapter(List<CooperativeSiteInfo> siteInfos) {
        this.cooperativeSiteInfos = siteInfos;
    }

    @Override
    public int getCount() {
        return cooperativeSiteInfos == null ? 0 : cooperativeSiteInfos.size();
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
        SiteItemView itemView = null;
        // A recycled row is reused as it is; the cast holds because this adapter only ever hands
        // SiteItemView rows to the list.
        if (convertView != null) {
            itemView = (SiteItemView) convertView;
        } else {
            itemView = new SiteItemView(parent.getContext());
        }
        // Rebinding on every call overwrites the text and visibility left over from the row's
        // previous item.
        itemView.setData(cooperativeSiteInfos.get(position));
        return itemView;
    }


    /**
     * Row view that inflates its layout into itself, so this LinearLayout is the row's root.
     */
    public static class SiteItemView extends LinearLayout {
        private TextView tv_site_name = null;
        private ImageView iv_select = null;

        public SiteItemView(Context context) {
            super(context);
            init(context);
        }

        public SiteItemView(Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            init(context);
        }

        private void init(Context context) {
            // With this view as the root, inflate attaches the layout's children to it and returns
            // this view, so findViewById searches inside the row.
            View view = LayoutInflater.from(context).inflate(R.layout.layout_item_site_select, this);
            tv_site_name = (TextView) view.findViewById(R.id.tv_site_name);
            iv_select = (ImageView) view.findViewById(R.id.iv_select);
        }

        public void setData(CooperativeSiteInfo cooperativeSiteInfo) {
            tv_site_name.setText(cooperativeSiteInfo.getSitesName());
            // GONE rather than INVISIBLE frees the image's space for unselected sites.
            iv_select.setVisibility(cooperativeSiteInfo.isSelect ? VISIBLE : GONE);
        }
    }
}
