package com.alritix.rcovery;

/**
 * 全局常量
 */
public class Constants {
    /**
     * Tab MainActivity opens on when it is next created; MainActivity resets it to 0.
     */
    public static int position;
}
