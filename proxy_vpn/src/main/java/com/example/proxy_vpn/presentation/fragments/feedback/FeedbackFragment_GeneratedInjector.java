/*
 * Declares one method that injects dependencies into a given FeedbackFragment.
 */
package com.example.proxy_vpn.presentation.fragments.feedback;

public interface FeedbackFragment_GeneratedInjector {
  void injectFeedbackFragment(FeedbackFragment feedbackFragment);
}
