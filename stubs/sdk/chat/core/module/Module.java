// Stand-in for the chat library's Module interface (what ChatSDK's builder addModule takes), which no registry serves.
package sdk.chat.core.module;

import android.content.Context;

public interface Module {
    void activate(Context context);
}
