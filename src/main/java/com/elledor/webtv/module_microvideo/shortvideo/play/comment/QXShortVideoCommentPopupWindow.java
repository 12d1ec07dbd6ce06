package com.elledor.webtv.module_microvideo.shortvideo.play.comment;

import android.app.Activity;

/**
 * The comment popup of the qx play screen, which knows no comment count: the title shows none and
 * a posted comment sends no count event.
 */
public class QXShortVideoCommentPopupWindow extends ShortVideoCommentPopupWindow {

    public QXShortVideoCommentPopupWindow(Activity context, String workId) {
        super(context, workId, -1);
    }
}
