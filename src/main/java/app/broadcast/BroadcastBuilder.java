/*
 * Sends a local broadcast built step by step: obtain binds the app-wide LocalBroadcastManager,
 * setAction stores the action, and putExtras and send create the Intent lazily from it. The Intent
 * is created only once a non-empty action exists, so setAction must come before putExtras or those
 * extras are dropped.
 */
package app.broadcast;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class BroadcastBuilder {

    public String action;
    public Intent intent;
    public LocalBroadcastManager manager;

    public static BroadcastBuilder obtain(Context context) {
        BroadcastBuilder builder = new BroadcastBuilder();
        builder.manager = LocalBroadcastManager.getInstance(context.getApplicationContext());
        return builder;
    }

    public BroadcastBuilder setAction(String action) {
        this.action = action;
        return this;
    }

    public void send(){
        ensureIntent();
        if (intent == null)
            return;
        if (action == null)
            return;
        // Reapplies the action so that a setAction made after the Intent was built still takes
        // effect.
        intent.setAction(action);
        if (manager != null)
            manager.sendBroadcast(intent);
    }

    public final void ensureIntent() {
        if (intent != null)
            return;
        if (!TextUtils.isEmpty(action))
            intent = new Intent(action);
    }

    public BroadcastBuilder putExtras(Bundle value) {
        ensureIntent();
        if (intent == null)
            return this;
        intent.putExtras(value);
        return this;
    }
}
