/* Stand-in for LeanCloud ChatKit (cn.leancloud.chatkit.utils): intent extra keys. */
package cn.leancloud.chatkit.utils;

public class LCIMConstants {
    /** Extra holding the id of the user to chat with. */
    public static final String PEER_ID = "peer_id";
}
