/*
 * Chat screen for one peer: it titles the page with the PEER_ID extra, or a default when the extra
 * is absent, and shows a tip when LCChatKit has no client.
 */
package com.elledor.webtv.module_circle.circle.msg.chat;

import android.widget.TextView;

import cn.leancloud.chatkit.LCChatKit;
import cn.leancloud.chatkit.utils.LCIMConstants;

import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.module_circle.R;

/**
 * 私信会话页：与LCIMConstants.PEER_ID指定的用户聊天。私信走LeanCloud即时通讯，
 * 未连上时只提示私信服务不可用。
 */
public class ChatMessageActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.circle_activity_chat_message;
    }

    @Override
    public void initView() {
        String peerId = getIntent().getStringExtra(LCIMConstants.PEER_ID);
        ((TextView) findViewById(R.id.title)).setText(peerId == null ? "私信" : peerId);
        TextView tips = findViewById(R.id.tips);
        // The client is checked once, at view creation, so the tip does not change if a connection
        // is made later while the page is open.
        if (LCChatKit.getInstance().getClient() == null) {
            tips.setText("私信服务未连接，暂时无法发送私信");
        } else {
            tips.setText("");
        }
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
    }
}
