// Stand-in for ShareSDK's Platform (sharing to WeChat and others). There is no WeChat client here:
// share() keeps what was shared (lastShared) and reports an error to the listener on the main
// thread; nothing leaves the machine.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Platform {
    public static final int ACTION_SHARE = 9;
    private final String name;
    private PlatformActionListener listener;
    public ShareParams lastShared;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean hasShareCallback() {
        return listener != null;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        lastShared = params;
        PlatformActionListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() -> l.onError(this, ACTION_SHARE, new IllegalStateException(name + " client not installed")));
        }
    }

    /** What is shared: a WeChat mini-program page (share type 11) with its title, text and image. */
    public static class ShareParams {
        private final HashMap<String, Object> values = new HashMap<>();

        public Object get(String key) {
            return values.get(key);
        }

        public void setWxUserName(String v) {
            values.put("wxUserName", v);
        }

        public void setWxPath(String v) {
            values.put("wxPath", v);
        }

        public void setWxMiniProgramType(int v) {
            values.put("wxMiniProgramType", v);
        }

        public void setWxWithShareTicket(boolean v) {
            values.put("wxWithShareTicket", v);
        }

        public void setTitle(String v) {
            values.put("title", v);
        }

        public void setText(String v) {
            values.put("text", v);
        }

        public void setImageUrl(String v) {
            values.put("imageUrl", v);
        }

        public void setUrl(String v) {
            values.put("url", v);
        }

        public void setShareType(int v) {
            values.put("shareType", v);
        }
    }
}
