// Stand-in for the chat library's ThreadDetailsActivity, which no registry serves; written from this app's
// caller (SendChatFragmentActionClickListener, whose last branch is this activity's add-users button listener,
// merged into the app's class; stubs cannot name app code, so it is not registered here). Members: addUsersFab, getThread().
package sdk.chat.ui.activities.thread.details;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import sdk.chat.core.dao.Thread;
import sdk.chat.core.session.ChatSDK;

/** Shows a thread's name and a button that opens the add-users screen for it. */
public class ThreadDetailsActivity extends AppCompatActivity {
    /** The extra that carries the thread's entity id. */
    public static final String THREAD_ENTITY_ID = "thread_entity_id";

    public FloatingActionButton addUsersFab;
    protected Thread thread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String entityID = getIntent().getStringExtra(THREAD_ENTITY_ID);
        if (entityID != null) {
            thread = ChatSDK.db().fetchThreadWithEntityID(entityID);
        }
        if (thread == null) {
            finish();
            return;
        }
        FrameLayout root = new FrameLayout(this);
        TextView name = new TextView(this);
        name.setText(thread.getName());
        root.addView(name);
        addUsersFab = new FloatingActionButton(this);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                android.view.Gravity.BOTTOM | android.view.Gravity.END);
        root.addView(addUsersFab, params);
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (addUsersFab != null) addUsersFab.setEnabled(true);
    }

    public Thread getThread() {
        return thread;
    }
}
