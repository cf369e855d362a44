/*
 * View contract for the home screen, through which the banner images are delivered.
 */
package com.sollaro.kt56.module.main;

import com.sollaro.kt56.app.IBaseView;
import com.sollaro.kt56.model.bean.ImageBean;

import java.util.List;

public interface IMain extends IBaseView {
    /**
     * 显示首页轮播图，加载失败时传 null
     */
    void initBanner(List<ImageBean> banners);
}
