/*
 * Empty class whose HiltEntry annotation places the AIChatListViewModel binds module in the
 * ViewModelComponent.
 */
package app.hilt.registry;

import app.hilt.meta.HiltEntry;

@HiltEntry(
        components = "dagger.hilt.android.components.ViewModelComponent",
        modules = "com.norribex.cemhealth.ui.chat.AIChatListViewModel_HiltModules.BindsModule"
)
public class AIChatListViewModelBindsModule {
}
