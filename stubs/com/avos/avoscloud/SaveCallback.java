/* Stand-in for the LeanCloud old Android SDK (com.avos.avoscloud): callback of a background save. */
package com.avos.avoscloud;

public abstract class SaveCallback {
    /** e is null when the save succeeded. */
    public abstract void done(AVException e);
}
