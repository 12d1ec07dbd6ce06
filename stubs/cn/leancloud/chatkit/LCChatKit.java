/*
 * Stand-in for LeanCloud ChatKit (cn.leancloud.chatkit): keeps its settings but never opens an IM
 * connection, since the LeanCloud service can't be reached here. getClient() stays null.
 */
package cn.leancloud.chatkit;

import android.content.Context;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMClientCallback;

public class LCChatKit {
    private static LCChatKit instance;

    private LCChatProfileProvider profileProvider;
    private String appId;
    private String appKey;
    private AVIMClient client;

    private LCChatKit() {
    }

    public static synchronized LCChatKit getInstance() {
        if (instance == null) {
            instance = new LCChatKit();
        }
        return instance;
    }

    public void init(Context context, String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }

    public void setProfileProvider(LCChatProfileProvider profileProvider) {
        this.profileProvider = profileProvider;
    }

    /** The open client, or null when none is open. */
    public AVIMClient getClient() {
        return client;
    }

    public void close(AVIMClientCallback callback) {
        AVIMClient closing = client;
        client = null;
        if (callback != null) {
            callback.done(closing, closing == null
                    ? new AVIMException(AVException.CONNECTION_FAILED, "not connected") : null);
        }
    }
}
