/* Stand-in for qinanyu bannerview's holder factory (not served by Maven Central). */
package com.qinanyu.bannerview.holder;

public interface SimpleHolderCreator<Holder> {
    Holder createHolder();
}
