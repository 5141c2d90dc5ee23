/*
 * Registers an ARouter interceptor named permission with priority 2 that lets every route continue
 * unchanged, while init only writes a debug log line.
 */
package com.norribex.cemhealth.tools;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;

import app.logging.Logger;

@Interceptor(
   name = "permission",
   priority = 2
)
public class PermissionInterceptor implements IInterceptor {
   @Override
   public void process(Postcard postcard, InterceptorCallback callback) {
      // Passes the same postcard on without any check, so this interceptor never blocks or alters
      // navigation.
      callback.onContinue(postcard);
   }

   @Override
   public void init(Context context) {
      Logger.debug("Gps截器初始化成功");
   }
}
