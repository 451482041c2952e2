/*
 * Declares one no-argument method, injectFeedbackFragment, and nothing else.
 */
package com.syvodor.cabo.view.settings;

public interface FeedbackFragment_GeneratedInjector {
  void injectFeedbackFragment();
}
