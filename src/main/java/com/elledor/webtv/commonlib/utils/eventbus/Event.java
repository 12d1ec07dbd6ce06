package com.elledor.webtv.commonlib.utils.eventbus;

import com.elledor.webtv.commonlib.entity.PushParametersBean;
import com.elledor.webtv.commonlib.entity.circle.CircleHomeBean;
import com.elledor.webtv.commonlib.entity.circle.ScoopListBean;
import com.elledor.webtv.commonlib.entity.shop.ShopAddressListBean;

/**
 * The events posted on {@link BusFactory#getBus()}. Each nested class is one kind of message.
 */
public class Event {

    /**
     * Login state changed: true after a login, false after a logout.
     */
    public static class LoginMessage {
        private final boolean login;

        public LoginMessage(boolean login) {
            this.login = login;
        }

        public boolean isLogin() {
            return login;
        }
    }

    /**
     * A push message arrived while the app runs; the home page opens its target.
     */
    public static class pushSkip {
        private final PushParametersBean parameters;

        public pushSkip(PushParametersBean parameters) {
            this.parameters = parameters;
        }

        public PushParametersBean getParameters() {
            return parameters;
        }
    }

    /**
     * Asks the login pages to close.
     */
    public static class finishActivity {
    }

    /**
     * A share completed.
     */
    public static class shareSuccess {
    }

    /**
     * New comment count of the current item, as text.
     */
    public static class refreshCommentNum {
        private final String num;

        public refreshCommentNum(String num) {
            this.num = num;
        }

        public String getNum() {
            return num;
        }
    }

    /**
     * A scoop changed (follow state); lists showing it update their copy.
     */
    public static class refreshMessage {
        private final ScoopListBean bean;

        public refreshMessage(ScoopListBean bean) {
            this.bean = bean;
        }

        public ScoopListBean getBean() {
            return bean;
        }
    }

    /**
     * Scroll the list of tab index back to the top.
     */
    public static class backToTopEvent {
        private final int index;

        public backToTopEvent(int index) {
            this.index = index;
        }

        public int getIndex() {
            return index;
        }
    }

    /**
     * Open the comment bar for a post of a circle list.
     */
    public static class CommentEvent {
        private final CircleHomeBean bean;
        private final int position;
        private final int postIndex;

        public CommentEvent(CircleHomeBean bean, int position, int postIndex) {
            this.bean = bean;
            this.position = position;
            this.postIndex = postIndex;
        }

        public CircleHomeBean getBean() {
            return bean;
        }

        public int getPosition() {
            return position;
        }

        public int getPostIndex() {
            return postIndex;
        }
    }

    /**
     * A circle post was liked (type 1) or unliked (type 0).
     */
    public static class praiseRefreshEvent {
        private final int id;
        private final int type;

        public praiseRefreshEvent(int id, int type) {
            this.id = id;
            this.type = type;
        }

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * A circle post changed and must be reloaded.
     */
    public static class circleRefresh {
        private final int id;

        public circleRefresh(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public static class FollowHomeRefresh {
    }

    public static class FollowHotRefresh {
    }

    public static class FollowDeatilRefresh {
    }

    public static class FollowUserInfoRefresh {
    }

    /**
     * The user followed (true) or unfollowed (false) another user.
     */
    public static class HomeFollowRefresh {
        private final String userName;
        private final boolean follow;

        public HomeFollowRefresh(String userName, boolean follow) {
            this.userName = userName;
            this.follow = follow;
        }

        public String getUserName() {
            return userName;
        }

        public boolean isFollow() {
            return follow;
        }
    }

    /**
     * The union list must reload.
     */
    public static class UnionRefresh {
    }

    /**
     * The user's score changed.
     */
    public static class ShopScoreRefresh {
    }

    /**
     * Address list changed: a chosen address, or null with refresh set to reload.
     */
    public static class ShopAddressRefreshEvent {
        private final ShopAddressListBean address;
        private final boolean refresh;

        public ShopAddressRefreshEvent(ShopAddressListBean address, boolean refresh) {
            this.address = address;
            this.refresh = refresh;
        }

        public ShopAddressListBean getAddress() {
            return address;
        }

        public boolean isRefresh() {
            return refresh;
        }
    }

    /**
     * An address was deleted.
     */
    public static class AddressDelete {
        private final int id;

        public AddressDelete(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * An address was edited; address is its full text.
     */
    public static class AddressEdit {
        private final int id;
        private final String address;

        public AddressEdit(int id, String address) {
            this.id = id;
            this.address = address;
        }

        public int getId() {
            return id;
        }

        public String getAddress() {
            return address;
        }
    }

    /**
     * A gift's state changed: status 4 is sold out, otherwise remainCount is what is left.
     */
    public static class GiftRefresh {
        private final int id;
        private final int status;
        private int remainCount;

        public GiftRefresh(int id, int status) {
            this.id = id;
            this.status = status;
        }

        public GiftRefresh(int id, int status, int remainCount) {
            this(id, status);
            this.remainCount = remainCount;
        }

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public int getRemainCount() {
            return remainCount;
        }
    }

    /**
     * An order changed; id is the user's gift id (0 for all).
     */
    public static class OrderRefresh {
        private final int id;

        public OrderRefresh(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }
}
