/*
 * Stand-in for androidx.databinding.ViewDataBinding of the AndroidX data-binding runtime
 * (databinding-runtime, not served by the Maven registry): the base of the binding classes in
 * app/databinding. Only what those classes, the mapper, the base screens, the adapters and
 * BaseRecyclerViewAdapterHelper's BaseDataBindingHolder use: mapping a layout's views into slots,
 * included layouts, and rebinding. No observable fields.
 */
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    private static final String BINDING_TAG_PREFIX = "binding_";

    private final View mRoot;

    protected final DataBindingComponent mBindingComponent;

    /** The binding that includes this one; rebinds go through it. */
    private ViewDataBinding mContainingBinding;

    /** A rebind is posted and has not run yet. */
    private boolean mPendingRebind;

    private boolean mIsExecutingPendingBindings;

    private final Handler mUIThreadHandler = new Handler(Looper.getMainLooper());

    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            executePendingBindings();
        }
    };

    /** localFieldCount counts observed fields, which this stand-in does not observe. */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mBindingComponent = (DataBindingComponent) bindingComponent;
        mRoot = root;
    }

    /** The outermost view of the layout. */
    public View getRoot() {
        return mRoot;
    }

    /** Writes the bound values into the views; the generated class clears its dirty flags. */
    protected abstract void executeBindings();

    /** Marks every binding expression dirty and requests a rebind. */
    public abstract void invalidateAll();

    /** Whether a binding expression is dirty (here or in an included binding). */
    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /**
     * Tells property listeners that the property with this BR id changed. No code registers such a
     * listener, so there is no one to tell.
     */
    public void notifyPropertyChanged(int fieldId) {
    }

    /**
     * Runs the pending bindings now instead of on the posted rebind. An included binding runs them
     * through the binding that includes it.
     */
    public void executePendingBindings() {
        if (mContainingBinding == null) {
            executeBindingsInternal();
        } else {
            mContainingBinding.executePendingBindings();
        }
    }

    private void executeBindingsInternal() {
        if (mIsExecutingPendingBindings) {
            // A setter called from a binding expression: run again afterwards.
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    /** Runs an included binding's pending bindings from the including binding's executeBindings. */
    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    /**
     * Schedules executePendingBindings on the main thread, once however often it is asked for
     * before it runs. An included binding asks the binding that includes it.
     */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        mUIThreadHandler.post(mRebindRunnable);
    }

    /** Makes an included binding rebind through this one. */
    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    /** Marks the root view as bound to this binding, so DataBindingUtil.bind finds it again. */
    protected void setRootTag(View view) {
        view.setTag(this);
    }

    /** The binding a view's layout is bound to, or null. */
    static ViewDataBinding getBinding(View view) {
        if (view != null && view.getTag() instanceof ViewDataBinding) {
            return (ViewDataBinding) view.getTag();
        }
        return null;
    }

    /**
     * Collects a layout's views into numBindings slots: the root (tag "layout/<name>_0") in slot 0,
     * a view tagged "binding_N" in slot N, a view whose id viewsWithIds maps to a slot in that slot,
     * and for an included layout (a child of a slot view listed in includes) its binding, made
     * through the mappers.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view,
            Object[] bindings, IncludedLayouts includes, SparseIntArray viewsWithIds,
            boolean isRoot) {
        if (getBinding(view) != null) {
            return;
        }
        Object objTag = view.getTag();
        String tag = objTag instanceof String ? (String) objTag : null;
        boolean isBound = false;
        int indexInIncludes = -1;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            int underscoreIndex = tag.lastIndexOf('_');
            if (underscoreIndex > 0 && isNumeric(tag, underscoreIndex + 1)) {
                int index = Integer.parseInt(tag.substring(underscoreIndex + 1));
                if (bindings[index] == null) {
                    bindings[index] = view;
                }
                indexInIncludes = includes == null ? -1 : index;
                isBound = true;
            }
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)
                && isNumeric(tag, BINDING_TAG_PREFIX.length())) {
            int index = Integer.parseInt(tag.substring(BINDING_TAG_PREFIX.length()));
            if (bindings[index] == null) {
                bindings[index] = view;
            }
            indexInIncludes = includes == null ? -1 : index;
            isBound = true;
        }
        if (!isBound && viewsWithIds != null && view.getId() > 0) {
            int index = viewsWithIds.get(view.getId(), -1);
            if (index >= 0 && bindings[index] == null) {
                bindings[index] = view;
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        int minInclude = 0;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            int includeIndex = -1;
            if (indexInIncludes >= 0 && indexInIncludes < includes.layouts.length
                    && includes.layouts[indexInIncludes] != null
                    && child.getTag() instanceof String) {
                includeIndex = findIncludeIndex((String) child.getTag(), minInclude, includes,
                        indexInIncludes);
            }
            if (includeIndex >= 0) {
                minInclude = includeIndex + 1;
                int index = includes.indexes[indexInIncludes][includeIndex];
                int layoutId = includes.layoutIds[indexInIncludes][includeIndex];
                bindings[index] = DataBindingUtil.bind(bindingComponent, child, layoutId);
            } else {
                mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    /**
     * The position in includes of the layout whose root carries this tag ("layout/<name>_0"),
     * searched from minInclude on, or -1.
     */
    private static int findIncludeIndex(String tag, int minInclude, IncludedLayouts includes,
            int includedLayoutIndex) {
        int slashIndex = tag.indexOf('/');
        if (!tag.startsWith("layout") || !tag.endsWith("_0") || slashIndex < 0) {
            return -1;
        }
        String layoutName = tag.substring(slashIndex + 1, tag.length() - 2);
        String[] layouts = includes.layouts[includedLayoutIndex];
        for (int i = minInclude; i < layouts.length; i++) {
            if (layoutName.equals(layouts[i])) {
                return i;
            }
        }
        return -1;
    }

    private static boolean isNumeric(String tag, int start) {
        if (start >= tag.length()) {
            return false;
        }
        for (int i = start; i < tag.length(); i++) {
            if (!Character.isDigit(tag.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * The layouts included by a binding's layout: for the view in slot index, the names of the
     * layouts it includes as direct children, the slot each one's binding goes to, and its layout id.
     */
    protected static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
