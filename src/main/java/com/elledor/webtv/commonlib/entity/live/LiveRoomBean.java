package com.elledor.webtv.commonlib.entity.live;

import java.io.Serializable;

/**
 * One live room of a live list.
 */
public class LiveRoomBean implements Serializable {
}
