/*
 * Empty class whose HiltEntry annotation places the EcgRecordViewModel key module in the
 * ActivityRetainedComponent.
 */
package app.hilt.registry;

import app.hilt.meta.HiltEntry;

@HiltEntry(
        components = "dagger.hilt.android.components.ActivityRetainedComponent",
        modules = "com.norribex.cemhealth.ui.record.ecg.EcgRecordViewModel_HiltModules.KeyModule"
)
public class EcgRecordViewModelKeyModule {
}
