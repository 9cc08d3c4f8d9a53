package com.quicksdk.apiadapter.mumayi;

import com.quicksdk.entity.GameRoleInfo;

/**
 * Keeps the latest role that the game set, for pay; each value is "" while no role is kept.
 */
public class CheckGameRoleInfo {
    /**
     * Static, so one role serves the whole process; nothing in this class clears it once set.
     */
    private static GameRoleInfo roleInfo;

    /** A null role keeps the one set before. */
    public static void setGameRoleInfo(GameRoleInfo gameRoleInfo) {
        if (gameRoleInfo != null) {
            roleInfo = gameRoleInfo;
        }
    }

    public static String getServerName() {
        // With a role kept, a field that role never set comes back null, not "".
        return roleInfo == null ? "" : roleInfo.getServerName();
    }

    public static String getGameRoleName() {
        return roleInfo == null ? "" : roleInfo.getGameRoleName();
    }

    public static String getVipLevel() {
        return roleInfo == null ? "" : roleInfo.getVipLevel();
    }
}
