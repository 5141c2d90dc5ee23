/*
 * Injects an AppInfoRepository into the mUserInfoRepository field of CommonWebActivity. The
 * provider is stored at construction or through create, and each injectMembers call takes a
 * repository from it and assigns the field through the static helper. That helper can also be
 * called directly to set the field without a provider.
 */
package app.web;

import com.norribex.core.ui.common.h5.CommonWebActivity;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

import injector.FieldInjector;
import provider.DependencyProvider;
import com.norribex.cemhealth.repository.AppInfoRepository;

@QualifierMetadata
@DaggerGenerated
public final class WebActivityMembersInjector implements FieldInjector<CommonWebActivity> {
  /**
   * Queried once for each injectMembers call.
   */
  public final DependencyProvider<AppInfoRepository> userInfoRepositoryProvider;

  public WebActivityMembersInjector(DependencyProvider<AppInfoRepository> mUserInfoRepositoryProvider) {
    this. userInfoRepositoryProvider = mUserInfoRepositoryProvider;
  }

  public static FieldInjector<CommonWebActivity> create(DependencyProvider<AppInfoRepository> mUserInfoRepositoryProvider) {
    return new WebActivityMembersInjector(mUserInfoRepositoryProvider);
  }

  @Override
  public void injectMembers(CommonWebActivity instance) {
    // Calls get on every injection, so whether activities share one repository depends on the
    // provider.
    injectMUserInfoRepository(instance, userInfoRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.norribex.core.ui.common.h5.CommonWebActivity.mUserInfoRepository")
  public static void injectMUserInfoRepository(CommonWebActivity instance, AppInfoRepository mUserInfoRepository) {
    instance.mUserInfoRepository = mUserInfoRepository;
  }
}
