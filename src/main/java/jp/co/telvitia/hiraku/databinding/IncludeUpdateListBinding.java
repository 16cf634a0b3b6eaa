/*
 * Declares the base binding for a layout holding a RecyclerView, buttons, checkboxes and a nested
 * included binding, plus bindable model and state. The constructor passes the root and local field
 * count to ViewDataBinding and keeps each view in a final public field. Subclasses supply the
 * setters; the getters return whatever the last setter stored, or null before that.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.telvitia.hiraku.update.ui.UpdateState;
import jp.co.telvitia.hiraku.update.ui.UpdateViewModel;

@SuppressWarnings({"CanBeFinal", "deprecation"})
public abstract class IncludeUpdateListBinding extends ViewDataBinding {

    // @Bindable marks these as observable properties. They are protected so that implementations
    // can assign them inside their setters.
    @Bindable
    protected UpdateViewModel mModel;
    @Bindable
    protected UpdateState mState;

    // _localFieldCount tells ViewDataBinding how many observed fields an implementation tracks.
    // Each view argument is stored unchanged in the field of the same name.
    public IncludeUpdateListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    Button allUpdate, CheckBox displayAll, CheckBox displayDetail,
                                    IncludeUpdateForyouClientBinding forYouClient,
                                    TextView forYouDescription, Button purchaseContents, Button requestList,
                                    Button startForYouServer, Button unmountUsb, Flow updateButtons,
                                    RecyclerView updateList, TextView updateMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allUpdate = allUpdate;
        this.displayAll = displayAll;
        this.displayDetail = displayDetail;
        this.forYouClient = forYouClient;
        this.forYouDescription = forYouDescription;
        this.purchaseContents = purchaseContents;
        this.requestList = requestList;
        this.startForYouServer = startForYouServer;
        this.unmountUsb = unmountUsb;
        this.updateButtons = updateButtons;
        this.updateList = updateList;
        this.updateMessage = updateMessage;
    }
    public final Button allUpdate;
    public final CheckBox displayAll;
    public final CheckBox displayDetail;
    // Holds the binding object of a nested included layout rather than a plain View.
    public final IncludeUpdateForyouClientBinding forYouClient;
    public final TextView forYouDescription;
    public final Button purchaseContents;
    public final Button requestList;
    public final Button startForYouServer;
    public final Button unmountUsb;
    public final Flow updateButtons;
    public final RecyclerView updateList;
    public final TextView updateMessage;

    // Abstract, so each implementation decides whether a new state triggers a rebind.
    public abstract void setState(@Nullable UpdateState state);

    public UpdateState getState() {
        return mState;
    }
    public abstract void setModel(@Nullable UpdateViewModel model);

    public UpdateViewModel getModel() {
        return mModel;
    }


}
