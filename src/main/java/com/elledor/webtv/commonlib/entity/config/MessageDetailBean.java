package com.elledor.webtv.commonlib.entity.config;

import java.io.Serializable;

/**
 * A message of the message center.
 */
public class MessageDetailBean implements Serializable {
}
