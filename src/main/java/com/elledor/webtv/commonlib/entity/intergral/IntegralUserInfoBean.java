package com.elledor.webtv.commonlib.entity.intergral;

import java.io.Serializable;

/**
 * The user's sign-in and coin state.
 */
public class IntegralUserInfoBean implements Serializable {
}
