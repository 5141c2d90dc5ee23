/*
 * Copies intent extras onto a VerifyCodeActivity. account, countryCode, codeName and password are
 * read as strings from the extras bundle and actionType from the "action" int extra. Any missing
 * key, or a missing bundle for the strings, leaves that field as it was.
 */
package com.norribex.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import router.ARouterProvider;

public class VerifyCodeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouterProvider.getInstance().navigation(SerializationService.class);
    VerifyCodeActivity substitute = (VerifyCodeActivity)target;
    substitute.account = substitute.getIntent().getExtras() == null ? substitute.account : substitute.getIntent().getExtras().getString("account", substitute.account);
    // Callers pass VerifyCodeActivity action constants here; UpdateAccountActivity, for example,
    // sends 5, ACTION_UPDATE_ACCOUNT.
    substitute.actionType = substitute.getIntent().getIntExtra("action", substitute.actionType);
    substitute.countryCode = substitute.getIntent().getExtras() == null ? substitute.countryCode : substitute.getIntent().getExtras().getString("countryCode", substitute.countryCode);
    substitute.codeName = substitute.getIntent().getExtras() == null ? substitute.codeName : substitute.getIntent().getExtras().getString("codeName", substitute.codeName);
    // UpdateAccountActivity sends no password, so in that flow it keeps its prior value, null by
    // default.
    substitute.password = substitute.getIntent().getExtras() == null ? substitute.password : substitute.getIntent().getExtras().getString("password", substitute.password);

  }
}
