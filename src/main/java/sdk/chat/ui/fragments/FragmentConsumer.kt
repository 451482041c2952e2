/*
 * Runs one of three handlers for an RxJava value, chosen by classId: 0 reports an ActivityResult
 * on a ChatFragment, 1 posts a notification builder through a Context, and any other id passes a
 * list to EditProfileActivity.handleProfileList. Each branch casts target and value unchecked, so
 * a mismatched pair throws ClassCastException inside accept.
 */
package sdk.chat.ui.fragments

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import io.reactivex.functions.Consumer

import sdk.chat.core.notifications.NotificationDisplayHandler
import sdk.chat.core.utils.ActivityResult
import sdk.chat.ui.R
import sdk.chat.ui.activities.EditProfileActivity

// classId selects which of the bundled consumers runs against the target
class FragmentConsumer(private val target: Any, private val classId: Int): Consumer<Any?>
{
    override fun accept(o: Any?) {
        when (classId) {
            0 -> {
                target as ChatFragment
                o as ActivityResult
                // Results with any other request code are ignored and leave the disposable under
                // key 998 in place.
                if (o.requestCode == 998) {
                    if (o.resultCode == Activity.RESULT_OK) {
                        target.showToast(R.string.success)
                    } else {
                        // A failed result shows a toast only if it carries an Intent; null data
                        // shows nothing.
                        o.data?.let {
                            target.showToast(
                                it.getStringExtra("error-text")
                            )
                        }
                    }
                    // Disposes whatever dm holds under 998 after the matching result arrives,
                    // whether it succeeded or failed.
                    target.dm.dispose(998)
                }
            }
            1 -> {
                val context = target as Context
                o as NotificationCompat.Builder
                with(context) {
                    val id = NotificationDisplayHandler.MESSAGE_NOTIFICATION_ID
                    // Without the notification permission granted, the built notification is
                    // dropped and nothing is reported.
                    if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) {
                        NotificationManagerCompat.from(this).notify(
                            id,
                            o.build(),
                        )
                    }
                }
            }
            else -> {
                EditProfileActivity.handleProfileList(target as EditProfileActivity, o as List<Any?>)
            }
        }
    }
}
