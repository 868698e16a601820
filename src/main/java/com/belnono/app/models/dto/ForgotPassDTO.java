/*
 * Carries a forgotten-password request: device id, login name, password and an int companyid. It
 * has setters only, and an unset companyid stays 0, the same as a real zero.
 */
package com.belnono.app.models.dto;

public class ForgotPassDTO {
    private String deviceId;
    private String loginName;
    private String password;
    private int companyid;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setCompanyid(int companyid) {
        this.companyid = companyid;
    }
}
