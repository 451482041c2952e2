/*
 * Binds the add-contact bottom sheet to a ChatListViewModel, so that the first, last and screen
 * name fields show the view model's userToBeAdded Friend and write the user's edits back into it.
 * The constructor turns the inflated view tree into a bindings array, hands the typed views to the
 * superclass and calls invalidateAll. setViewModel sets dirty bit 0x2 and requests a rebind.
 * executeBindings then copies the three names into the fields whenever bit 0x2 or 0x4 is set. It
 * attaches the three inverse listeners only on bit 0x4, and those listeners call the matching
 * Friend setter. mDirtyFlags is always read and written under the instance lock.
 */
package com.syvodor.cabo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import com.syvodor.cabo.R;

public class AddContactBottomsheetLayoutBindingImpl extends AddContactBottomsheetLayoutBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Covers indexes 4 to 14 only; index 0 (the root) and indexes 1 to 3 (the three name fields)
     * are not in this table, and the setTag(null) calls after mapping clear the tags on those
     * views.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts, so mapBindings receives null for them.
        sIncludes = null;
        // view ids mapped to their index in the bindings array
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout2, 4);
        sViewsWithIds.put(R.id.txtAddToContacts, 5);
        sViewsWithIds.put(R.id.divider1, 6);
        sViewsWithIds.put(R.id.tilFirstName, 7);
        sViewsWithIds.put(R.id.tilLastName, 8);
        sViewsWithIds.put(R.id.tilScreenName, 9);
        sViewsWithIds.put(R.id.editTextPhNo, 10);
        sViewsWithIds.put(R.id.buttonSave, 11);
        sViewsWithIds.put(R.id.keyboardView, 12);
        sViewsWithIds.put(R.id.closeButton, 13);
        sViewsWithIds.put(R.id.handle, 14);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AddContactBottomsheetLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array length, which is the root at 0 plus indexes 1 to 14; an index added
        // above 14 in sViewsWithIds needs this count raised too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private AddContactBottomsheetLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable field is tracked, which is why onFieldChange
        // always returns false. Each cast index must agree with sViewsWithIds and with the
        // superclass parameter order, or inflation fails with a ClassCastException; for example
        // bindings[11] must be the AppCompatButton with id buttonSave.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.view.View) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.github.pelrarex.phoneinputview.PhoneInputView) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[12]
            , (android.widget.LinearLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.editTextFName.setTag(null);
        this.editTextLName.setTag(null);
        this.editTextScName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind call on the same view returns it.
        setRootTag(root);
        // Field initializers ran after super returned, so the listeners already exist and this
        // call overwrites the all-ones initial mDirtyFlags with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops a pending 0x2; that is harmless because
                // every check in executeBindings includes bit 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any set bit until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 4 goes to setFragment and id 18 to setViewModel; any other id changes nothing and
        // returns false, so the caller can tell the variable is not part of this layout.
        if (4 == variableId) {
            setFragment((com.syvodor.cabo.view.home.friendlist.AddContactBottomSheet) variable);
        }
        else if (18 == variableId) {
            setViewModel((com.syvodor.cabo.view.home.chat.ChatListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(com.syvodor.cabo.view.home.friendlist.AddContactBottomSheet Fragment) {
        // Only stores the reference: no dirty bit and no rebind, because executeBindings never
        // reads mFragment.
        this.mFragment = Fragment;
    }

    public void setViewModel(com.syvodor.cabo.view.home.chat.ChatListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x6 mask in executeBindings, so a new view model refreshes
            // the three name fields but does not attach the watchers again.
            mDirtyFlags |= 0x2L;
        }
        // Uses the same id 18 that setVariable maps to the view model.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing together under the lock means a setViewModel during this pass
            // sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUserToBeAddedLastName = null;
        java.lang.String viewModelUserToBeAddedFirstName = null;
        com.syvodor.cabo.data.entities.Friend viewModelUserToBeAdded = null;
        java.lang.String viewModelUserToBeAddedScreenName = null;
        // mViewModel is read once, so the whole pass uses a single instance even if it is replaced
        // meanwhile.
        com.syvodor.cabo.view.home.chat.ChatListViewModel viewModel = mViewModel;

        // 0x6 is 0x2 or 0x4, so a view model change and a full invalidation both read the names.
        if ((dirtyFlags & 0x6L) != 0) {



                // userToBeAdded is read through its getter, and no field is observed (count 0,
                // onFieldChange returns false). Replacing it or changing its names later does not
                // refresh the fields until setViewModel or invalidateAll runs again.
                if (viewModel != null) {
                    // read viewModel.userToBeAdded
                    viewModelUserToBeAdded = viewModel.getUserToBeAdded();
                }


                // When the view model or its Friend is null, all three names stay null and null is
                // passed to the fields below.
                if (viewModelUserToBeAdded != null) {
                    // read viewModel.userToBeAdded.lastName
                    viewModelUserToBeAddedLastName = viewModelUserToBeAdded.getLastName();
                    // read viewModel.userToBeAdded.firstName
                    viewModelUserToBeAddedFirstName = viewModelUserToBeAdded.getFirstName();
                    // read viewModel.userToBeAdded.screenName
                    viewModelUserToBeAddedScreenName = viewModelUserToBeAdded.getScreenName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // TextViewBindingAdapter.setText leaves the field alone when its text already matches,
            // so text that the field's own listener just wrote back is not set again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextFName, viewModelUserToBeAddedFirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextLName, viewModelUserToBeAddedLastName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextScName, viewModelUserToBeAddedScreenName);
        }
        // Only the full invalidation bit (construction or invalidateAll) attaches the watchers;
        // the listeners read mViewModel when they fire, so they need no reattaching for a new view
        // model.
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the inverse listener is passed; the before, on and after hooks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextFName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextFNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextLName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextLNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextScName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextScNameandroidTextAttrChanged);
        }
    }
    /**
     * Fires when the first-name text changes and copies that text into userToBeAdded through
     * setFirstName. If the view model or its Friend is null, the edit is dropped and only the
     * field keeps it.
     */
    private androidx.databinding.InverseBindingListener editTextFNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.userToBeAdded.firstName
            //         is viewModel.userToBeAdded.setFirstName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextFName);
            // viewModel.userToBeAdded != null
            boolean viewModelUserToBeAddedJavaLangObjectNull = false;
            // viewModel
            com.syvodor.cabo.view.home.chat.ChatListViewModel viewModel = mViewModel;
            // viewModel.userToBeAdded
            com.syvodor.cabo.data.entities.Friend viewModelUserToBeAdded = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // mViewModel is read when the event fires, so the most recently set view model
            // receives the edit.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelUserToBeAdded = viewModel.getUserToBeAdded();

                viewModelUserToBeAddedJavaLangObjectNull = (viewModelUserToBeAdded) != (null);
                if (viewModelUserToBeAddedJavaLangObjectNull) {




                    viewModelUserToBeAdded.setFirstName(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same steps as the first-name listener, but writes the last-name field's text through
     * setLastName.
     */
    private androidx.databinding.InverseBindingListener editTextLNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.userToBeAdded.lastName
            //         is viewModel.userToBeAdded.setLastName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextLName);
            // viewModel.userToBeAdded != null
            boolean viewModelUserToBeAddedJavaLangObjectNull = false;
            // viewModel
            com.syvodor.cabo.view.home.chat.ChatListViewModel viewModel = mViewModel;
            // viewModel.userToBeAdded
            com.syvodor.cabo.data.entities.Friend viewModelUserToBeAdded = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelUserToBeAdded = viewModel.getUserToBeAdded();

                viewModelUserToBeAddedJavaLangObjectNull = (viewModelUserToBeAdded) != (null);
                if (viewModelUserToBeAddedJavaLangObjectNull) {




                    viewModelUserToBeAdded.setLastName(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same steps as the first-name listener, but writes the screen-name field's text through
     * setScreenName.
     */
    private androidx.databinding.InverseBindingListener editTextScNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.userToBeAdded.screenName
            //         is viewModel.userToBeAdded.setScreenName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextScName);
            // viewModel.userToBeAdded != null
            boolean viewModelUserToBeAddedJavaLangObjectNull = false;
            // viewModel.userToBeAdded
            com.syvodor.cabo.data.entities.Friend viewModelUserToBeAdded = null;
            // viewModel
            com.syvodor.cabo.view.home.chat.ChatListViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelUserToBeAdded = viewModel.getUserToBeAdded();

                viewModelUserToBeAddedJavaLangObjectNull = (viewModelUserToBeAdded) != (null);
                if (viewModelUserToBeAddedJavaLangObjectNull) {




                    viewModelUserToBeAdded.setScreenName(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
