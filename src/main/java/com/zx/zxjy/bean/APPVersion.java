/*
 * Holds the version check answer as four plain fields with getters and setters and no checks, so
 * unset booleans read false and unset strings read null.
 */
package com.zx.zxjy.bean;

/**
 * The server's answer to the version check.
 */
public class APPVersion {
    private boolean hasNewVersion;
    private String version;
    /**
     * The field and its accessors keep the spelling versoinUrl, so renaming any of them changes
     * the property name they expose.
     */
    private String versoinUrl;
    private boolean forceUpdate;

    public boolean isHasNewVersion() {
        return hasNewVersion;
    }

    public void setHasNewVersion(boolean hasNewVersion) {
        this.hasNewVersion = hasNewVersion;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersoinUrl() {
        return versoinUrl;
    }

    public void setVersoinUrl(String versoinUrl) {
        this.versoinUrl = versoinUrl;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }
}
