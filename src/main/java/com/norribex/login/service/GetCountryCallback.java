/*
 * Callback that receives a fetched country list or a failure signal.
 */
package com.norribex.login.service;

import com.norribex.core.bean.CountryInfo;

import java.util.List;

public interface GetCountryCallback {
        void getCountrySuccess(List<CountryInfo> countryInfoList);

        void getCountryFailed();
}
