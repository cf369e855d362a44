/*
 * View contract for the arrival list: append loaded rows with a total, remove a row, refresh.
 */
package com.sollaro.kt56.module.ordermanagment;

import com.sollaro.kt56.app.IBaseView;

import java.util.List;

public interface IOrderManagement extends IBaseView {
      void refreshListView(List orderList, long total);
      void removeItem(int index);
      void refreshNewList();
}
