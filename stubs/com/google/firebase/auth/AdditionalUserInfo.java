// Stand-in for Firebase Auth's AdditionalUserInfo, which no registry serves; the app reads only getProfile().
package com.google.firebase.auth;

import java.util.Map;

public interface AdditionalUserInfo {
    /** Identity-provider profile; the stand-in's password and phone providers have none (empty map). */
    Map<String, Object> getProfile();
}
