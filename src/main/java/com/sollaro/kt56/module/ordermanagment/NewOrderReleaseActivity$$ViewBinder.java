/*
 * Connects NewOrderReleaseActivity's annotated fields to the views in its layout. bind looks up
 * five required views by id, casts each into the matching field of the target and routes clicks on
 * the search icon to searchOn. unbind clears the same five fields. ButterKnife.bind(activity) in
 * onCreate reaches this class through its $$ViewBinder name, so the ids and field names here must
 * match the activity's @Bind and @OnClick declarations.
 */
package com.sollaro.kt56.module.ordermanagment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sollaro.kt56.R;
import com.sollaro.kt56.widget.MyTitleLayout;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class NewOrderReleaseActivity$$ViewBinder<T extends NewOrderReleaseActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        //单号搜索
        view = (View) finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'searchOn'");
        target.ivSearch = (ImageView) finder.castView(view, R.id.iv_search, "field 'ivSearch'");
        // DebouncingOnClickListener drops repeated clicks that arrive before its posted re-enable,
        // so a quick double tap runs searchOn once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.searchOn();
            }
        });


        view = (View) finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'");
        target.llSearch = (LinearLayout) finder.castView(view, R.id.ll_search, "field 'llSearch'");

        view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (MyTitleLayout) finder.castView(view, R.id.title, "field 'title'");

        view = (View) finder.findRequiredView(source, R.id.pull_refresh_list, "field 'pullRefreshList'");
        target. pullRefreshList= (PullToRefreshListView) finder.castView(view, R.id.pull_refresh_list, "field 'pullRefreshList'");


        //输入单号
        view = (View) finder.findRequiredView(source, R.id.et_search_text, "field 'et_search_text'");
        target.et_search_text = (EditText) finder.castView(view, R.id.et_search_text, "field 'et_search_text'");
    }

    @Override
    public void unbind(
            T target
    ) {
        // Each field set in bind is cleared here, so the activity holds no views after unbinding.
        target.ivSearch = null;

        target.llSearch = null;

        target.title = null;

        target.pullRefreshList = null;



        target.et_search_text = null;

    }
}
