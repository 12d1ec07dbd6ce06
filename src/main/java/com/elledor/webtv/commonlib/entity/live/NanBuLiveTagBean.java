package com.elledor.webtv.commonlib.entity.live;

import java.io.Serializable;

/**
 * A tag of a live room.
 */
public class NanBuLiveTagBean implements Serializable {
}
