/*
 * Paged vehicle record list view: it receives a page plus the overall total and removes a row at
 * an index.
 */
package com.sollaro.kt56.module.transit;

import com.sollaro.kt56.app.IBaseView;
import com.sollaro.kt56.model.bean.VehicleRecordBean;

import java.util.List;

public interface ITransitVehicleRecordList extends IBaseView {
    /**
     * 一页数据和总条数，失败时传 null 和 0
     */
    void refreshListView(List<VehicleRecordBean> orderList, long total);

    void removeItem(int index);
}
