/*
 * Members injector that fills EcgRecordViewModel's ecgRecordRepository field. The static
 * injectEcgRecordRepository is shared with EcgRecordViewModelFactory.get(), which calls it right
 * after construction, while injectMembers serves callers that already hold an instance.
 */
package com.norribex.cemhealth.ui.record.ecg;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * EcgRecordViewModel的成员注入器；<br>
 * */
@QualifierMetadata
@DaggerGenerated
public final class EcgRecordViewModelMembersInjector implements MembersInjector<EcgRecordViewModel> {
    /**
     * Queried once per injectMembers call; the injector keeps no repository of its own.
     */
    public final Provider<EcgRecordRepository> ecgRecordRepositoryProvider;

    public EcgRecordViewModelMembersInjector(
            Provider<EcgRecordRepository> ecgRecordRepositoryProvider) {
        this.ecgRecordRepositoryProvider = ecgRecordRepositoryProvider;
    }

    public static MembersInjector<EcgRecordViewModel> create(
            Provider<EcgRecordRepository> ecgRecordRepositoryProvider) {
        return new EcgRecordViewModelMembersInjector(ecgRecordRepositoryProvider);
    }

    /**
     * 将EcgRecordRepository注入到ViewModel中；<br>
     * */
    @InjectedFieldSignature("com.norribex.cemhealth.ui.record.ecg.EcgRecordViewModel.ecgRecordRepository")
    public static void injectEcgRecordRepository(EcgRecordViewModel instance,
                                                 EcgRecordRepository ecgRecordRepository) {
        // Plain field assignment with no check, so the field must stay reachable from this package
        // and a null repository would be stored as is.
        instance.ecgRecordRepository = ecgRecordRepository;
    }

    @Override
    public void injectMembers(EcgRecordViewModel instance) {
        injectEcgRecordRepository(instance, ecgRecordRepositoryProvider.get());
    }
}
