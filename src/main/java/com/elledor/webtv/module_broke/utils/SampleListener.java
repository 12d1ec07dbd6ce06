package com.elledor.webtv.module_broke.utils;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * Every VideoAllCallBack method gets an empty body here, so a subclass overrides only the
 * callbacks it needs. The class is abstract though it declares no abstract method, so it can only
 * be used through a subclass.
 */
public abstract class SampleListener implements VideoAllCallBack {
    /**
     * Each callback ignores url and objects.
     */
    @Override
    public void r5(String url, Object... objects) {

    }

    @Override
    public void E5(String url, Object... objects) {
    }

    @Override
    public void u5(String url, Object... objects) {

    }

    @Override
    public void c6(String url, Object... objects) {
    }

    @Override
    public void J5(String url, Object... objects) {
    }

    @Override
    public void P6(String url, Object... objects) {

    }

    @Override
    public void Z5(String url, Object... objects) {
    }

    @Override
    public void S5(String url, Object... objects) {

    }

    @Override
    public void O6(String url, Object... objects) {

    }

    @Override
    public void U5(String url, Object... objects) {

    }

    @Override
    public void x5(String url, Object... objects) {

    }

    @Override
    public void d6(String url, Object... objects) {

    }

    @Override
    public void o5(String url, Object... objects) {

    }

    @Override
    public void n5(String url, Object... objects) {


    }

    @Override
    public void v5(String url, Object... objects) {

    }

    @Override
    public void m6(String url, Object... objects) {

    }

    @Override
    public void l6(String url, Object... objects) {

    }

    @Override
    public void y6(String url, Object... objects) {

    }

    @Override
    public void x6(String url, Object... objects) {

    }

    @Override
    public void I6(String url, Object... objects) {

    }

    @Override
    public void e6(String url, Object... objects) {

    }
}
