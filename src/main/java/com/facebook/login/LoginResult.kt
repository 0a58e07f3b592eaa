package com.facebook.login

import com.facebook.AccessToken
import com.facebook.AuthenticationToken
import kotlin.jvm.JvmOverloads

/**
 * A class that contains information about the result of a Facebook Login attempt.
 *
 * @constructor
 * This class is immutable.
 * @property accessToken The access token that was retrieved
 * @property authenticationToken The authentication token corresponding to the AccessToken that
 * was retrieved
 * @property recentlyGrantedPermissions The set of recently granted permissions
 * @property recentlyDeniedPermissions The set of denied permissions
 */
data class LoginResult @JvmOverloads constructor(
  val accessToken: AccessToken,
  val authenticationToken: AuthenticationToken? = null,
  val recentlyGrantedPermissions: Set<String>,
  val recentlyDeniedPermissions: Set<String>
)
