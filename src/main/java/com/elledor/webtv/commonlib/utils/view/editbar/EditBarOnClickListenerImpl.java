package com.elledor.webtv.commonlib.utils.view.editbar;

/**
 * EditBarOnClickListener that ignores every tap; override the ones you need.
 */
public class EditBarOnClickListenerImpl implements EditBarOnClickListener {
    @Override
    public void onInputClick() {
    }

    @Override
    public void onSendClick() {
    }

    @Override
    public void onCommentClick() {
    }

    @Override
    public void onCollectClick() {
    }

    @Override
    public void onPraiseClick() {
    }

    @Override
    public void onShareClick() {
    }
}
