/*
 * Exposes a progress row's bar and message view as final fields and holds the UpdateProgress it
 * shows. setProgress is abstract so the concrete binding can mark the value dirty, and getProgress
 * returns the last value stored.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.hiraku.update.ui.UpdateProgress;

public abstract class IncludeUpdateProgressBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView updateProgressMessage;

  protected UpdateProgress mProgress;

  public IncludeUpdateProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, TextView updateProgressMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.updateProgressMessage = updateProgressMessage;
  }

  public abstract void setProgress(@Nullable UpdateProgress progress);

  public UpdateProgress getProgress() {
      return mProgress;
  }
}
