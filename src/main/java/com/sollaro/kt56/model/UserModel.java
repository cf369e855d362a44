/*
 * Implements IUserModel with fixed results: getUser returns null and updateUser returns false,
 * whatever arguments are passed.
 */
package com.sollaro.kt56.model;

import com.sollaro.kt56.model.bean.UserBean;

public class UserModel implements IUserModel {
    @Override
    public UserBean getUser(String userName, String passWord) {
        return null;
    }

    @Override
    public boolean updateUser(String userName, String passWord, String captchas) {
        return false;
    }
}
