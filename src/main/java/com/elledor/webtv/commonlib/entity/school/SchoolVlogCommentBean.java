package com.elledor.webtv.commonlib.entity.school;

import java.io.Serializable;

/**
 * One comment under a school vlog.
 */
public class SchoolVlogCommentBean implements Serializable {
}
