package com.elledor.webtv.commonlib.entity.news;

import java.io.Serializable;

/**
 * A picture news article.
 */
public class PictureBean implements Serializable {
}
