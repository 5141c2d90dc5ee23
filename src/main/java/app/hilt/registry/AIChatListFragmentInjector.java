/*
 * Empty marker class; its HiltEntry annotation lists the AIChatListFragment generated injector as
 * a FragmentComponent entry point.
 */
package app.hilt.registry;

import app.hilt.meta.HiltEntry;

@HiltEntry(
        components = "dagger.hilt.android.components.FragmentComponent",
        entryPoints = "com.norribex.cemhealth.ui.chat.AIChatListFragment_GeneratedInjector"
)
public class AIChatListFragmentInjector {
}
