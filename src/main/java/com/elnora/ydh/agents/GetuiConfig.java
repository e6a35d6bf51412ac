/*
 * Holds the permission name the push service needs, ending in the same package suffix as
 * AppConstants.AGENT_PACKAGE_NAME.
 */
package com.elnora.ydh.agents;

public final class GetuiConfig {
    public static final class PermissionConfig {
        // 个推服务所需的权限名
        public static final String PERMISSION_NAME = "getui.permission.GetuiService.com.elnora.ydh.agents.ydh03009256";
    }
}
