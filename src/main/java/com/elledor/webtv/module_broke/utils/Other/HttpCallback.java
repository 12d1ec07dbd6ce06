/*
 * Adapts an RxJava Observer over BaseBean replies into onSuccess and onFailed callbacks.
 */
package com.elledor.webtv.module_broke.utils.Other;

import com.elledor.webtv.commonlib.base.BaseBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class HttpCallback<T> implements Observer<BaseBean<T>> {
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseBean<T> bean) {
        if (bean != null) {
            // Only code 200 succeeds; other codes go to onFailed with the server's message, and a
            // null bean reports -2.
            if (bean.getCode() == 200) {
                onSuccess(bean);
            } else {
                onFailed(bean.getCode(), bean.getMessage());
            }
        } else {
            onFailed(-2, "请求出错！");
        }
    }

    @Override
    public void onError(Throwable e) {
        // The error's text picks the message: timeout, 502 and connection failure each have one,
        // and anything else is reported as a parse error, all with code -3.
        if (e.toString().contains("timeout")) {
            onFailed(-3, "请求超时，请求失败！");
        }else if(e.toString().contains("502")){
            onFailed(-3, "服务器异常，请求失败！");

        }else if(e.toString().contains("Failed to connect to")){
            onFailed(-3, "网络异常，请求失败，请检查您的网络！");

        } else {
            onFailed(-3, "解析数据异常，请求失败！");
        }
    }

    @Override
    public void onComplete() {

    }

    public abstract void onSuccess(BaseBean<T> bean);

    public abstract void onFailed(int code, String msg);
}
