/*
 * Factory for EcgRecordViewModel that uses two kinds of injection in order: the constructor
 * receives the application Context, then the ecgRecordRepository field is set through
 * EcgRecordViewModelMembersInjector. get() returns the ViewModel only after both steps have run.
 */
package com.norribex.cemhealth.ui.record.ecg;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
@DaggerGenerated
public final class EcgRecordViewModelFactory implements Factory<EcgRecordViewModel> {
    public final Provider<Context> contextProvider;

    /**
     * Used only for the field-injection step after construction, never passed to the constructor.
     */
    public final Provider<EcgRecordRepository> ecgRecordRepositoryProvider;

    public EcgRecordViewModelFactory(Provider<Context> contextProvider,
                                   Provider<EcgRecordRepository> ecgRecordRepositoryProvider) {
        this.contextProvider = contextProvider;
        this.ecgRecordRepositoryProvider = ecgRecordRepositoryProvider;
    }

    public static EcgRecordViewModelFactory create(
            Provider<Context> contextProvider, Provider<EcgRecordRepository> ecgRecordRepositoryProvider
    ) {
        return new EcgRecordViewModelFactory(contextProvider, ecgRecordRepositoryProvider
        );
    }

    public static EcgRecordViewModel provideEcgRecordViewModel(Context context){
        return new EcgRecordViewModel(context);
    }

    @Override
    public EcgRecordViewModel get() {
        // Field injection follows construction, so the repository field is still unset while the
        // EcgRecordViewModel constructor runs and cannot be read there.
        EcgRecordViewModel instance = provideEcgRecordViewModel(contextProvider.get());
        EcgRecordViewModelMembersInjector.injectEcgRecordRepository(instance, ecgRecordRepositoryProvider.get());
        return instance;
    }
}
