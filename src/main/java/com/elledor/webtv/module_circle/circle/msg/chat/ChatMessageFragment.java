/*
 * Private-chat area inside the message hub. It always ends in the Empty state, and only the empty
 * text depends on whether LCChatKit has a client.
 */
package com.elledor.webtv.module_circle.circle.msg.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.leancloud.chatkit.LCChatKit;

import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.module_circle.R;
import com.weavey.loading.lib.LoadingLayout;

/**
 * 私信会话列表。会话来自LeanCloud即时通讯客户端，未连上时显示空页。
 */
public class ChatMessageFragment extends BaseFragment {

    public static ChatMessageFragment newInstance() {
        return new ChatMessageFragment();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.circle_fragment_chat_message, container, false);
    }

    @Override
    public void initView() {
        LoadingLayout loadMask = getView().findViewById(R.id.load_mask);
        if (LCChatKit.getInstance().getClient() == null) {
            loadMask.setEmptyText("私信服务未连接，暂无私信");
        } else {
            loadMask.setEmptyText("暂无私信");
        }
        // Both branches end here in Empty, because no conversation list is loaded in this
        // fragment.
        loadMask.setStatus(LoadingLayout.Empty);
    }
}
