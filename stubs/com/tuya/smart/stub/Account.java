// Stands in for the Tuya smart-home SDK: one user account of the in-memory cloud.
package com.tuya.smart.stub;

import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.sdk.bean.message.MessageBean;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

final class Account {
    final long id = ++Cloud.lastId;
    final User user;
    String password;
    long homeId;
    boolean push = true;
    String pushToken;
    final List<MessageBean> messages = new ArrayList<>();

    Account(String email, String mobile, String password) {
        user = new User(Cloud.hex(20), email, mobile, TimeZone.getDefault().getID());
        this.password = password;
    }

    String name() {
        return user.getEmail() != null ? user.getEmail() : user.getMobile();
    }
}
