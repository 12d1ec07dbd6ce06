/*
 * Resolves chat client ids into LeanCloud ChatKit user profiles by posting one getUserInfo request
 * per id. fetchProfiles resets the shared list and starts the requests. Each reply, whether it
 * succeeds or fails, appends one user, and the batch is handed to the callback when the list size
 * reaches the number of ids requested. For example, with three ids, done fires on the third reply,
 * whichever order the replies arrive in.
 */
package com.elledor.webtv.commonlib.utils;

import cn.leancloud.chatkit.LCChatKitUser;
import cn.leancloud.chatkit.LCChatProfileProvider;
import cn.leancloud.chatkit.LCChatProfilesCallBack;

import com.google.gson.Gson;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.basiclib.utils.network.request.PostRequest;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.user.ChatUserBean;
import com.elledor.webtv.commonlib.entity.user.JsonChatUser;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton ChatKit profile provider. Each fetchProfiles call collects its profiles in a fresh
 * userList, handed to the callback as one batch.
 */
public class CustomUserProvider implements LCChatProfileProvider {
    private static CustomUserProvider instance;
    /**
     * This is public and replaced on every fetchProfiles call. Each request keeps the list that
     * existed when its batch started.
     */
    public List<LCChatKitUser> userList = new ArrayList<>();


    private CustomUserProvider() {
    }

    public synchronized static CustomUserProvider getInstance() {
        if (null == instance) {
            instance = new CustomUserProvider();
        }
        return instance;
    }

    @Override
    public synchronized void fetchProfiles(List<String> clientList, LCChatProfilesCallBack callback) {
        userList = new ArrayList<>();
        for (String username : clientList) {
            // Duplicate ids each get their own request and entry, because size counts the raw
            // list.
            fetchUserProfile(username, clientList.size(), callback);
        }
    }

    private void fetchUserProfile(final String username, final int size, final LCChatProfilesCallBack callBack) {
        // The list is captured in a local so that replies from this batch land in this batch's
        // list, even after a later fetchProfiles reassigns the field.
        final List<LCChatKitUser> userList = this.userList;
        ((PostRequest) EasyHttp.post("http://ucenter.example/interface")
                .params("method", "getUserInfo")
                .params("siteId", "" + CommonUtils.getInstance().getSiteId())
                .params("username", username))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // A failed request still adds a placeholder user carrying the id with an
                        // empty name and avatar, so the count can still reach size.
                        userList.add(new LCChatKitUser(username, "", ""));
                        if (userList.size() == size) {
                            callBack.done(userList, null);
                            // The list is cleared right after done. The callback receives this
                            // same list object, so anything it needs beyond the call has to be
                            // copied.
                            userList.clear();
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        JsonChatUser baseBean = new Gson().fromJson(s, JsonChatUser.class);
                        // Code 0 counts as success. The user's id then comes from the response's
                        // phone number, not from the requested username.
                        if (baseBean.getCode() == 0) {
                            ChatUserBean chatUserBean = (ChatUserBean) baseBean.getData();
                            userList.add(new LCChatKitUser(chatUserBean.getTelphone(), chatUserBean.getNickName(), chatUserBean.getLogo()));
                        } else {
                            userList.add(new LCChatKitUser(username, "", ""));
                        }
                        if (userList.size() == size) {
                            callBack.done(userList, null);
                            userList.clear();
                        }
                    }
                });
    }


}
