/*
 * Wraps a DataManager on the application context and reads the saved companies from it on each
 * getCompanies call.
 */
package com.belnono.app.data.db;

import com.belnono.app.BaseApplication;
import com.belnono.app.models.Company;

import java.util.List;

/** Read access to the companies that DataManager saved, for code that holds no Context. */
public class CompanyRepository {
    /**
     * close sets this to null, after which getCompanies throws NullPointerException.
     */
    private DataManager dataManager = new DataManager(BaseApplication.getInstance());

    public List<Company> getCompanies() {
        return dataManager.getCompanies();
    }

    public void close() {
        dataManager = null;
    }
}
