/*
 * Empty class whose HiltEntry annotation places the EcgAnalyseViewModel key module in the
 * ActivityRetainedComponent.
 */
package app.hilt.registry;

import app.hilt.meta.HiltEntry;

@HiltEntry(
        components = "dagger.hilt.android.components.ActivityRetainedComponent",
        modules = "com.norribex.cemhealth.ui.analyse.ecg.EcgAnalyseViewModel_HiltModules.KeyModule"
)
public class EcgAnalyseViewModelKeyModule {
}
