package com.elledor.webtv.commonlib.entity.news;

import java.io.Serializable;

/**
 * A news display style of the site.
 */
public class NewsStyleBean implements Serializable {
}
