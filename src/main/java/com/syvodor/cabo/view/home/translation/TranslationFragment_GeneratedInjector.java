/*
 * Contract the fragment component is cast to in onAttach; its single method performs the
 * injection.
 */
package com.syvodor.cabo.view.home.translation;

public interface TranslationFragment_GeneratedInjector {
  void injectTranslationFragment();
}
