/*
 * Groups the abstract component classes of the app's dependency graph, from application scope down
 * to activity, fragment and service scopes. Each class gathers, by the interfaces it implements,
 * the injection methods its scope's Android classes call and the entry points Hilt's component
 * managers use to build the next scope down. The application component builds retained-activity
 * and service components, the retained component builds activity components, and those build
 * fragment components. A class left out of a component's interface list cannot be injected from
 * that scope, because the cast its injector performs would fail.
 */
package com.syvodor.cabo;

import com.syvodor.cabo.service.CaboBroadcastReceiver_GeneratedInjector;
import com.syvodor.cabo.view.MainActivity_GeneratedInjector;
import com.syvodor.cabo.view.SplashActivity_GeneratedInjector;
import com.syvodor.cabo.view.home.friendlist.ContactSyncService_GeneratedInjector;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component types of the app's Hilt graph, which DaggerMainApplication_HiltComponents_ApplicationC
 * implements: each declares the injections and the builder entry points Hilt's component managers use.
 */
public final class MainApplication_HiltComponents {
  /**
   * The private constructor makes the class only a namespace for the nested component types.
   */
  private MainApplication_HiltComponents() {
  }

  /**
   * Application scope: injects MainApplication and CaboBroadcastReceiver, and exposes builders for
   * retained-activity and service components, so both start from here.
   */
  public abstract static class ApplicationC implements GeneratedComponent,
      MainApplication_GeneratedInjector, CaboBroadcastReceiver_GeneratedInjector,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint {
  }

  /**
   * Activity-retained scope, which outlives configuration changes: its builder entry point lets
   * activity components be created under it, and it holds one lifecycle object.
   */
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, GeneratedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    /**
     * One lifecycle instance is made per retained component at construction, so every lookup
     * through the lifecycle entry point returns the same object.
     */
    private final ActivityRetainedLifecycle lifecycle =
        ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return lifecycle;
    }
  }

  /**
   * Activity scope: injects MainActivity and SplashActivity, builds fragment components, and
   * supplies the activity ViewModel factory set to ActivityEntryPoint callers.
   */
  public abstract static class ActivityC implements ActivityComponent, GeneratedComponent,
      MainActivity_GeneratedInjector, SplashActivity_GeneratedInjector,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint, DefaultViewModelFactories.ActivityEntryPoint {
  }

  /**
   * Fragment scope: every injectable fragment's injector is listed here, and FragmentEntryPoint
   * lets DefaultViewModelFactories.getFragmentFactory reach the factory set. A fragment must
   * appear in this list for its injector cast to succeed. Removing one breaks that fragment's
   * injection at runtime.
   */
  public abstract static class FragmentC implements FragmentComponent, GeneratedComponent, DefaultViewModelFactories.FragmentEntryPoint,
      com.syvodor.cabo.view.settings.AboutCaboFragment_GeneratedInjector, com.syvodor.cabo.view.settings.AboutListFragment_GeneratedInjector, com.syvodor.cabo.view.home.chat.group.AddUserToGroupFragment_GeneratedInjector, com.syvodor.cabo.view.home.chat.allchats.AllChatsFragment_GeneratedInjector, com.syvodor.cabo.view.settings.BlockedUsersFragment_GeneratedInjector, com.syvodor.cabo.view.home.friendlist.CaboContactSelectionFragment_GeneratedInjector, com.syvodor.cabo.view.login.change_password.ChangePasswordFragment_GeneratedInjector, com.syvodor.cabo.view.home.chat.chatdetail.ChatDetailFragment_GeneratedInjector, com.syvodor.cabo.view.home.chat.ChatListFragment_GeneratedInjector, com.syvodor.cabo.view.home.chat.group.ChatSearchFragment_GeneratedInjector, com.syvodor.cabo.view.home.friendlist.ContactPermissionFragment_GeneratedInjector, com.syvodor.cabo.view.home.friendlist.ContactSelectionFragment_GeneratedInjector, com.syvodor.cabo.view.home.chat.group.CreateGroupFragment_GeneratedInjector, com.syvodor.cabo.view.home.settings.profile.edit_profile.EditProfileFragment_GeneratedInjector, com.syvodor.cabo.view.settings.FeedbackFragment_GeneratedInjector, com.syvodor.cabo.view.login.forgot_password.ForgotPasswordFragment_GeneratedInjector, com.syvodor.cabo.view.home.friendlist.FriendListFragment_GeneratedInjector, com.syvodor.cabo.view.home.settings.profile.FriendsProfileFragment_GeneratedInjector, com.syvodor.cabo.view.home.HomeFragment_GeneratedInjector, com.syvodor.cabo.view.home.friendlist.InviteAdditionalNoteFragment_GeneratedInjector, com.syvodor.cabo.view.home.friendlist.InviteSelectionFragment_GeneratedInjector, com.syvodor.cabo.view.language_selection.LanguageSelectionFragment_GeneratedInjector, com.syvodor.cabo.view.login.LoginByEmailFragment_GeneratedInjector, com.syvodor.cabo.view.login.LoginFragmentV2_GeneratedInjector, com.syvodor.cabo.view.home.settings.profile.ProfileFragment_GeneratedInjector, com.syvodor.cabo.view.login.ProfileSelectionFragment_GeneratedInjector, com.syvodor.cabo.view.registration.RegistrationFragment_GeneratedInjector, com.syvodor.cabo.view.registration.RegistrationWholeFragment_GeneratedInjector, com.syvodor.cabo.view.home.chat.requests.RequestsFragment_GeneratedInjector, com.syvodor.cabo.view.login.forgot_password.reset_password.ResetPasswordFragment_GeneratedInjector, com.syvodor.cabo.view.home.scan.ScanFragment_GeneratedInjector, com.syvodor.cabo.view.home.friendlist.SendChatFragment_GeneratedInjector, com.syvodor.cabo.view.home.settings.SettingsFragment_GeneratedInjector, com.syvodor.cabo.view.settings.TermsAndConditionsFragment_GeneratedInjector, com.syvodor.cabo.view.home.translation.text_translation.TextTranslationFragment_GeneratedInjector, com.syvodor.cabo.view.home.translation.TranslationFragment_GeneratedInjector, com.syvodor.cabo.view.add_profile_picture.UploadProfilePictureFragment_GeneratedInjector {
  }

  /**
   * Service scope: only ContactSyncService is injectable here, and ServiceComponentManager builds
   * it through ApplicationC's service builder entry point.
   */
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent,
      ContactSyncService_GeneratedInjector {
  }
}
