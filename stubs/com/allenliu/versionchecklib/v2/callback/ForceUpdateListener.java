/* Stand-in for AllenVersionChecker v2's ForceUpdateListener (not served by Maven Central). */
package com.allenliu.versionchecklib.v2.callback;

public interface ForceUpdateListener {
    /** The user turned down an update that is forced. */
    void onShouldForceUpdate();
}
