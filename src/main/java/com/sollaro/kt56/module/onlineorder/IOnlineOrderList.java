/*
 * Paged online order list view: it receives one page together with the overall total, and removes
 * a single row by its position.
 */
package com.sollaro.kt56.module.onlineorder;

import com.sollaro.kt56.app.IBaseView;
import com.sollaro.kt56.model.bean.OnlineOrderBean;

import java.util.List;

public interface IOnlineOrderList extends IBaseView {
    /**
     * 一页数据和总条数，失败时传 null 和 0
     */
    void refreshListView(List<OnlineOrderBean> orderList, long total);

    void removeItem(int index);
}
