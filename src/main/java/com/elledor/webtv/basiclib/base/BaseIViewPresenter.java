package com.elledor.webtv.basiclib.base;

/**
 * The presenter a screen hands to its base class from createPresenter. The base class detaches it
 * when the screen is destroyed.
 */
public interface BaseIViewPresenter {

    default void detachView() {
    }
}
