/*
 * Empty class whose HiltEntry annotation places the MineViewModel binds module in
 * ViewModelComponent.
 */
package app.hilt.registry;

import app.hilt.meta.HiltEntry;

@HiltEntry(
        components = "dagger.hilt.android.components.ViewModelComponent",
        modules = "com.norribex.user.ui.mine.MineViewModel_HiltModules.BindsModule"
)
public class MineViewModelBindsModule {
}
