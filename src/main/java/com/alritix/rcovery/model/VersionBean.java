/*
 * Gson target for the isReplaceApp update check: a version number, an is_force int flag, a message
 * and a replacement address.
 */
package com.alritix.rcovery.model;

/**
 * 版本信息
 */
public class VersionBean {

    private int version_num;
    private int is_force;
    private String replace_message;
    private String replace_address;

    public int getVersion_num() {
        return version_num;
    }

    public int getIs_force() {
        return is_force;
    }

    public String getReplace_message() {
        return replace_message;
    }

    public String getReplace_address() {
        return replace_address;
    }
}
