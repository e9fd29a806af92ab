// Stands in for the Tuya smart-home SDK: the account's messages, push setting and device shares.
package com.tuya.smart.stub;

import com.tuya.smart.android.user.api.IBooleanCallback;
import com.tuya.smart.home.sdk.bean.SharedUserInfoBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.push.PushStatusBean;
import com.tuya.smart.sdk.bean.message.MessageBean;

import java.util.ArrayList;
import java.util.List;

public final class AccountServices {

    /** getMessageInstance(): what the account's robots reported, newest first. */
    public static final class Messages {
        public void getMessageList(ITuyaDataCallback<List<MessageBean>> callback) {
            Cloud.reply(() -> new ArrayList<>(Cloud.user().messages), callback::onSuccess, callback::onError);
        }

        public void deleteMessages(List<String> ids, IBooleanCallback callback) {
            Cloud.reply(() -> Cloud.user().messages.removeIf(m -> ids.contains(m.getId())), v -> callback.onSuccess(), callback::onError);
        }
    }

    /** getPushInstance() */
    public static final class Push {
        /**
         * The provider argument is ignored and the token is only stored on the account. The Tuya
         * SDK uses the provider to register the token so that the cloud can send push
         * notifications.
         */
        public void registerDevice(String token, String provider, IResultCallback callback) {
            Cloud.reply(() -> Cloud.user().pushToken = token, v -> callback.onSuccess(), callback::onError);
        }

        public void getPushStatus(ITuyaResultCallback<PushStatusBean> callback) {
            Cloud.reply(() -> new PushStatusBean(Cloud.user().push ? "1" : "0"), callback::onSuccess, callback::onError);
        }

        public void setPushStatus(boolean enable, ITuyaDataCallback<Boolean> callback) {
            Cloud.reply(() -> Cloud.user().push = enable, v -> callback.onSuccess(true), callback::onError);
        }
    }

    /** getDeviceShareInstance() */
    public static final class Shares {
        /** Shares the owner's devices with another registered account; they join its home as shared devices. */
        public void addShareWithHomeId(long homeId, String countryCode, String userAccount, List<String> devIds, ITuyaResultCallback<SharedUserInfoBean> callback) {
            Cloud.reply(() -> {
                Account to = Cloud.account(Cloud.name(countryCode, userAccount));
                if (to == null) throw new Cloud.Fail("USER_NOT_EXIST", "This account does not exist");
                if (to == Cloud.user()) throw new Cloud.Fail("SHARE_SELF", "You cannot share with yourself");
                for (String devId : devIds) {
                    Robot r = Cloud.owned(devId);
                    if (r.beans.containsKey(to)) continue;
                    r.beans.put(to, r.bean(true));
                    Cloud.toHome(Cloud.home(to), l -> l.onDeviceAdded(devId));
                }
                return member(to);
            }, callback::onSuccess, callback::onError);
        }

        public void queryDevShareUserList(String devId, ITuyaResultCallback<List<SharedUserInfoBean>> callback) {
            Cloud.reply(() -> {
                List<SharedUserInfoBean> list = new ArrayList<>();
                Robot r = Cloud.owned(devId);
                for (Account a : r.beans.keySet()) if (a != r.owner) list.add(member(a));
                return list;
            }, callback::onSuccess, callback::onError);
        }

        /** Takes back every device the logged-in user shared with the member. */
        public void removeUserShare(long memberId, IResultCallback callback) {
            Cloud.reply(() -> {
                Account me = Cloud.user();
                for (Robot r : Cloud.robots)
                    for (Account a : new ArrayList<>(r.beans.keySet()))
                        if (r.owner == me && a != me && a.id == memberId) Cloud.leave(r, a);
                return null;
            }, v -> callback.onSuccess(), callback::onError);
        }

        public void removeReceivedDevShare(String devId, IResultCallback callback) {
            Cloud.reply(() -> {
                Robot r = Cloud.device(devId);
                if (r.owner == Cloud.current) throw new Cloud.Fail("NOT_SHARED", "This device was not shared with you");
                Cloud.leave(r, Cloud.current);
                return null;
            }, v -> callback.onSuccess(), callback::onError);
        }

        private static SharedUserInfoBean member(Account a) {
            String nick = a.user.getNickName();
            return new SharedUserInfoBean(a.id, nick == null ? "" : nick, a.user.getMobile(), a.name(), "");
        }
    }
}
