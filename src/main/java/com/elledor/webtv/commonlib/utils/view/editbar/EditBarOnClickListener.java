package com.elledor.webtv.commonlib.utils.view.editbar;

/**
 * Taps on the parts of an EditBar.
 */
public interface EditBarOnClickListener {
    /** The folded input was tapped and the input opened. */
    void onInputClick();

    /** Send was tapped; the text is in EditBar.getContent(). */
    void onSendClick();

    void onCommentClick();

    void onCollectClick();

    void onPraiseClick();

    void onShareClick();
}
