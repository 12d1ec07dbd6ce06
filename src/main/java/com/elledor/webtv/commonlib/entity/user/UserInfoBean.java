package com.elledor.webtv.commonlib.entity.user;

import java.io.Serializable;

/**
 * The user's account as returned after log-in or binding.
 */
public class UserInfoBean implements Serializable {
}
