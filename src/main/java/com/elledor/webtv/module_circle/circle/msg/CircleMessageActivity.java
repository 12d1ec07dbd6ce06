/*
 * Message hub screen: tapping the header row opens the interaction list, and the lower area hosts
 * ChatMessageFragment for private chats. When data is initialised it asks
 * CircleUtils.sendMessageNotice for notices, setting a new-interaction hint when a message is
 * delivered and blanking the hint when the callback reports completion.
 */
package com.elledor.webtv.module_circle.circle.msg;

import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.commonlib.entity.circle.CircleMessageBean;
import com.elledor.webtv.commonlib.service.CircleService;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.module_circle.R;
import com.elledor.webtv.module_circle.circle.msg.chat.ChatMessageFragment;
import com.elledor.webtv.module_circle.common.CircleUtils;

/**
 * 圈子消息：互动消息入口在上，私信列表在下
 */
@Route(path = "/circle/circleMessages")
public class CircleMessageActivity extends BaseActivity {
    private TextView interactionTips;

    @Override
    public int getLayoutId() {
        return R.layout.circle_activity_circle_message;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.title)).setText("消息");
        interactionTips = findViewById(R.id.tips);
        // replace swaps out any fragment the manager restored into the container after recreation,
        // so only one chat list is ever shown.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_layout, ChatMessageFragment.newInstance())
                .commit();
    }

    @Override
    public void initData() {
        CircleUtils.sendMessageNotice(new CircleService.CircleMessageCallBack() {
            @Override
            public void onMessage(CircleMessageBean bean) {
                interactionTips.setText("有新的互动");
            }

            @Override
            public void onComplete() {
                interactionTips.setText("");
            }
        });
    }

    @Override
    public void setListener() {
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        // Opens the route registered by InteractionActivity.
        findViewById(R.id.typeLayout).setOnClickListener(v -> RouterManager.navigate("/circle/messageInteraction"));
    }
}
