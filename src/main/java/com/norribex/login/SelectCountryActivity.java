package com.norribex.login;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norribex.core.base.view.BaseActivity;
import com.norribex.core.bean.CountryInfo;
import com.norribex.login.databinding.ActivitySelectCountryBinding;
import com.norribex.login.service.GetCountryCallback;
import com.norribex.login.service.LoginFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.login.Prefs;

/**
 * 国家区域选择页面: the server's countries; the picked one is saved and returned as "Country"
 * (region code) and "PhoneKey" (dialing code). "selectCountry" marks the current one.
 */
@Route(path = "/login/select_country_activity")
public class SelectCountryActivity extends BaseActivity<EmptyViewModel, ActivitySelectCountryBinding> implements GetCountryCallback {

    public List<CountryInfo> countries = new ArrayList<>();
    public CountryAdapter adapter = new CountryAdapter(new ArrayList<>());

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        LoginFactory.getInstance().setGetCountryCallback(this);
        if (LoginFactory.getInstance().getILoginService() != null) {
            LoginFactory.getInstance().getILoginService().getCountryList(viewModel);
        }
    }

    @Override
    public void initViews() {
        setLeftTitle(R.string.selectCountry);
        viewBinding.countryRecycler.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.countryRecycler.setAdapter(adapter);
        adapter.setItemClickListener(position -> {
            CountryInfo info = countries.get(position);
            Prefs.setCountryCode(info.getCountryCode());
            setResult(RESULT_OK, new Intent().putExtra("Country", info.getCodename()).putExtra("PhoneKey", info.getCountryCode()));
            finish();
        });
    }

    @Override
    public void getCountrySuccess(List<CountryInfo> countryInfoList) {
        countries = countryInfoList;
        List<Locale> locales = new ArrayList<>();
        String selected = getIntent().getStringExtra("selectCountry");
        for (CountryInfo info : countryInfoList) {
            if (info.getCodename() != null && info.getCodename().equals(selected)) {
                adapter.setSelectedPosition(locales.size());
            }
            locales.add(new Locale("", info.getCodename()));
        }
        adapter.setLocales(locales);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getCountryFailed() {
        finish();
    }

    @Override
    public void onDestroy() {
        LoginFactory.getInstance().setGetCountryCallback(null);
        super.onDestroy();
    }
}
