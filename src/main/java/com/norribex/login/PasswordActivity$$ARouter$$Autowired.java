/*
 * Copies launch-intent extras into a PasswordActivity's public fields: the int extra "action" into
 * mode, and the strings "account" and "code" into account and verificationCode.
 */
package com.norribex.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import router.ARouterProvider;

public class PasswordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouterProvider.getInstance().navigation(SerializationService.class);
    PasswordActivity substitute = (PasswordActivity)target;
    substitute.mode = substitute.getIntent().getIntExtra("action", substitute.mode);
    // With no extras bundle or an absent key, the field keeps whatever value it already held.
    substitute.account = substitute.getIntent().getExtras() == null ? substitute.account : substitute.getIntent().getExtras().getString("account", substitute.account);
    substitute.verificationCode = substitute.getIntent().getExtras() == null ? substitute.verificationCode : substitute.getIntent().getExtras().getString("code", substitute.verificationCode);
  }
}
