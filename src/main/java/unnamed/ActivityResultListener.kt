/*
 * Callback that receives an activity result's request code, result code and optional data Intent.
 */
package unnamed

import android.content.Intent

interface ActivityResultListener {
  fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
