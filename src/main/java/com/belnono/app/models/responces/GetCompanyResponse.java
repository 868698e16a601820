/*
 * Wraps one Company returned by getCompany; it is null if never assigned.
 */
package com.belnono.app.models.responces;

import com.belnono.app.models.Company;

public class GetCompanyResponse {
    private Company company;

    public Company getCompany() {
        return company;
    }
}
