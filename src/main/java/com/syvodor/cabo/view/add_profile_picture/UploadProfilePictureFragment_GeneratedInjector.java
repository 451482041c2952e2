/*
 * Declares the no-argument injection call made when UploadProfilePictureFragment attaches.
 */
package com.syvodor.cabo.view.add_profile_picture;

public interface UploadProfilePictureFragment_GeneratedInjector {
  void injectUploadProfilePictureFragment();
}
