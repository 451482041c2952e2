/*
 * Declares the single call through which the terms and conditions fragment gets injected.
 */
package com.syvodor.cabo.view.settings;

public interface TermsAndConditionsFragment_GeneratedInjector {
   void injectTermsAndConditionsFragment();
}
