package com.elledor.webtv.commonlib.base;

/**
 * Reply whose payload is a number.
 */
public class BaseIntBean extends BaseBean<Integer> {
}
