// Stand-in for the chat library's ToastHelper, which no registry serves; written from this app's callers.
package sdk.chat.ui.utils;

import android.content.Context;
import android.widget.Toast;

import sdk.guru.common.RX;

public class ToastHelper {
    public static void show(Context context, String text) {
        if (context == null || text == null || text.isEmpty()) return;
        RX.onMain(() -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show());
    }
}
