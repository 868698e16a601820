/*
 * Carries a password change: device id, login name, old password and new password. Only setters
 * exist, so nothing here reads the values back, and any field left unset stays null.
 */
package com.belnono.app.models.dto;

public class ChangePassDTO {
    private String deviceId;
    private String loginName;
    private String old_password;
    private String new_password;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setOld_password(String old_password) {
        this.old_password = old_password;
    }

    public void setNew_password(String new_password) {
        this.new_password = new_password;
    }
}
