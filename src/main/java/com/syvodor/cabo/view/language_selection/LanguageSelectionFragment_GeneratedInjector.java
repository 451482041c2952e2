/*
 * Injection contract the fragment component is cast to; onAttach calls its one method.
 */
package com.syvodor.cabo.view.language_selection;

public interface LanguageSelectionFragment_GeneratedInjector {
  void injectLanguageSelectionFragment();
}
