/*
 * Declares a holder that pairs a RecyclerView with an included title bar binding; it declares no
 * bound variable and no setter.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListWithTitleBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SettingItemBinding titleLayout;

  protected ListWithTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, SettingItemBinding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.titleLayout = titleLayout;
  }
}
