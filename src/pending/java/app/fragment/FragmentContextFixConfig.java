/*
 * Installs the FragmentContextFix.ContextFixFlags module into FragmentComponent through
 * annotations alone. The class itself has no members.
 */
package app.fragment;

import module.ComponentModule;
import entrypoint.EntryPointAnnotation;
import codegen.GeneratedFor;
import component.FragmentComponent;

@GeneratedFor(topLevelClass = FragmentContextFix.class)
@ComponentModule(includes =  FragmentContextFix.ContextFixFlags.class )
@EntryPointAnnotation(FragmentComponent.class )
public final class FragmentContextFixConfig {

}
