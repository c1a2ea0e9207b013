// Stand-in for the Easemob chat SDK's EMConnectionListener (com.hyphenate).
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int error);
}
