/*
 * Binds the profile screen's views to a ProfileViewModel by watching two LiveData values from it,
 * the language map and the user, and pushing their fields into four views. A long bitmask,
 * mDirtyFlags, records which inputs changed. Setters and LiveData callbacks set bits under the
 * object's lock and request a rebind. executeBindings later takes and clears the mask, then
 * updates only the views whose inputs are marked. The same masks decide both which values are read
 * and which views are written, so the reading and writing blocks must stay paired.
 */
package com.syvodor.cabo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvodor.cabo.R;

public class FragmentProfileBindingImpl extends FragmentProfileBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids of views that need a field but carry no binding expression to slots 5 to 14
     * of the bindings array. Slots 0 to 4 are left for the root and the four views whose tags the
     * constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 5);
        sViewsWithIds.put(R.id.labelTranslate, 6);
        sViewsWithIds.put(R.id.ivCabo, 7);
        sViewsWithIds.put(R.id.divider, 8);
        sViewsWithIds.put(R.id.ivProfileBg, 9);
        sViewsWithIds.put(R.id.ivProfile, 10);
        sViewsWithIds.put(R.id.btnEditProfile, 11);
        sViewsWithIds.put(R.id.clLanguage, 12);
        sViewsWithIds.put(R.id.labelPrimaryLanguage, 13);
        sViewsWithIds.put(R.id.ivRightArrow, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree into a 15-slot array before the private
        // constructor runs, because the super call needs the views as arguments.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching the LiveData registrations at ids
        // 0 and 1 in executeBindings. Each bindings[i] cast must fit the type the parent
        // constructor expects in that position.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Clears the lookup tags that mapBindings used to find these views, so the markers are not
        // left on them.
        this.ivFlag.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvEmail.setTag(null);
        this.tvProfileName.setTag(null);
        this.txtViewCountryName.setTag(null);
        setRootTag(root);
        // Schedules a first binding pass, so the views are filled even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning exactly 0x10 instead of OR-ing is enough, because both update branches
                // in executeBindings test that bit and so cover any bits set before.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 4 and 18 are handled here. Any other id returns false, so the caller knows this
        // binding has no such variable.
        if (4 == variableId) {
            setFragment((com.syvodor.cabo.view.home.settings.profile.ProfileFragment) variable);
        }
        else if (18 == variableId) {
            setViewModel((com.syvodor.cabo.view.home.settings.profile.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the fragment only: no dirty bit is set and no rebind is requested, since no
     * expression in executeBindings reads it.
     */
    public void setFragment(@Nullable com.syvodor.cabo.view.home.settings.profile.ProfileFragment Fragment) {
        this.mFragment = Fragment;
    }
    public void setViewModel(@Nullable com.syvodor.cabo.view.home.settings.profile.ProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 falls inside both the 0x19 and 0x1a masks. A new view model therefore
            // refreshes the language and user views and re-registers both LiveData observers.
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners of property 18, the same id that setVariable routes to setViewModel.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reached through the observers registered by updateLiveDataRegistration: localFieldId 0
        // is the language map and 1 is the user. Returning true tells the caller that a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGetLanguageMap((androidx.lifecycle.LiveData<com.syvodor.cabo.data.entities.LanguageMap>) object, fieldId);
            case 1 :
                return onChangeViewModelGetUser((androidx.lifecycle.LiveData<com.syvodor.cabo.data.entities.User>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGetLanguageMap(androidx.lifecycle.LiveData<com.syvodor.cabo.data.entities.LanguageMap> ViewModelGetLanguageMap, int fieldId) {
        // field id 0 means the whole value changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Only 0x1 is set, so the next pass redoes the language block (0x1 & 0x19 is
                    // nonzero) and skips the user block (0x1 & 0x1a is 0).
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGetUser(androidx.lifecycle.LiveData<com.syvodor.cabo.data.entities.User> ViewModelGetUser, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 meets only the 0x1a mask. A new user value refreshes the name and
                    // email views, but not the flag or the country name.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask under the lock means a change arriving during this pass sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringValue = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelGetUserFirstNameStringValue = null;
        com.syvodor.cabo.view.home.settings.profile.ProfileViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.syvodor.cabo.data.entities.LanguageMap> viewModelGetLanguageMap = null;
        com.syvodor.cabo.data.entities.LanguageMap viewModelGetLanguageMapValue = null;
        java.lang.String userLastName = null;
        java.lang.String userEmailAddress = null;
        com.syvodor.cabo.data.entities.User viewModelGetUserValue = null;
        androidx.lifecycle.LiveData<com.syvodor.cabo.data.entities.User> viewModelGetUser = null;

        // 0x19 combines the language bit 0x1, the view-model bit 0x8 and the invalidate-all bit
        // 0x10. For example, a user-only change (0x2) gives 0x2 & 0x19 = 0 and skips this block.
        if ((dirtyFlags & 0x19L) != 0) {



                if (viewModel != null) {
                    // read viewModel.languageMap
                    viewModelGetLanguageMap = viewModel.getLanguageMap();
                }
                // Registers the observer for local field 0 on the current LiveData, which may be a
                // different object after a new view model. Passing null drops the previous
                // registration.
                updateLiveDataRegistration(0, viewModelGetLanguageMap);


                if (viewModelGetLanguageMap != null) {
                    // read viewModel.languageMap.getValue()
                    viewModelGetLanguageMapValue = viewModelGetLanguageMap.getValue();
                }

                // If the view model, its LiveData or the value is missing, stringValue stays null
                // and null is written to the views below.
                if (viewModelGetLanguageMapValue != null) {
                    // read viewModel.languageMap.getValue().getDisplayName()
                    stringValue = viewModelGetLanguageMapValue.getDisplayName();
                }
        }
        // 0x1a combines the user bit 0x2 with the view-model and invalidate-all bits.
        if ((dirtyFlags & 0x1aL) != 0) {



                if (viewModel != null) {
                    // read viewModel.userLD
                    viewModelGetUser = viewModel.getUserLD();
                }
                updateLiveDataRegistration(1, viewModelGetUser);


                if (viewModelGetUser != null) {
                    // read viewModel.userLD.getValue()
                    viewModelGetUserValue = viewModelGetUser.getValue();
                }

                // With a user present, its first name, last name and email are read. The display
                // name is then built as first name, a space, then last name, so "Ann" and "Lee"
                // give "Ann Lee".
                if (viewModelGetUserValue != null) {
                    // read viewModel.userLD.getValue().getFirstName()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelGetUserFirstNameStringValue = viewModelGetUserValue.getFirstName();
                    // read viewModel.userLD.getValue().getLastName()
                    userLastName = viewModelGetUserValue.getLastName();
                    // read viewModel.userLD.getValue().getEmailAddress()
                    userEmailAddress = viewModelGetUserValue.getEmailAddress();
                }

                // read (user.firstName) + (" ")
                androidxDatabindingViewDataBindingSafeUnboxViewModelGetUserFirstNameStringValue = (androidxDatabindingViewDataBindingSafeUnboxViewModelGetUserFirstNameStringValue) + (" ");
                // read ((user.firstName) + (" ")) + (user.lastName)
                androidxDatabindingViewDataBindingSafeUnboxViewModelGetUserFirstNameStringValue = (androidxDatabindingViewDataBindingSafeUnboxViewModelGetUserFirstNameStringValue) + (userLastName);
        }
        // The writes use the same mask as the reads above, so a view is only written when its
        // value was read in this pass.
        if ((dirtyFlags & 0x19L) != 0) {

            // The content description is set only when the build SDK level reported by
            // ViewDataBinding is 4 or higher.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                this.ivFlag.setContentDescription(stringValue);
            }
            // Hands the LanguageMap value itself to the project's flag image adapter. The value is
            // null when no map is loaded.
            com.syvodor.cabo.utils.BindingAdapterKt.bindFlagImage(this.ivFlag, viewModelGetLanguageMapValue);
            // The flag's content description and the country name text both show the language's
            // display name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtViewCountryName, stringValue);
        }
        // Email and full name are written together because both come from the same user value.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmail, userEmailAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProfileName, androidxDatabindingViewDataBindingSafeUnboxViewModelGetUserFirstNameStringValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.languageMap
        flag 1 (0x2L): viewModel.userLD
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
