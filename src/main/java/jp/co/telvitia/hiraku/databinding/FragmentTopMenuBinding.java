/*
 * Declares the abstract binding for the top menu layout. It holds typed final fields for the
 * layout's views, protected mState and mModel slots, and static bind methods that attach a binding
 * to an already inflated view. Concrete subclasses must implement setState and setModel, while the
 * getters simply return the stored fields.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.hiraku.R;
import jp.co.telvitia.hiraku.menu.state.TopMenuState;
import jp.co.telvitia.hiraku.menu.view.BatteryView;
import jp.co.telvitia.hiraku.menu.vm.TopMenuViewModel;

public abstract class FragmentTopMenuBinding extends ViewDataBinding {

	protected TopMenuState mState;
	protected TopMenuViewModel mModel;
	/**
	 * Takes the component explicitly. The one-argument overload supplies DataBindingUtil.getDefaultComponent() instead.
	 */
	@Deprecated
	public static FragmentTopMenuBinding bind(View view, Object component) {
		// Looks up the binding for fragment_top_menu through ViewDataBinding.bind and casts the
		// result to this type.
		return (FragmentTopMenuBinding)bind(component, view, R.layout.fragment_top_menu);
	}
	public static FragmentTopMenuBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	public final BatteryView battery;
	public final Button firstPage;
	public final View header;
	public final Barrier headerBottom;
	public final Guideline headerGuide;
	public final Button history;
	public final FragmentContainerView navHostFragment;
	public final ImageView notice;
	public final Button onlineUpdate;
	public final ImageButton qrCode;
	public final ImageView supporterSettings;
	public final TextView title;
	public final Button userSettings;
	/**
	 * Views are stored exactly as passed; a subclass may pass null for a view it lacks, as
	 * FragmentTopMenuBindingImpl does for headerGuide.
	 */
	public FragmentTopMenuBinding(Object _bindingComponent, View _root, int _localFieldCount
			, BatteryView battery, Button firstPage, View header, Barrier headerBottom, Guideline headerGuide, Button history, FragmentContainerView navHostFragment, ImageView notice, Button onlineUpdate, ImageButton qrCode, ImageView supporterSettings, TextView title, Button userSettings
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.battery = battery;
		this.firstPage = firstPage;
		this.header = header;
		this.headerBottom = headerBottom;
		this.headerGuide = headerGuide;
		this.history = history;
		this.navHostFragment = navHostFragment;
		this.notice = notice;
		this.onlineUpdate = onlineUpdate;
		this.qrCode = qrCode;
		this.supporterSettings = supporterSettings;
		this.title = title;
		this.userSettings = userSettings;
	}
	/**
	 * Abstract so the implementing binding can also mark its dirty bits and request a rebind
	 * whenever the value is replaced.
	 */
	public abstract void setState(TopMenuState State);

	public TopMenuState getState() {
	    return mState;
	}
	public abstract void setModel(TopMenuViewModel Model);

	public TopMenuViewModel getModel() {
	    return mModel;
	}
}
