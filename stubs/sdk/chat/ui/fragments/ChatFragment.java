// Stand-in for the chat library's ChatFragment (its own chat screen), which no registry serves: only the
// search view that the app's merged click listener (ViewClickListener, classId 0) opens. The app shows its
// chats in its own ChatDetailFragment; nothing in it creates this screen.
package sdk.chat.ui.fragments;

import androidx.fragment.app.Fragment;

public class ChatFragment extends Fragment {
    public final SearchView searchView = new SearchView();

    public static class SearchView {
        private boolean shown;

        /**
         * Ignores animate and draws nothing, unlike the library's view, which opens a search bar.
         */
        public void showSearch(boolean animate) {
            shown = true;
        }

        public boolean isSearchOpen() {
            return shown;
        }
    }
}
