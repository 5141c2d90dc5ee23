/*
 * Dagger members injector for FamilyAddFragment: it keeps an AppInfoRepository provider, and
 * injectMembers fetches a repository from it and writes it into the fragment through the static
 * helper, which callers may also use alone.
 */
package com.norribex.cemhealth.ui.family.add;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.norribex.cemhealth.repository.AppInfoRepository;

@QualifierMetadata
@DaggerGenerated
public final class FamilyAddFragment_MembersInjector implements MembersInjector<FamilyAddFragment> {
    /**
     * Stored unchecked at construction, so a null provider only fails when injectMembers calls
     * get.
     */
    public final Provider<AppInfoRepository> appInfoRepositoryProvider;

    public FamilyAddFragment_MembersInjector(Provider<AppInfoRepository> appInfoRepositoryProvider) {
        this.appInfoRepositoryProvider = appInfoRepositoryProvider;
    }

    /**
     * Does the same as the constructor.
     */
    public static MembersInjector<FamilyAddFragment> create(Provider<AppInfoRepository> appInfoRepositoryProvider) {
        return new FamilyAddFragment_MembersInjector(appInfoRepositoryProvider);
    }

    /**
     * Assigns the field directly, so appInfoRepository in FamilyAddFragment must be at least
     * package-visible.
     */
    @InjectedFieldSignature("com.norribex.cemhealth.ui.family.add.FamilyAddFragment.appInfoRepository")
    public static void injectAppInfoRepository(FamilyAddFragment instance, AppInfoRepository appInfoRepository) {
        // No null check, so a null argument leaves the field null.
        instance.appInfoRepository = appInfoRepository;
    }

    @Override
    public void injectMembers(FamilyAddFragment instance) {
        // Calls the provider once for each fragment injected.
        FamilyAddFragment_MembersInjector.injectAppInfoRepository(instance, this.appInfoRepositoryProvider.get());
    }
}
