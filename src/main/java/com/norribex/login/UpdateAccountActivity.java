/*
 * Collects a new phone number or email, or a phone number to bind, checks it, and then opens the
 * verification-code screen with the account, country code, code name and the update-account
 * action. The router fills actionType, countryCode and codeName before onCreate reads them to pick
 * the title, the hint and whether the country picker shows. Tapping the country row opens a
 * country picker for a result, and its reply resets locale and countryCode and redraws the country
 * display. A successful result from the verification screen closes this one too.
 */
package com.norribex.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.norribex.core.base.view.BaseActivity;
import com.norribex.core.tools.AccountUtils;
import com.norribex.login.databinding.ActivityUpdatePhoneBinding;

import java.util.Locale;

import config.AppConfig;
import app.login.LocaleUtils;
import input.PhoneTextWatcher;
import router.ARouterProvider;

@Route(path = "/login/update_account_activity")
public class UpdateAccountActivity extends BaseActivity<EmptyViewModel, ActivityUpdatePhoneBinding> implements View.OnClickListener {

    /**
     * Action values read from the "action" extra; they pick the title, the hint text and which
     * validation applies.
     */
    public static final int ACTION_UPDATE_PHONE = 1;

    public static final int ACTION_UPDATE_EMAIL = 2;

    public static final int ACTION_BIND_PHONE = 3;

    /**
     * When no action extra arrives this stays 0, so onCreate sets no title or hint and
     * validateAccount only checks for empty input.
     */
    public int actionType;

    public String countryCode;

    public String codeName;

    /**
     * Filled by validateAccount from the input box and forwarded to the verification screen.
     */
    public String account;

    /**
     * Set either in onCreate from countryCode and codeName or from the picker's result; when it is
     * non-null, its country is sent back to the picker as the current selection.
     */
    public Locale locale;

    public final int REQUEST_SELECT_COUNTRY = 100;

    public static final int REQUEST_VERIFY_CODE = 200;

    @Override
    public void initViews() {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker's "Country" extra becomes the region of a new Locale with an empty language,
        // and "PhoneKey" replaces countryCode.
        if (requestCode == REQUEST_SELECT_COUNTRY && resultCode == RESULT_OK) {
            String country = data.getStringExtra("Country");
            locale = new Locale("", country);
            countryCode = data.getStringExtra("PhoneKey");
            LocaleUtils.showCountryCode(locale, countryCode, viewBinding.tvCountry, viewBinding.countryLayout.editCountry);
        } else if (requestCode == REQUEST_VERIFY_CODE && resultCode == RESULT_OK) {
            // Verification finished with OK, so this screen is done as well.
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_ok) {
            // validateAccount also stores the input in account, so it must run before account is
            // forwarded below.
            if (!validateAccount()) {
                return;
            }
            // Started for a result with REQUEST_VERIFY_CODE, so its RESULT_OK closes this activity
            // in onActivityResult.
            ARouterProvider.getInstance().build("/login/verifyCode_activity").withString("account", account).withString("countryCode", countryCode).withString("codeName", codeName)
                    .withInt("action", VerifyCodeActivity.ACTION_UPDATE_ACCOUNT).navigation(this, REQUEST_VERIFY_CODE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Relies on actionType already being injected. For example, action 2 gives the email
        // title, and the same "updatePhoneHint" format is filled with the email label twice.
        if (actionType == ACTION_UPDATE_PHONE) {
            setLeftTitle(R.string.updatePhone);
            viewBinding.tvTop.setText(getString(R.string.updatePhoneHint, getString(R.string.phoneNumber), getString(R.string.phoneNumber)));
            viewBinding.editAccount.setHint(getString(R.string.input_new_phone, getString(R.string.phoneNumber)));
        } else if (actionType == ACTION_UPDATE_EMAIL) {
            setLeftTitle(R.string.updateEmail);
            viewBinding.tvTop.setText(getString(R.string.updatePhoneHint, getString(R.string.email), getString(R.string.email)));
            viewBinding.editAccount.setHint(getString(R.string.input_new_phone, getString(R.string.email)));
        } else if (actionType == ACTION_BIND_PHONE) {
            setLeftTitle(R.string.bindPhone);
            viewBinding.tvTop.setText(R.string.bindPhoneHint);
            viewBinding.editAccount.setHint(getString(R.string.input_new_phone, getString(R.string.phoneNumber)));
        }
        viewBinding.btnOk.setOnClickListener(this);
        viewBinding.editAccount.addTextChangedListener(new PhoneTextWatcher(viewBinding.editAccount));
        viewBinding.countryLayout.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Postcard postcard = ARouterProvider.getInstance().build("/login/select_country_activity");
                if (locale != null) {
                    postcard.withString("selectCountry", locale.getCountry());
                }
                postcard.navigation(UpdateAccountActivity.this, REQUEST_SELECT_COUNTRY);
            }
        });
        // The country picker is only offered for phone actions when the app enables it
        if (AppConfig.countrySelectEnabled) {
            // Only phone actions 1 and 3 show the picker row. tvCountry is hidden in all three
            // branches, so the country shows here only in the picker row.
            if (actionType == ACTION_UPDATE_PHONE || actionType == ACTION_BIND_PHONE) {
                viewBinding.countryLayout.getRoot().setVisibility(View.VISIBLE);
                viewBinding.tvCountry.setVisibility(View.GONE);
            } else {
                viewBinding.countryLayout.getRoot().setVisibility(View.GONE);
                viewBinding.tvCountry.setVisibility(View.GONE);
            }
        } else {
            viewBinding.countryLayout.getRoot().setVisibility(View.GONE);
            viewBinding.tvCountry.setVisibility(View.GONE);
        }

        // Both values are needed to resolve a locale; if either is empty, locale stays null until
        // the picker returns.
        if (!TextUtils.isEmpty(countryCode) && !TextUtils.isEmpty(codeName)) {
            locale = LocaleUtils.findLocale(this, countryCode, codeName);
            LocaleUtils.showCountryCode(locale, countryCode, viewBinding.tvCountry, viewBinding.countryLayout.editCountry);
        }
    }

    /**
     * Reads the input into account and reports the first problem as a toast. Empty input fails for
     * every action with the phone error text. Email updates require an email shape, and phone
     * updates require a phone number that is not also an email. Bind-phone (3) gets only the empty
     * check.
     */
    public final boolean validateAccount() {
        account = viewBinding.editAccount.getText().toString();
        if (TextUtils.isEmpty(account)) {
            Toast.makeText(this, R.string.phone_err, Toast.LENGTH_SHORT).show();
            return false;
        }
        if (actionType == ACTION_UPDATE_EMAIL && !AccountUtils.isEmail(account)) {
            Toast.makeText(this, R.string.email_err, Toast.LENGTH_SHORT).show();
            return false;
        } else if ((actionType == ACTION_UPDATE_PHONE) && (!AccountUtils.isPhoneNumber(account) || AccountUtils.isEmail(account))) {
            Toast.makeText(this, R.string.phone_err, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

}
