/*
 * Contract a presenter uses to drive the authentication screen: it sends the full item list, one
 * changed item at an index, and whether every item is authenticated.
 */
package com.sollaro.kt56.module.authentication;

import com.sollaro.kt56.app.IBaseView;
import com.sollaro.kt56.model.bean.AuthenticationBean;

import java.util.List;

public interface IAuthentication extends IBaseView {
    /**
     * 显示认证项目列表
     */
    void refreshList(List<AuthenticationBean> list);

    /**
     * 是否所有项目都已认证
     */
    void isAlreadyAuthentication(boolean isAuth);

    void refreshItem(int index, AuthenticationBean authenticationBean);
}
