/* Stand-in for XXPermissions' OnPermissionCallback (not served by Maven Central). */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** Some or all were granted; all is true when none was refused. */
    void onGranted(List<String> permissions, boolean all);

    /** Some were refused; never is true when the system will no longer ask. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
