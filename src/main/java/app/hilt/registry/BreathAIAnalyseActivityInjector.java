/*
 * Empty marker class; its HiltEntry annotation names the BreathAIAnalyseActivity generated
 * injector as an ActivityComponent entry point.
 */
package app.hilt.registry;

import app.hilt.meta.HiltEntry;

@HiltEntry(
        components = "dagger.hilt.android.components.ActivityComponent",
        entryPoints = "com.norribex.cemhealth.ui.analyse.breath.BreathAIAnalyseActivity_GeneratedInjector"
)
public class BreathAIAnalyseActivityInjector {
}
