/* Stand-in for the LeanCloud old Android SDK (com.avos.avoscloud.im.v2): an instant-messaging error. */
package com.avos.avoscloud.im.v2;

import com.avos.avoscloud.AVException;

public class AVIMException extends AVException {
    public AVIMException(int code, String message) {
        super(code, message);
    }
}
