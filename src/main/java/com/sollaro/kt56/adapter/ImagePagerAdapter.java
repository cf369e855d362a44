/*
 * Supplies ViewPager pages that each show one ImageBean image through the project's AQuery helper.
 * instantiateItem inflates a page, loads the image from the bean's url and returns the page view
 * itself as the page key. isViewFromObject and destroyItem rely on that key. Taps reach the
 * listener set with setOnNewsPagerListener, which gets the image url. A remark containing "http"
 * instead opens UiOpenUrl with that remark as the page url.
 */
package com.sollaro.kt56.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import com.sollaro.kt56.R;
import com.sollaro.kt56.model.bean.ImageBean;
import com.sollaro.kt56.module.main.UiOpenUrl;
import com.sollaro.kt56.utils.AQuery;
import com.sollaro.kt56.utils.ToolString;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter implements View.OnClickListener {
    private List<ImageBean> list;
    private Context context;
    private OnPagerListener mListener;

    public ImagePagerAdapter(Context context,List<ImageBean> list){
        this.list=list;
        this.context=context;
    }

    @Override
    public int getCount() {
        // The list must not be null; its size is read directly.
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem returns the inflated view as the page object.
        return view==object;
    }

    @Override
    public int getItemPosition(Object object) {
        // The inherited answer keeps existing pages in place, so notifyDataSetChanged does not
        // rebuild pages already created.
        return super.getItemPosition(object);
    }

    public ImageBean getItem(int position){
        return list.get(position);
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager)container).removeView((View)object);
    }

    @Override
    public Object instantiateItem(View container, final int position) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.pager_imageview, null);

        AQuery aq=new AQuery(itemView);
        final String data=list.get(position).getUrl();
        // The url is stored as the image's tag because onClick reads the tag back to tell the
        // listener which image was tapped.
        aq.find(R.id.image).tag(data).clicked(this).image(data);
        // a remark holding a link opens it in the web page instead
        if (!ToolString.isEmpty(list.get(position).getRemark())&&list.get(position).getRemark().indexOf("http")!=-1) {
            aq.find(R.id.image).clicked(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the remark as pageurl and a fixed title to the web page screen.
                    Intent intentWeb=new Intent(context, UiOpenUrl.class);
                	intentWeb.putExtra("pageurl", list.get(position).getRemark());
                	intentWeb.putExtra("title", "示例推广");
                	context.startActivity(intentWeb);
                }
            });
        } else {
            aq.find(R.id.image).clicked(null);
        }
        try {
            ((ViewPager) container).addView(itemView, 0);
        } catch (Exception e) {
        }
        return itemView;
    }



    public interface OnPagerListener {
        void onPagerClicked(String data);
    }

    public void setOnNewsPagerListener(OnPagerListener listener) {
        this.mListener = listener;
    }


    @Override
    public void onClick(View v) {
        // With no listener set, taps on plain images do nothing.
        if (mListener != null) {
            mListener.onPagerClicked(v.getTag().toString());
        }
    }
}
