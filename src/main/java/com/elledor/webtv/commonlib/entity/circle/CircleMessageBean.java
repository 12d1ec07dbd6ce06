package com.elledor.webtv.commonlib.entity.circle;

import java.io.Serializable;

/**
 * Reply of the circle message notice. Its contents are handed on as a whole.
 */
public class CircleMessageBean implements Serializable {
}
