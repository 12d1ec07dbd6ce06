/* Stand-in for qinanyu bannerview's click listener (not served by Maven Central). */
package com.qinanyu.bannerview.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
