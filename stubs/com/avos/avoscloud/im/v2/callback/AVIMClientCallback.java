/* Stand-in for the LeanCloud old Android SDK (com.avos.avoscloud.im.v2.callback): result of a client open/close. */
package com.avos.avoscloud.im.v2.callback;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMException;

public abstract class AVIMClientCallback {
    /** e is null when the operation succeeded. */
    public abstract void done(AVIMClient client, AVIMException e);
}
