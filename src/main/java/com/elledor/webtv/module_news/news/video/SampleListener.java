package com.elledor.webtv.module_news.news.video;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * 播放监听类
 */
public class SampleListener implements VideoAllCallBack {
    /**
     * Every callback in this class is empty, and the url and extra arguments are ignored. A
     * subclass overrides only the callbacks it needs and inherits no-ops for the rest.
     */
    @Override
    public void r5(String url, Object... objects) {

    }

    @Override
    public void u5(String url, Object... objects) {

    }

    @Override
    public void o5(String url, Object... objects) {

    }

    @Override
    public void v5(String url, Object... objects) {

    }

    @Override
    public void m6(String url, Object... objects) {

    }

    @Override
    public void U5(String url, Object... objects) {

    }

    @Override
    public void y6(String url, Object... objects) {

    }

    @Override
    public void n5(String url, Object... objects) {

    }

    @Override
    public void x6(String url, Object... objects) {

    }

    @Override
    public void e6(String url, Object... objects) {

    }

    @Override
    public void c6(String url, Object... objects) {

    }

    @Override
    public void P6(String url, Object... objects) {

    }

    @Override
    public void S5(String url, Object... objects) {

    }

    @Override
    public void d6(String url, Object... objects) {

    }

    @Override
    public void E5(String url, Object... objects) {

    }

    @Override
    public void I6(String url, Object... objects) {

    }

    @Override
    public void Z5(String url, Object... objects) {

    }

    @Override
    public void A6(String url, Object... objects) {

    }

    @Override
    public void x5(String url, Object... objects) {

    }

    @Override
    public void J5(String url, Object... objects) {

    }

    @Override
    public void O6(String url, Object... objects) {

    }

    @Override
    public void l6(String url, Object... objects) {

    }
}
