/*
 * Copies intent extras onto an UpdateAccountActivity. The country code and code name strings come
 * from the extras bundle and the action comes from an int extra, and each falls back to the
 * field's current value when it is missing.
 */
package com.norribex.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import router.ARouterProvider;

public class UpdateAccountActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouterProvider.getInstance().navigation(SerializationService.class);
    UpdateAccountActivity substitute = (UpdateAccountActivity)target;
    // With no extras bundle the field keeps its value; otherwise getString returns the stored
    // string, or the field's value when the key is absent.
    substitute.countryCode = substitute.getIntent().getExtras() == null ? substitute.countryCode : substitute.getIntent().getExtras().getString("countryCode", substitute.countryCode);
    substitute.codeName = substitute.getIntent().getExtras() == null ? substitute.codeName : substitute.getIntent().getExtras().getString("codeName", substitute.codeName);
    // getIntExtra needs no extras null check, and a missing "action" key leaves actionType at its
    // 0 default, which matches none of the ACTION constants.
    substitute.actionType = substitute.getIntent().getIntExtra("action", substitute.actionType);

  }
}
