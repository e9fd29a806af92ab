// Stands in for the Tuya smart-home SDK: accounts, verification codes and the session.
package com.tuya.smart.stub;

import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.api.ILogoutCallback;
import com.tuya.smart.android.user.api.IReNickNameCallback;
import com.tuya.smart.android.user.api.IRegisterCallback;
import com.tuya.smart.android.user.api.IResetPasswordCallback;
import com.tuya.smart.android.user.api.IValidateCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.sdk.api.IResultCallback;

public final class UserService {

    public User getUser() {
        return Cloud.current == null ? null : Cloud.current.user;
    }

    /** The code goes to the log (tag TuyaCloud), as the mail would carry it. */
    public void getRegisterEmailValidateCode(String countryCode, String email, IResultCallback callback) {
        Cloud.reply(() -> code(Cloud.name(countryCode, email), 1), v -> callback.onSuccess(), callback::onError);
    }

    public void getValidateCode(String countryCode, String phone, IValidateCallback callback) {
        Cloud.reply(() -> code(Cloud.name(countryCode, phone), 0), v -> callback.onSuccess(), callback::onError);
    }

    /** type: 1 register, 2 change password, 3 forgotten password. */
    public void sendVerifyCodeWithUserName(String userName, String region, String countryCode, int type, IResultCallback callback) {
        Cloud.reply(() -> code(Cloud.name(countryCode, userName), type), v -> callback.onSuccess(), callback::onError);
    }

    public void checkCodeWithUserName(String userName, String region, String countryCode, String code, int type, IResultCallback callback) {
        Cloud.reply(() -> {
            Cloud.checkCode(Cloud.name(countryCode, userName), code);
            return null;
        }, v -> callback.onSuccess(), callback::onError);
    }

    public void registerAccountWithEmail(String countryCode, String email, String password, String code, IRegisterCallback callback) {
        Cloud.reply(() -> register(Cloud.name(countryCode, email), password, code), callback::onSuccess, callback::onError);
    }

    public void registerAccountWithPhone(String countryCode, String phone, String password, String code, IRegisterCallback callback) {
        Cloud.reply(() -> register(Cloud.name(countryCode, phone), password, code), callback::onSuccess, callback::onError);
    }

    public void loginWithEmail(String countryCode, String email, String password, ILoginCallback callback) {
        Cloud.reply(() -> login(Cloud.name(countryCode, email), password), callback::onSuccess, callback::onError);
    }

    public void loginWithPhonePassword(String countryCode, String phone, String password, ILoginCallback callback) {
        Cloud.reply(() -> login(Cloud.name(countryCode, phone), password), callback::onSuccess, callback::onError);
    }

    public void resetEmailPassword(String countryCode, String email, String code, String newPassword, IResetPasswordCallback callback) {
        Cloud.reply(() -> reset(Cloud.name(countryCode, email), code, newPassword), v -> callback.onSuccess(), callback::onError);
    }

    public void resetPhonePassword(String countryCode, String phone, String code, String newPassword, IResetPasswordCallback callback) {
        Cloud.reply(() -> reset(Cloud.name(countryCode, phone), code, newPassword), v -> callback.onSuccess(), callback::onError);
    }

    public void updateNickName(String name, IReNickNameCallback callback) {
        Cloud.reply(() -> {
            Cloud.user().user.setNickName(name);
            return null;
        }, v -> callback.onSuccess(), callback::onError);
    }

    public void updateTimeZone(String timezoneId, IResultCallback callback) {
        Cloud.reply(() -> {
            Cloud.user().user.setTimezoneId(timezoneId);
            return null;
        }, v -> callback.onSuccess(), callback::onError);
    }

    public void logout(ILogoutCallback callback) {
        // The session ends at once and success always follows, with no call to any server, while
        // the Tuya SDK logs out through its cloud and can report an error.
        Cloud.current = null;
        Cloud.post(callback::onSuccess);
    }

    /** Deletes the account: its robots leave it (and everyone it shared them with). */
    public void cancelAccount(IResultCallback callback) {
        Cloud.reply(() -> {
            Account a = Cloud.user();
            // The session ends with the account, so its own listeners are not told of the robots leaving.
            Cloud.current = null;
            Cloud.homeListeners.remove(a.homeId);
            for (Robot r : Cloud.robots) if (r.beans.containsKey(a)) Cloud.leave(r, a);
            Cloud.accounts.remove(a);
            return null;
        }, v -> callback.onSuccess(), callback::onError);
    }

    private static Object code(String name, int type) {
        Cloud.sendCode(name, type);
        return null;
    }

    private static User register(String name, String password, String code) {
        if (Cloud.account(name) != null) throw new Cloud.Fail("USER_NAME_IS_EXIST", "This account is already registered");
        Cloud.checkCode(name, code);
        Cloud.codes.remove(name);
        Account a = name.contains("@") ? new Account(name, null, password) : new Account(null, name, password);
        Cloud.accounts.add(a);
        return login(name, password);
    }

    private static User login(String name, String password) {
        Account a = Cloud.account(name);
        if (a == null) throw new Cloud.Fail("USER_NOT_EXIST", "This account does not exist");
        if (!a.password.equals(password)) throw new Cloud.Fail("USER_PASSWD_WRONG", "The password is wrong");
        Cloud.current = a;
        a.user.setSid(Cloud.hex(32));
        return a.user;
    }

    private static Object reset(String name, String code, String newPassword) {
        Account a = Cloud.account(name);
        if (a == null) throw new Cloud.Fail("USER_NOT_EXIST", "This account does not exist");
        Cloud.checkCode(name, code);
        Cloud.codes.remove(name);
        a.password = newPassword;
        return null;
    }
}
