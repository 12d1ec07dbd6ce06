package com.elledor.webtv.commonlib.utils.inter;

import com.elledor.webtv.basiclib.base.BaseActivity;

/**
 * What the home activity offers to the fragments it hosts: input listeners on its window and
 * hiding its bottom tab bar.
 */
public interface HomeActivityInterface {
    void addInputListener(BaseActivity.InputListener listener);

    void removeInputListener(BaseActivity.InputListener listener);

    void hideTabBar();
}
