/*
 * Declares a credential login lookup and a user update that also takes a captcha.
 */
package com.sollaro.kt56.model;

import com.sollaro.kt56.model.bean.UserBean;

public interface IUserModel {

    //进行登录操作--获取用户信息
     UserBean getUser(String nuser, String npwd);

    //更改用户信息
     boolean updateUser(String user, String pwd, String captcha);
}
