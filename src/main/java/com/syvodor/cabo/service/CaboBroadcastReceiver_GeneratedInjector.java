/*
 * Injection entry point that fills in a CaboBroadcastReceiver's dependencies;
 * Hilt_CaboBroadcastReceiver calls it once.
 */
package com.syvodor.cabo.service;

public interface CaboBroadcastReceiver_GeneratedInjector {
  void injectCaboBroadcastReceiver(CaboBroadcastReceiver caboBroadcastReceiver);
}
