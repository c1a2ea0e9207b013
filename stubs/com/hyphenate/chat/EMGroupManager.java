// Stand-in for the Easemob chat SDK's EMGroupManager (com.hyphenate.chat): this app has no groups.
package com.hyphenate.chat;

public class EMGroupManager {
    public void loadAllGroups() {
    }
}
