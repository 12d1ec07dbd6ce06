package com.elledor.webtv.commonlib.base;

/**
 * Reply whose payload is a plain string.
 */
public class BaseStringBean extends BaseBean<String> {
}
