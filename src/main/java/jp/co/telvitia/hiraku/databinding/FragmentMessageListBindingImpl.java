/*
 * Binds a message-list screen to a MessageListViewModel and a MessageState through the androidx
 * data binding base class. It finds the layout's views once, then copies values from the state
 * into texts, images, enabled flags and visibilities. Setting the model or the state records a
 * dirty bit and requests a rebind; executeBindings later reads and clears those bits under a lock
 * and updates only the views that depend on what changed. The embedded menu header binding
 * receives the same state and model and is flushed at the end of every pass. Nine click listeners,
 * created once, route presses through _internalCallbackOnClick to whichever view model is held at
 * click time.
 */
package jp.co.telvitia.hiraku.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import jp.co.telvitia.hiraku.generated.callback.OnClickListener;
import jp.co.telvitia.hiraku.menu.state.MessageInfo;
import jp.co.telvitia.hiraku.menu.state.MessageState;
import jp.co.telvitia.hiraku.menu.state.MessageType;
import jp.co.telvitia.hiraku.menu.vm.MessageListViewModel;
import jp.co.telvitia.tool.common.Text;
import jp.co.telvitia.tool.common.ViewBindingAdapter;

public class FragmentMessageListBindingImpl extends FragmentMessageListBinding implements OnClickListener.Listener {

    /**
     * Describes the one included layout, the menu header: it sits inside the root view at slot 0
     * and is stored at binding slot 22, so mapBindings can create the nested binding there.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots 23 to 32. These views are found only by id and get no bound
     * values in this class; several of them are handed to the superclass constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 33 matches the slot count passed to mapBindings, so slot indices run from 0 to 32.
        sIncludes = new IncludedLayouts(33);
        sIncludes.setIncludes(0, new String[] {"include_menu_header"}, new int[] {22}, new int[] {jp.co.telvitia.hiraku.R.layout.include_menu_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.subHeader, 23);
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.subHeaderDivider, 24);
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.listEnd, 25);
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.messageList, 26);
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.scrollUpButton, 27);
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.scrollDownButton, 28);
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.dateLabel, 29);
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.nameLabel, 30);
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.authorLabel, 31);
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.flow, 32);
    }
    // dirty bits: 0x1 model, 0x2 state, 0x4 everything (listeners included)
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final IncludeMenuHeaderBinding menuHeader;
    /**
     * Views held here are reachable only through these private fields; the other views written in
     * executeBindings, such as author, date, the buttons and the images, are inherited fields.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ImageView protectedIcon;
    @NonNull
    private final TextView playTimeLabel;
    @NonNull
    private final TextView sizeLabel;
    @NonNull
    private final Button receiveButton;
    @NonNull
    private final TextView offlineLabel;
    @NonNull
    private final ProgressBar loadingProgress;
    @NonNull
    private final TextView noDataLabel;
    @NonNull
    private final Group selectionGroup;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener protectCallback;
    @Nullable
    private final android.view.View.OnClickListener displayCallback;
    @Nullable
    private final android.view.View.OnClickListener closeImageCallback;
    @Nullable
    private final android.view.View.OnClickListener sendCallback;
    @Nullable
    private final android.view.View.OnClickListener toggleMovieCallback;
    @Nullable
    private final android.view.View.OnClickListener deleteCallback;
    @Nullable
    private final android.view.View.OnClickListener togglePhotoCallback;
    @Nullable
    private final android.view.View.OnClickListener renameCallback;
    @Nullable
    private final android.view.View.OnClickListener receiveCallback;

    /**
     * mapBindings walks the inflated root once and fills a 33-slot array from tagged views, from
     * the ids in sViewsWithIds and from the included header; the private constructor then casts
     * each slot to its view type.
     */
    public FragmentMessageListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * Slot numbers here must agree with sIncludes, sViewsWithIds and the layout, or these casts
     * fail with ClassCastException. The 0 passed to super is the count of observed fields, which
     * is why onFieldChange has nothing to handle.
     */
    private FragmentMessageListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[29]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[16]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[32]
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
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[24]
            , null
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            );
        // Tags on bound views are cleared once the views have been found, so they no longer carry
        // the markers used during lookup.
        this.author.setTag(null);
        this.date.setTag(null);
        this.deleteButton.setTag(null);
        this.displayButton.setTag(null);
        this.fullscreen.setTag(null);
        this.image.setTag(null);
        this.imageType.setTag(null);
        this.menuHeader = (IncludeMenuHeaderBinding) bindings[22];
        // Registering the header as a contained binding lets its rebind requests go through this
        // binding.
        setContainedBinding(this.menuHeader);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.protectedIcon = (ImageView) bindings[10];
        this.protectedIcon.setTag(null);
        this.playTimeLabel = (TextView) bindings[11];
        this.playTimeLabel.setTag(null);
        this.sizeLabel = (TextView) bindings[12];
        this.sizeLabel.setTag(null);
        this.receiveButton = (Button) bindings[3];
        this.receiveButton.setTag(null);
        this.offlineLabel = (TextView) bindings[4];
        this.offlineLabel.setTag(null);
        this.loadingProgress = (ProgressBar) bindings[5];
        this.loadingProgress.setTag(null);
        this.noDataLabel = (TextView) bindings[6];
        this.noDataLabel.setTag(null);
        this.selectionGroup = (Group) bindings[7];
        this.selectionGroup.setTag(null);
        this.name.setTag(null);
        this.protectButton.setTag(null);
        this.renameButton.setTag(null);
        this.sendButton.setTag(null);
        this.toggleMovieButton.setTag(null);
        this.togglePhotoButton.setTag(null);
        // Associates this binding with the root view so the binding can later be retrieved from
        // that view.
        setRootTag(root);
        // listeners
        protectCallback = new OnClickListener(this, 8);
        // Each listener carries a fixed source id that _internalCallbackOnClick switches on:
        // toggle movie 1, toggle photo 2, receive 3, display 4, send 5, delete 6, rename 7,
        // protect 8, close image 9. Changing an id here means changing the matching case below.
        displayCallback = new OnClickListener(this, 4);
        closeImageCallback = new OnClickListener(this, 9);
        sendCallback = new OnClickListener(this, 5);
        toggleMovieCallback = new OnClickListener(this, 1);
        deleteCallback = new OnClickListener(this, 6);
        togglePhotoCallback = new OnClickListener(this, 2);
        renameCallback = new OnClickListener(this, 7);
        receiveCallback = new OnClickListener(this, 3);
        // Forces a first full pass with bit 0x4 set, so listeners get attached and every
        // state-driven view is written at least once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning instead of OR-ing is enough, because 0x4 alone selects both the model and the
        // state work: the masks 0x5 and 0x6 in executeBindings both include it.
        synchronized(this) {
                mDirtyFlags = 4L;
        }
        // The header is invalidated as well, so a full refresh also covers its own bindings before
        // executeBindingsOn runs them.
        menuHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a pass is due. Otherwise the answer comes from the included header, so
        // pending work there also counts.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (menuHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable jp.co.telvitia.hiraku.menu.vm.MessageListViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setState(@Nullable jp.co.telvitia.hiraku.menu.state.MessageState State) {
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
        long dirtyFlags;
        // The flags are copied and reset under the lock. A setter that runs during this pass sets
        // its bit again and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The variables are read once into locals, so the whole pass works on one consistent pair
        // even if a setter replaces them meanwhile.
        MessageListViewModel model = mModel;
        MessageState state = mState;
        // Example: after invalidateAll the flags are 0x4, so modelDirty and stateDirty are both
        // 0x4 and everything runs. After setState alone the flags are 0x2, so stateDirty is 0x2,
        // modelDirty is 0, and the listener block is skipped.
        long modelDirty = 0x5L & dirtyFlags;
        long stateDirty = 0x6L & dirtyFlags;
        String authorName;
        String messageTypeName;
        boolean imageExists = false;
        boolean noData;
        boolean messageSelected;
        boolean messageListLoading;
        Bitmap selectedImage;
        boolean renameEnabled;
        Text protectButtonText;
        String playTimeText;
        String dateText;
        boolean displayedMessageProtected;
        String sizeText;
        Text hideMovieText;
        int typeIcon;
        Text hidePhotoText;
        boolean displayedMessageMovie;
        boolean networkEnabled;
        Text displayButtonText;
        boolean imageDisplay;
        boolean deleteEnabled;
        boolean offline;
        String messageName;
        boolean messageExists;

        // Values come from the state itself and from its displayed and selected messages. A null
        // state yields null or false for every value.
        if (stateDirty != 0L) {
            MessageInfo displayedMessage;
            MessageInfo selectedMessage;
            if (state != null) {
                displayedMessage = state.getDisplayedMessage();
                noData = state.getNoData();
                messageExists = state.getMessageExists();
                selectedMessage = state.getSelectedMessage();
                displayedMessageProtected = state.getDisplayedMessageProtected();
                imageDisplay = state.getImageDisplay();
                messageSelected = state.getMessageSelected();
                messageListLoading = state.getMessageListLoading();
                selectedImage = state.getSelectedImage();
                hideMovieText = state.getHideMovieText();
                networkEnabled = state.getNetworkEnabled();
                hidePhotoText = state.getHidePhotoText();
            } else {
                displayedMessage = null;
                selectedMessage = null;
                selectedImage = null;
                hideMovieText = null;
                hidePhotoText = null;
                noData = false;
                messageExists = false;
                displayedMessageProtected = false;
                imageDisplay = false;
                messageSelected = false;
                messageListLoading = false;
                networkEnabled = false;
            }
            // Play-time visibility follows the displayed message, while the play-time text comes
            // from the selected message.
            displayedMessageMovie = displayedMessage != null ? displayedMessage.isMovie() : false;
            boolean selectedMessageProtected;
            MessageType messageType;
            // With no selected message, every detail text is null, rename is disabled and the icon
            // resource is 0. Because a missing message counts as unprotected, deleteEnabled
            // becomes true.
            if (selectedMessage != null) {
                selectedMessageProtected = selectedMessage.getProtected();
                authorName = selectedMessage.getAuthorName();
                messageName = selectedMessage.getName();
                messageType = selectedMessage.getMessageType();
                sizeText = selectedMessage.getSizeText();
                renameEnabled = selectedMessage.getRenameEnabled();
                protectButtonText = selectedMessage.getProtectButtonText();
                displayButtonText = selectedMessage.getDisplayButtonText();
                playTimeText = selectedMessage.getPlayTimeText();
                typeIcon = selectedMessage.getTypeIcon();
                dateText = selectedMessage.getDateText();
            } else {
                dateText = null;
                authorName = null;
                messageName = null;
                messageType = null;
                sizeText = null;
                protectButtonText = null;
                displayButtonText = null;
                playTimeText = null;
                selectedMessageProtected = false;
                renameEnabled = false;
                typeIcon = 0;
            }
            // imageExists depends on the bitmap, not on the message. It drives the visibility of
            // both the type icon and the size label.
            if (selectedImage != null) {
                imageExists = true;
            }
            // Example: networkEnabled false makes offline true, so the offline label's visibility
            // flag is true, the receive button's flag is false and the send button is disabled
            // below.
            offline = !networkEnabled;
            deleteEnabled = !selectedMessageProtected;
            messageTypeName = null;
            // The enum constant's name becomes the type icon's content description.
            if (messageType != null) {
                messageTypeName = messageType.name();
            }
        } else {
            // These defaults are never applied to views, because the writes below run under the
            // same stateDirty check; they only give every local a value.
            authorName = null;
            sizeText = null;
            dateText = null;
            displayButtonText = null;
            selectedImage = null;
            playTimeText = null;
            messageTypeName = null;
            hidePhotoText = null;
            hideMovieText = null;
            protectButtonText = null;
            messageName = null;
            typeIcon = 0;
            networkEnabled = false;
            displayedMessageMovie = false;
            offline = false;
            displayedMessageProtected = false;
            imageExists = false;
            deleteEnabled = false;
            imageDisplay = false;
            messageListLoading = false;
            noData = false;
            messageSelected = false;
            renameEnabled = false;
            messageExists = false;
        }
        if (stateDirty != 0L) {
            // Every state-driven view, including the header's state, gets its value on each state
            // change.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.author, authorName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, dateText);
            this.deleteButton.setEnabled(deleteEnabled);
            ViewBindingAdapter.setText(this.displayButton, displayButtonText);
            // The same bitmap feeds both the full-screen view and the thumbnail; only the
            // full-screen view's visibility depends on imageDisplay.
            this.fullscreen.setImageBitmap(selectedImage);
            ViewBindingAdapter.setVisibleOrGone(this.fullscreen, imageDisplay);
            this.image.setImageBitmap(selectedImage);
            this.imageType.setImageResource(typeIcon);
            ViewBindingAdapter.setVisibleOrGone(this.imageType, imageExists);
            this.menuHeader.setState(state);
            ViewBindingAdapter.setVisibleOrGone(this.protectedIcon, displayedMessageProtected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playTimeLabel, playTimeText);
            ViewBindingAdapter.setVisibleOrGone(this.playTimeLabel, displayedMessageMovie);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sizeLabel, sizeText);
            ViewBindingAdapter.setVisibleOrGone(this.sizeLabel, imageExists);
            // The receive button and the two toggle buttons use setVisibleOrInvisible, unlike the
            // other views here, which use setVisibleOrGone.
            ViewBindingAdapter.setVisibleOrInvisible(this.receiveButton, networkEnabled);
            ViewBindingAdapter.setVisibleOrGone(this.offlineLabel, offline);
            ViewBindingAdapter.setVisibleOrGone(this.loadingProgress, messageListLoading);
            ViewBindingAdapter.setVisibleOrGone(this.noDataLabel, noData);
            ViewBindingAdapter.setVisibleOrGone(this.selectionGroup, messageSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, messageName);
            ViewBindingAdapter.setText(this.protectButton, protectButtonText);
            this.renameButton.setEnabled(renameEnabled);
            this.sendButton.setEnabled(networkEnabled);
            ViewBindingAdapter.setText(this.toggleMovieButton, hideMovieText);
            ViewBindingAdapter.setVisibleOrInvisible(this.toggleMovieButton, messageExists);
            ViewBindingAdapter.setText(this.togglePhotoButton, hidePhotoText);
            ViewBindingAdapter.setVisibleOrInvisible(this.togglePhotoButton, messageExists);
            // Content descriptions are set only when the build SDK int is at least 4. They follow
            // the selected message's name and type.
            if (getBuildSdkInt() >= 4) {
                this.fullscreen.setContentDescription(messageName);
                this.image.setContentDescription(messageName);
                this.imageType.setContentDescription(messageTypeName);
            }
        }
        // Listeners are attached only on a full pass with 0x4 set, which the constructor's
        // invalidateAll guarantees; later state or model changes leave them in place.
        if ((dirtyFlags & 0x4L) != 0L) {
            this.deleteButton.setOnClickListener(deleteCallback);
            this.displayButton.setOnClickListener(displayCallback);
            this.fullscreen.setOnClickListener(closeImageCallback);
            this.receiveButton.setOnClickListener(receiveCallback);
            this.protectButton.setOnClickListener(protectCallback);
            this.renameButton.setOnClickListener(renameCallback);
            this.sendButton.setOnClickListener(sendCallback);
            this.toggleMovieButton.setOnClickListener(toggleMovieCallback);
            this.togglePhotoButton.setOnClickListener(togglePhotoCallback);
        }
        // The header gets the model only when bit 0x1 or 0x4 is set; its state was already passed
        // in the state block above.
        if (modelDirty != 0L) {
            this.menuHeader.setModel(model);
        }
        // Runs the header's pending bindings now, so the header and the list reflect the same
        // state when this call returns.
        executeBindingsOn(menuHeader);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Receive button, whose visibility follows networkEnabled.
            case 3: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                jp.co.telvitia.hiraku.menu.vm.MessageListViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.startReceive();
                }
                break;
            }
            // The full-screen image view itself acts as the close control.
            case 9: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                jp.co.telvitia.hiraku.menu.vm.MessageListViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.closeImage();
                }
                break;
            }
            // Photo toggle button, whose label comes from hidePhotoText.
            case 2: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                jp.co.telvitia.hiraku.menu.vm.MessageListViewModel model = mModel;


                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    model.togglePhotoFilter();
                }
                break;
            }
            // Protect button, whose label comes from the selected message's protect text.
            case 8: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                jp.co.telvitia.hiraku.menu.vm.MessageListViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.toggleProtect();
                }
                break;
            }
            // Display button for the selected message.
            case 4: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                jp.co.telvitia.hiraku.menu.vm.MessageListViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.displaySelectedMessage();
                }
                break;
            }
            // Delete button, which calls confirmDelete; it is disabled while the selected message
            // is protected.
            case 6: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                jp.co.telvitia.hiraku.menu.vm.MessageListViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.confirmDelete();
                }
                break;
            }
            // Movie toggle button, whose label comes from hideMovieText.
            case 1: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                jp.co.telvitia.hiraku.menu.vm.MessageListViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.toggleMovieFilter();
                }
                break;
            }
            // Send button, which is enabled only while networkEnabled is true.
            case 5: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                jp.co.telvitia.hiraku.menu.vm.MessageListViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.sendSelectedMessage();
                }
                break;
            }
            // Rename button, which is enabled only when the selected message allows renaming.
            case 7: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                jp.co.telvitia.hiraku.menu.vm.MessageListViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.openRename();
                }
                break;
            }
        }
    }
}
