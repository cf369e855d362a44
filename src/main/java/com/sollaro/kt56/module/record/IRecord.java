/*
 * View contract for order entry screens, through which RecordPresenter fills the two short-code
 * parts.
 */
package com.sollaro.kt56.module.record;

import com.sollaro.kt56.app.IBaseView;

public interface IRecord extends IBaseView {
    /**
     * 短单号第一段：按站点名取站点标识
     */
    void setShortCodeOne(String code);

    /**
     * 短单号第二段：流水号
     */
    void setShortCodeTwo(String code);
}
