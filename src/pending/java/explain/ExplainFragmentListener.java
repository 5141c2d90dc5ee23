/*
 * Declares a Hilt entry point, installed in the fragment component and tied to AddExplainFragment,
 * through which that fragment is handed to the component.
 */
package explain;

import com.norribex.device.ui.add.explain.AddExplainFragment;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = AddExplainFragment.class)
@GeneratedEntryPoint
public interface ExplainFragmentListener {
  void onExplainFragment(AddExplainFragment fragment);
}
