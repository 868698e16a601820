/*
 * Login credentials of email and password, with an optional company id.
 */
package com.belnono.app.models.dto;

public class LoginDTO {
    private String email;
    private String password;
    /**
     * Boxed, so the two-argument constructor leaves it null rather than 0.
     */
    private Integer companyId;

    public LoginDTO(String email, String password) {
        this.email = email;
        this.password = password;
    }

    public LoginDTO(String email, String password, int companyId) {
        this(email, password);
        this.companyId = companyId;
    }
}
