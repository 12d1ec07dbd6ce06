/*
 * Moment list fixed to one circle: newInstance stores the given id, with null turned into empty,
 * in the inherited circleId field.
 */
package com.elledor.webtv.module_circle.circle.party;

import com.elledor.webtv.module_circle.circle.moment.CircleMomentFragment;

/**
 * 党员之家：只列出给定圈子的动态
 */
public class PartyCircleFragment extends CircleMomentFragment {

    public static PartyCircleFragment newInstance(String circleId) {
        PartyCircleFragment fragment = new PartyCircleFragment();
        fragment.circleId = circleId == null ? "" : circleId;
        return fragment;
    }
}
