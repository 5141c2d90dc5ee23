/*
 * Empty marker class; its HiltEntry annotation names the MineFragment generated injector as a
 * FragmentComponent entry point.
 */
package app.hilt.registry;

import app.hilt.meta.HiltEntry;

@HiltEntry(
        components = "dagger.hilt.android.components.FragmentComponent",
        entryPoints = "com.norribex.user.ui.mine.MineFragment_GeneratedInjector"
)
public class MineFragmentInjector {
}
