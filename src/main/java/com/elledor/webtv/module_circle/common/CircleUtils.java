/*
 * Sends an encrypted message-notice request for the current user and passes the outcome to a
 * caller-supplied callback. It also turns numeric result codes into user-facing Chinese messages,
 * using one table for interaction actions and a separate table for points operations. The two
 * tables reuse some numbers with different meanings, so a caller must pick the method that matches
 * the request it made. The only shared state is the picture cache path, which is fixed when the
 * class loads.
 */
package com.elledor.webtv.module_circle.common;

import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.basiclib.utils.network.request.PostRequest;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.circle.CircleMessageBean;
import com.elledor.webtv.commonlib.service.CircleService;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CircleUtils {

    /**
     * The cache path is read only once, so the folder does not follow later changes to the cache
     * path.
     */
    public static final String pictureUrl = CommonUtils.getInstance().getCachePath() + "/picture";

    /**
     * 请求消息通知
     */
    public static void sendMessageNotice(CircleService.CircleMessageCallBack circleMessageCallBack) {
        //时间戳
        final String timeStamp = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        //加密key
        String keys = "XX" + timeStamp + "XXXXX";
        // One timestamp (17 digits, down to the millisecond) goes into both the key and the query
        // string, so the two always match for a single request.
        final String nowUrl = CircleUrl.baseUrl + "?timestamp=" + timeStamp;
        String personCode = CommonUtils.getInstance().getUserName();
        String params = "siteId=" + CommonUtils.getInstance().getSiteId() + "&method=messageNotice" + "&username=" + personCode;
        //加密参数
        String p = DESedeUtil.encrypt(keys, params);
        // The body is the encrypted parameter string, and the same key is handed to the request
        // along with the encrypt flag.
        PostRequest postRequest = EasyHttp.post(nowUrl)
                .upString(p)
                .setEncrypt(true)
                .setEncryptKey(keys);

        postRequest.execute(new SimpleCallBack<CircleMessageBean>() {

            @Override
            public void onError(ApiException apiException) {
                // Errors reach the callback only through onComplete, with no message object, so
                // callers must handle this path separately from onMessage.
                circleMessageCallBack.onComplete();
            }

            @Override
            public void onSuccess(CircleMessageBean entity) {
                // On success only onMessage is called; onComplete is not called on this path.
                circleMessageCallBack.onMessage(entity);
            }
        });
    }

    /**
     * 获取互动提示消息
     */
    public static String getInteractionMessage(int code) {
        // Any code not listed below keeps this generic failure text. Code 200 yields an empty
        // string, which means there is nothing to show.
        String message = "请求失败，请稍后再试！";
        switch (code) {
            case 200:
                message = "";
                break;
            case 99:
                message = "文字包含敏感字或无意义内容！";
                break;
            case 12:
                // Code 12 means a timeout here, but in getPointsMessage the same code means the
                // user has already signed in today.
                message = "请求超时，请稍后再试！";
                break;
            case 121:
                message = "该评论不存在！";
                break;
            case 131:
                message = "无效的主题类型";
                break;
            case 132:
                message = "标签无效";
                break;
            case 133:
                message = "站点不存在";
                break;
            case 141:
                message = "内容过少";
                break;
            case 151:
                message = "对方已拉黑你";
                break;
            case 155:
                message = "您被禁言了";
                break;
            case 161:
                message = "无效的举报";
                break;
            case 171:
                message = "无法删除";
                break;
            case 101:
                message = "已关注，无法重复关注";
                break;
            case 102:
                message = "未关注，无法取消关注";
                break;
            case 103:
                message = "已屏蔽，无法再次屏蔽";
                break;
            case 104:
                message = "未屏蔽，无法取消屏蔽";
                break;
            case 111:
                message = "已喜欢，无法再次喜欢";
                break;
            case 112:
                message = "未喜欢，无法取消喜欢";
                break;
            case 113:
                message = "该主题不存在！";
                break;
            default:
                break;
        }
        return message;
    }

    /**
     * 获取积分提示消息
     */
    public static String getPointsMessage(int code) {
        // Each case returns directly, so no fall-through can occur. Codes 2 and 5 put the number
        // in front of the text, for example 5 gives "code:5,请求出错！". Any other unlisted code
        // returns the same text with no prefix.
        switch (code) {
            case 11:
                return "操作异常！";
            case 12:
                return "今天已经签到！";
            case 13:
                return "融币达到上限！";
            case 14:
                return "行为不存在！";
            case 15:
                return "用户不存在！";
            case 31:
                return "未绑定支付宝账号！";
            case 32:
                return "未绑定微信账号！";
            case 33:
                return "提现余额不足！";
            case 34:
                return "提现手续费不足！";
            case 35:
                return "提现金额不在范围内！";
            case 36:
                return "未知的支付平台！";
            case 21:
                return "融币不足！";
            case 22:
                return "融币太少！";
            case 3:
                return "请求失败，参数异常！";
            case 4:
                return "请求失败，地址不存在！";
            case 5:
                return "code:" + code + "," + "请求出错！";
            case 2:
                return "code:" + code + "," + "请求出错！";
            default:
                return "请求出错！";
        }
    }
}
