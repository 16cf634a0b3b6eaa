/*
 * Binds a message-list screen to a MessageState and a MessageListViewModel through the androidx
 * data binding library. Setting either variable sets a dirty bit and requests a rebind.
 * executeBindings later copies the state into labels, images, visibility and enabled flags, and
 * hands both values to the included menu header binding. Nine click listeners share one dispatch
 * method, which turns a source id into a view-model call. The dirty-flag word is shared between
 * the setters and executeBindings under the object's lock, so a change made during a pass is kept
 * for the next one.
 */
package jp.co.telvitia.hiraku.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.hiraku.generated.callback.OnClickListener;
import jp.co.telvitia.hiraku.menu.state.MessageInfo;
import jp.co.telvitia.hiraku.menu.state.MessageType;
import jp.co.telvitia.tool.common.Text;
import jp.co.telvitia.tool.common.ViewBindingAdapter;

/**
 * Implements OnClickListener.Listener so the nine listeners built in the constructor call back
 * into _internalCallbackOnClick with their own id.
 */
public class FragmentMessageListBindingLandImpl extends FragmentMessageListBinding implements OnClickListener.Listener {

    /**
     * Describes the one included layout: slot 22 of the 32-slot bindings array holds the
     * include_menu_header binding, placed inside the view at slot 0.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to bindings-array slots 23 to 31, so mapBindings finds those views by id; they
     * are only passed on to the base class.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(32);
        sIncludes.setIncludes(0, 
            new String[] {"include_menu_header"},
            new int[] {22},
            new int[] {jp.co.telvitia.hiraku.R.layout.include_menu_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.subHeaderGuide, 23);
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.subHeader, 24);
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.listEnd, 25);
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.messageList, 26);
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.scrollUpButton, 27);
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.scrollDownButton, 28);
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.dateLabel, 29);
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.nameLabel, 30);
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.authorLabel, 31);
    }
    // views
    private final IncludeMenuHeaderBinding mboundView0;
    /**
     * Views reached only through this class: the root layout at slot 0, and views at slots 3 to 12
     * whose text, visibility or click listener executeBindings sets.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView01;
    private final android.widget.ImageView mboundView10;
    private final android.widget.TextView mboundView11;
    private final android.widget.TextView mboundView12;
    private final android.widget.Button mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.ProgressBar mboundView5;
    private final android.widget.TextView mboundView6;
    private final androidx.constraintlayout.widget.Group mboundView7;
    /**
     * One listener per clickable view. The number given to each OnClickListener is the sourceId
     * that _internalCallbackOnClick switches on, so ids 1 to 9 must stay matched to the cases
     * there.
     */
    private final View.OnClickListener mCallback196;
    private final View.OnClickListener mCallback192;
    private final View.OnClickListener mCallback197;
    private final View.OnClickListener mCallback193;
    private final View.OnClickListener mCallback198;
    private final View.OnClickListener mCallback194;
    private final View.OnClickListener mCallback199;
    private final View.OnClickListener mCallback195;
    private final View.OnClickListener mCallback191;

    /**
     * mapBindings walks the root and fills a 32-slot array from binding tags, the header include
     * and sViewsWithIds, then hands that array to the private constructor.
     */
    public FragmentMessageListBindingLandImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private FragmentMessageListBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast to their widget types and passed in the base class's field order. The two
        // null arguments leave those base fields without a view here. The 0 means no observable
        // fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[29]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[16]
            , null
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[30]
            , (android.widget.Button) bindings[20]
            , (android.widget.Button) bindings[19]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.Button) bindings[17]
            , (android.view.View) bindings[24]
            , null
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            );
        // Clears the tag that mapBindings used to locate each bound view.
        this.author.setTag(null);
        this.date.setTag(null);
        this.deleteButton.setTag(null);
        this.displayButton.setTag(null);
        this.fullscreen.setTag(null);
        this.image.setTag(null);
        this.imageType.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        // The header include is a nested binding. setContainedBinding registers it as a child of
        // this one, so state and model can be pushed into it and its bindings run from
        // executeBindings.
        this.mboundView0 = (IncludeMenuHeaderBinding) bindings[22];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.constraintlayout.widget.Group) bindings[7];
        this.mboundView7.setTag(null);
        this.name.setTag(null);
        this.protectButton.setTag(null);
        this.renameButton.setTag(null);
        this.sendButton.setTag(null);
        this.toggleMovieButton.setTag(null);
        this.togglePhotoButton.setTag(null);
        // Records this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback196 = new OnClickListener(this, 6);
        mCallback192 = new OnClickListener(this, 2);
        mCallback197 = new OnClickListener(this, 7);
        mCallback193 = new OnClickListener(this, 3);
        mCallback198 = new OnClickListener(this, 8);
        mCallback194 = new OnClickListener(this, 4);
        mCallback199 = new OnClickListener(this, 9);
        mCallback195 = new OnClickListener(this, 5);
        mCallback191 = new OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings fills every view and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. 0x4 alone passes every mask in executeBindings (0x6 for state,
        // 0x4 for listeners, 0x5 for model), so any bits already pending are covered.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The included header is invalidated too, so a full rebind reaches its views.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work here or in the included header both count; the header is checked outside
        // the lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setModel(jp.co.telvitia.hiraku.menu.vm.MessageListViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Variable id 9 is the model, matching the branch in setVariable.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setState(jp.co.telvitia.hiraku.menu.state.MessageState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setModel((jp.co.telvitia.hiraku.menu.vm.MessageListViewModel) variable);
        }
        else if (16 == variableId) {
            setState((jp.co.telvitia.hiraku.menu.state.MessageState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes and clears the dirty word under the lock. A setter that runs while views are being
        // updated sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads both variables once into locals, so the whole pass uses one pair even if a setter
        // replaces them meanwhile.
        jp.co.telvitia.hiraku.menu.vm.MessageListViewModel model = mModel;
        jp.co.telvitia.hiraku.menu.state.MessageState state = mState;
        // These defaults are what the views receive when the state, its displayed message or its
        // selected message is null.
        boolean stateMessageListLoading = false;
        boolean stateDisplayedMessageIsMovie = false;
        Text stateHideMovieText = null;
        String stateSelectedMessageName = null;
        boolean stateImageDisplay = false;
        boolean stateMessageSelected = false;
        boolean stateSelectedMessageNotProtected = false;
        String stateSelectedMessagePlayTimeText = null;
        Bitmap stateSelectedImage = null;
        String stateSelectedMessageAuthorName = null;
        boolean stateSelectedMessageRenameEnabled = false;
        int stateSelectedMessageTypeIcon = 0;
        Text stateHidePhotoText = null;
        String stateSelectedMessageTypeName = null;
        boolean stateDisplayedMessageProtected = false;
        Text stateSelectedMessageProtectButtonText = null;
        boolean stateMessageExists = false;
        String stateSelectedMessageSizeText = null;
        Text stateSelectedMessageDisplayButtonText = null;
        String stateSelectedMessageDateText = null;
        boolean stateSelectedImageExists = false;
        boolean stateNetworkEnabled = false;
        boolean stateNetworkDisabled = false;
        boolean stateNoData = false;

        // Derived values are computed only when the state bit or the full-invalidate bit is set.
        if ((dirtyFlags & 0x6L) != 0) {
            MessageInfo stateDisplayedMessage = null;
            MessageInfo stateSelectedMessage = null;
            MessageType stateSelectedMessageType = null;
            boolean stateSelectedMessageProtected = false;

            // With a null state every getter is skipped and the defaults stand. For example,
            // stateNetworkEnabled stays false, so stateNetworkDisabled becomes true: the slot 4
            // view is shown, and the slot 3 button is gone and sendButton disabled.
            if (state != null) {
                stateDisplayedMessage = state.getDisplayedMessage();
                stateNoData = state.getNoData();
                stateMessageExists = state.getMessageExists();
                stateSelectedMessage = state.getSelectedMessage();
                stateDisplayedMessageProtected = state.getDisplayedMessageProtected();
                stateImageDisplay = state.getImageDisplay();
                stateMessageSelected = state.getMessageSelected();
                stateMessageListLoading = state.getMessageListLoading();
                stateSelectedImage = state.getSelectedImage();
                stateHideMovieText = state.getHideMovieText();
                stateNetworkEnabled = state.getNetworkEnabled();
                stateHidePhotoText = state.getHidePhotoText();
            }
            if (stateDisplayedMessage != null) {
                // read state.displayedMessage.isMovie()
                stateDisplayedMessageIsMovie = stateDisplayedMessage.isMovie();
            }
            // Per-message fields come only from the selected message. When nothing is selected,
            // the labels get null text and stateSelectedMessageProtected stays false.
            if (stateSelectedMessage != null) {
                stateSelectedMessageProtected = stateSelectedMessage.getProtected();
                stateSelectedMessageAuthorName = stateSelectedMessage.getAuthorName();
                stateSelectedMessageName = stateSelectedMessage.getName();
                stateSelectedMessageType = stateSelectedMessage.getMessageType();
                stateSelectedMessageSizeText = stateSelectedMessage.getSizeText();
                stateSelectedMessageRenameEnabled = stateSelectedMessage.getRenameEnabled();
                stateSelectedMessageProtectButtonText = stateSelectedMessage.getProtectButtonText();
                stateSelectedMessageDisplayButtonText = stateSelectedMessage.getDisplayButtonText();
                stateSelectedMessagePlayTimeText = stateSelectedMessage.getPlayTimeText();
                stateSelectedMessageTypeIcon = stateSelectedMessage.getTypeIcon();
                stateSelectedMessageDateText = stateSelectedMessage.getDateText();
            }
            // read state.selectedImage != null
            stateSelectedImageExists = stateSelectedImage != null;
            // read !state.networkEnabled
            stateNetworkDisabled = !stateNetworkEnabled;
            // read !state.selectedMessage.protected
            stateSelectedMessageNotProtected = !stateSelectedMessageProtected;
            // The type's enum constant name becomes the type icon's content description; it stays
            // null when no message or no type is selected.
            if (stateSelectedMessageType != null) {
                // read state.selectedMessage.messageType.name()
                stateSelectedMessageTypeName = stateSelectedMessageType.name();
            }
        }
        // The same mask guards the view updates, so views are touched only when their inputs were
        // recomputed.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.author, stateSelectedMessageAuthorName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, stateSelectedMessageDateText);
            // deleteButton is enabled exactly when the selected message is not protected. With no
            // selection, the default false for protected makes it enabled.
            this.deleteButton.setEnabled(stateSelectedMessageNotProtected);
            ViewBindingAdapter.setText(this.displayButton, stateSelectedMessageDisplayButtonText);
            // fullscreen and image both show the selected bitmap; imageType and the size label at
            // slot 12 are visible only when that bitmap is non-null.
            this.fullscreen.setImageBitmap(stateSelectedImage);
            ViewBindingAdapter.setVisibleOrGone(this.fullscreen, stateImageDisplay);
            this.image.setImageBitmap(stateSelectedImage);
            // With no selected message, resource id 0 is passed here.
            this.imageType.setImageResource(stateSelectedMessageTypeIcon);
            ViewBindingAdapter.setVisibleOrGone(this.imageType, stateSelectedImageExists);
            // The header receives the same state object, null included.
            this.mboundView0.setState(state);
            ViewBindingAdapter.setVisibleOrGone(this.mboundView10, stateDisplayedMessageProtected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, stateSelectedMessagePlayTimeText);
            ViewBindingAdapter.setVisibleOrGone(this.mboundView11, stateDisplayedMessageIsMovie);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, stateSelectedMessageSizeText);
            ViewBindingAdapter.setVisibleOrGone(this.mboundView12, stateSelectedImageExists);
            ViewBindingAdapter.setVisibleOrGone(this.mboundView3, stateNetworkEnabled);
            ViewBindingAdapter.setVisibleOrGone(this.mboundView4, stateNetworkDisabled);
            ViewBindingAdapter.setVisibleOrGone(this.mboundView5, stateMessageListLoading);
            ViewBindingAdapter.setVisibleOrGone(this.mboundView6, stateNoData);
            ViewBindingAdapter.setVisibleOrGone(this.mboundView7, stateMessageSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, stateSelectedMessageName);
            ViewBindingAdapter.setText(this.protectButton, stateSelectedMessageProtectButtonText);
            this.renameButton.setEnabled(stateSelectedMessageRenameEnabled);
            this.sendButton.setEnabled(stateNetworkEnabled);
            ViewBindingAdapter.setText(this.toggleMovieButton, stateHideMovieText);
            // Both filter toggles share stateMessageExists for visibility but take their labels
            // from separate Text values.
            ViewBindingAdapter.setVisibleOrGone(this.toggleMovieButton, stateMessageExists);
            ViewBindingAdapter.setText(this.togglePhotoButton, stateHidePhotoText);
            ViewBindingAdapter.setVisibleOrGone(this.togglePhotoButton, stateMessageExists);
            // Content descriptions are set only when the build SDK int is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.fullscreen.setContentDescription(stateSelectedMessageName);
                this.image.setContentDescription(stateSelectedMessageName);
                this.imageType.setContentDescription(stateSelectedMessageTypeName);
            }
        }
        // Listeners are attached only on a full invalidate (bit 0x4). They need no rebinding
        // later, because each callback reads mModel at click time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.deleteButton.setOnClickListener(mCallback196);
            this.displayButton.setOnClickListener(mCallback194);
            this.fullscreen.setOnClickListener(mCallback199);
            this.mboundView3.setOnClickListener(mCallback193);
            this.protectButton.setOnClickListener(mCallback198);
            this.renameButton.setOnClickListener(mCallback197);
            this.sendButton.setOnClickListener(mCallback195);
            this.toggleMovieButton.setOnClickListener(mCallback191);
            this.togglePhotoButton.setOnClickListener(mCallback192);
        }
        // 0x5 passes for a new model (0x1) or a full invalidate (0x4).
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView0.setModel(model);
        }
        // Runs the header's pending bindings after its state and model were pushed above, so it
        // binds the values set in this pass.
        executeBindingsOn(this.mboundView0);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Maps a source id to a view-model action: 1 toggleMovieFilter, 2 togglePhotoFilter, 3
        // startReceive, 4 displaySelectedMessage, 5 sendSelectedMessage, 6 confirmDelete, 7
        // openRename, 8 toggleProtect, 9 closeImage. Each case reads mModel at click time. An id
        // outside 1 to 9 matches no case and does nothing.
        switch(sourceId) {
            case 6: {
                // model
                jp.co.telvitia.hiraku.menu.vm.MessageListViewModel modelConfirmDelete = mModel;
                // model != null
                boolean modelIsNull = (modelConfirmDelete) != (null);


                // A click that arrives before setModel, or after a null model was set, is dropped
                // here; the same holds in every case below.
                if (modelIsNull) {



                    modelConfirmDelete.confirmDelete();
                }
                break;
            }
            case 2: {
                // model
                jp.co.telvitia.hiraku.menu.vm.MessageListViewModel modelTogglePhotoFilter = mModel;
                // model != null
                boolean modelIsNull = (modelTogglePhotoFilter) != (null);


                if (modelIsNull) {



                    modelTogglePhotoFilter.togglePhotoFilter();
                }
                break;
            }
            case 7: {
                // model
                jp.co.telvitia.hiraku.menu.vm.MessageListViewModel modelOpenRename = mModel;
                // model != null
                boolean modelIsNull = (modelOpenRename) != (null);


                if (modelIsNull) {



                    modelOpenRename.openRename();
                }
                break;
            }
            case 3: {
                // model
                jp.co.telvitia.hiraku.menu.vm.MessageListViewModel modelStartReceive = mModel;
                // model != null
                boolean modelIsNull = (modelStartReceive) != (null);


                if (modelIsNull) {



                    modelStartReceive.startReceive();
                }
                break;
            }
            case 8: {
                // model
                jp.co.telvitia.hiraku.menu.vm.MessageListViewModel modelToggleProtect = mModel;
                // model != null
                boolean modelIsNull = (modelToggleProtect) != (null);


                if (modelIsNull) {



                    modelToggleProtect.toggleProtect();
                }
                break;
            }
            case 4: {
                // model
                jp.co.telvitia.hiraku.menu.vm.MessageListViewModel modelDisplaySelected = mModel;
                // model != null
                boolean modelIsNull = (modelDisplaySelected) != (null);


                if (modelIsNull) {



                    modelDisplaySelected.displaySelectedMessage();
                }
                break;
            }
            case 9: {
                // model
                jp.co.telvitia.hiraku.menu.vm.MessageListViewModel modelCloseImage = mModel;
                // model != null
                boolean modelIsNull = (modelCloseImage) != (null);


                if (modelIsNull) {



                    modelCloseImage.closeImage();
                }
                break;
            }
            case 5: {
                // model
                jp.co.telvitia.hiraku.menu.vm.MessageListViewModel modelSendSelectedMessage = mModel;
                // model != null
                boolean modelIsNull = (modelSendSelectedMessage) != (null);


                if (modelIsNull) {



                    modelSendSelectedMessage.sendSelectedMessage();
                }
                break;
            }
            case 1: {
                // model
                jp.co.telvitia.hiraku.menu.vm.MessageListViewModel modelToggleMovieFilter = mModel;
                // model != null
                boolean modelIsNull = (modelToggleMovieFilter) != (null);


                if (modelIsNull) {



                    modelToggleMovieFilter.toggleMovieFilter();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
