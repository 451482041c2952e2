/*
 * Declares the method that injects dependencies into the ContactSyncService passed in.
 */
package com.syvodor.cabo.view.home.friendlist;

public interface ContactSyncService_GeneratedInjector {
  void injectContactSyncService(ContactSyncService contactSyncService);
}
