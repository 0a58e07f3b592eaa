package com.facebook

import android.content.Intent
import com.facebook.internal.CallbackManagerImpl
import kotlin.jvm.JvmStatic

/** Interface through which callbacks for Activity results are handled.  */
interface CallbackManager {
  /**
   * Called by start activity for result handlers involved in Facebook SDK functionality.
   *
   * @param requestCode The integer request code originally supplied to startActivityForResult(),
   * allowing you to identify who this result came from.
   * @param resultCode The integer result code returned by the child activity through its
   * setResult().
   * @param data An Intent, which can return result data to the caller (various data can be
   * attached to Intent "extras").
   * @return if callback is found and onActivityResult can be called for the callback
   */
  fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

  /**
   * Each call to create returns a new CallbackManagerImpl, so a caller that wants results routed
   * through one manager has to keep and reuse the same instance.
   */
  object Factory {
    /**
     * Factory method to create a sample CallbackManager.
     */
    @JvmStatic
    fun create(): CallbackManager = CallbackManagerImpl()
  }

  /**
   * Wraps parameters which are sent to [.onActivityResult].
   */
  data class ActivityResultParameters(
    /** The integer request code originally supplied to startActivityForResult().  */
    val requestCode: Int,

    /** The integer result code returned by the child activity through its setResult().  */
    val resultCode: Int,

    /** An Intent with result data.  */
    val data: Intent?
  )
}
