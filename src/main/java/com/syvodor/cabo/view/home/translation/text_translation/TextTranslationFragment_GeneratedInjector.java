/*
 * Interface the fragment component is cast to before injectTextTranslationFragment is called
 * during onAttach.
 */
package com.syvodor.cabo.view.home.translation.text_translation;

public interface TextTranslationFragment_GeneratedInjector {
  void injectTextTranslationFragment();
}
