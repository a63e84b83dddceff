/*
 * Turns an inflated layout into the binding object that wraps it, for 47 layouts, and turns a
 * layout tag string back into its layout resource id. Two tables must stay in step for this to
 * work. resourceToLayoutIndex maps a resource id to a small index that picks a case in
 * getDataBinder, and LayoutIdLookup maps a tag string to the resource id that getLayoutId returns.
 * getDataBinder looks up the index, reads the root view's tag and builds the binding only when the
 * tag equals the one expected for that layout; a known layout with a missing or wrong tag throws,
 * while an unknown layout yields null. collectDependencies lists two more mapper instances that
 * the data binding framework can consult alongside this one.
 */
package com.evsavex.gpt;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.CreationInputBindingImpl;
import app.databinding.TwoButtonBindingImpl;
import app.databinding.ConditionBindingImpl;
import app.databinding.TitledFormBindingImpl;
import app.databinding.CreationResultBindingImpl;
import app.databinding.ImagePairBinding;
import app.databinding.ResultBindingImpl;
import app.databinding.FormBinding;
import app.databinding.OrderFormBinding;
import app.databinding.ImageRecyclerBinding;
import app.databinding.PackageItemBinding;
import app.databinding.ShapeTextLayoutBinding;
import app.databinding.SearchLayoutBinding;
import app.databinding.ImageTextLayoutBinding;
import app.databinding.ListLayoutBinding;
import app.databinding.EmptyLayoutBinding;
import app.databinding.EditListLayoutBinding;
import app.databinding.ProfileDetailBindingImpl;
import app.databinding.SettingItemBindingImpl;
import app.databinding.EditProfileBindingImpl;
import app.databinding.ChatSettingsBindingImpl;
import app.databinding.ScrollFooterBindingImpl;
import app.databinding.AssistantItemBindingImpl;
import app.databinding.ListWithTitleBindingImpl;
import app.databinding.CheckAppItemBindingImpl;
import app.databinding.EvaluationItemBindingImpl;
import app.databinding.ProfileLayoutBindingImpl;
import app.databinding.ShapeTextButtonsBindingImpl;
import app.databinding.BuyRecordItemBindingImpl;
import app.databinding.FeedbackFormBindingImpl;
import app.databinding.ListPageBindingImpl;
import app.databinding.AvatarItemBindingImpl;
import app.databinding.SettingsFormBindingImpl;
import app.databinding.DialogButtonsBindingImpl;
import app.databinding.IconBindingImpl;
import app.databinding.ActivityLoginBinding;
import app.databinding.ActivityMainV2BindingImpl;
import app.databinding.DialogPayTipBinding;
import app.databinding.ItemCreationBinding;
import app.databinding.DashboardBinding;
import app.databinding.RefreshListBindingImpl;
import app.databinding.HomeLayoutBinding;
import app.databinding.EditFormBinding;
import app.databinding.PayRollItemBinding;
import app.databinding.SingleLayoutBinding;
import app.databinding.WebLayoutBinding;

/**
 * Holds no instance state. Both lookup tables are static and filled once during class
 * initialization, so every instance shares them and only reads them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps an R.layout id to a dense index from 1 to 47, which the switch in getDataBinder uses.
     * The 46 is only an initial capacity, and the array grows past it. A new layout needs its
     * index here, a case label and a tag entry in LayoutIdLookup, all added together.
     */
    private static final SparseIntArray resourceToLayoutIndex = new SparseIntArray(46);
    static {
        // Keys are resource ids and values are the case labels in getDataBinder, so the two must
        // match one for one. A value with no case label skips every case and returns null instead
        // of a binding.
        resourceToLayoutIndex.put(R.layout.activity_account_cancellation, 1);
        resourceToLayoutIndex.put(R.layout.activity_bind_phone, 2);
        resourceToLayoutIndex.put(R.layout.activity_buy, 3);
        resourceToLayoutIndex.put(R.layout.activity_buy_record, 4);
        resourceToLayoutIndex.put(R.layout.activity_chat, 5);
        resourceToLayoutIndex.put(R.layout.activity_creation, 6);
        resourceToLayoutIndex.put(R.layout.activity_creation_commit, 7);
        resourceToLayoutIndex.put(R.layout.activity_creation_record, 8);
        resourceToLayoutIndex.put(R.layout.activity_creation_result, 9);
        resourceToLayoutIndex.put(R.layout.activity_faceback, 10);
        resourceToLayoutIndex.put(R.layout.activity_forget_password, 11);
        resourceToLayoutIndex.put(R.layout.activity_login, 12);
        resourceToLayoutIndex.put(R.layout.activity_main_v2, 13);
        resourceToLayoutIndex.put(R.layout.activity_name_register, 14);
        resourceToLayoutIndex.put(R.layout.activity_search, 15);
        resourceToLayoutIndex.put(R.layout.activity_set, 16);
        resourceToLayoutIndex.put(R.layout.activity_start, 17);
        resourceToLayoutIndex.put(R.layout.activity_web, 18);
        resourceToLayoutIndex.put(R.layout.dialog_account_cancellation, 19);
        resourceToLayoutIndex.put(R.layout.dialog_add_assistant, 20);
        resourceToLayoutIndex.put(R.layout.dialog_agreement, 21);
        resourceToLayoutIndex.put(R.layout.dialog_app_update, 22);
        resourceToLayoutIndex.put(R.layout.dialog_chat_timeout, 23);
        resourceToLayoutIndex.put(R.layout.dialog_creation_condition, 24);
        resourceToLayoutIndex.put(R.layout.dialog_delete_assistant, 25);
        resourceToLayoutIndex.put(R.layout.dialog_pay_tip, 26);
        resourceToLayoutIndex.put(R.layout.dialog_record_delete, 27);
        // Index 47 sits between 27 and 28, here and in the switch, which keeps the layout names in
        // alphabetical order. Neither SparseIntArray lookup nor switch dispatch depends on
        // insertion or label order, so this placement has no effect on results.
        resourceToLayoutIndex.put(R.layout.dialog_two_button, 47);
        resourceToLayoutIndex.put(R.layout.dialog_vip, 28);
        resourceToLayoutIndex.put(R.layout.fragment_assistant, 29);
        resourceToLayoutIndex.put(R.layout.fragment_chat, 30);
        resourceToLayoutIndex.put(R.layout.fragment_creation, 31);
        resourceToLayoutIndex.put(R.layout.fragment_home, 32);
        resourceToLayoutIndex.put(R.layout.fragment_mine, 33);
        resourceToLayoutIndex.put(R.layout.item_assistant, 34);
        resourceToLayoutIndex.put(R.layout.item_buy_evaluation, 35);
        resourceToLayoutIndex.put(R.layout.item_buy_record, 36);
        resourceToLayoutIndex.put(R.layout.item_class, 37);
        resourceToLayoutIndex.put(R.layout.item_creation, 38);
        resourceToLayoutIndex.put(R.layout.item_creation_banner, 39);
        resourceToLayoutIndex.put(R.layout.item_creation_condition, 40);
        resourceToLayoutIndex.put(R.layout.item_creation_result, 41);
        resourceToLayoutIndex.put(R.layout.item_package, 42);
        resourceToLayoutIndex.put(R.layout.item_pay_roll, 43);
        resourceToLayoutIndex.put(R.layout.layout_creation_footer, 44);
        resourceToLayoutIndex.put(R.layout.layout_record_empty, 45);
        // A layout id can appear only once here, because a second put for the same id replaces the
        // earlier index rather than adding one.
        resourceToLayoutIndex.put(R.layout.layout_title, 46);
    }

    /**
     * Returns a new list with new mapper instances on each call; nothing is cached or shared
     * between calls.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 2 matches the two mappers added below; adding a third only makes the
        // list grow.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        // The first entry is the mapper from the androidx data binding base adapters module.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // The second entry comes from the com.chad.library package, and the list returns the two
        // entries in this order.
        result.add(new com.chad.library.DataBinderMapperImpl());
        return result;
    }

    /**
     * Takes the root view inflated from layoutId and returns its binding. It returns null when
     * layoutId is not in resourceToLayoutIndex, and throws when the layout is known but the view's
     * tag is null or different. Worked case: R.layout.activity_web gives index 18, and a tag of
     * "layout/activity_web_0" yields a new WebLayoutBinding built on bindingComponent and view.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        // SparseIntArray.get returns 0 for an absent key, and no table value is 0, so 0 means this
        // mapper does not know the layout.
        int localizedLayoutId = resourceToLayoutIndex.get(layoutId);
        // The tag is read only after this check, so a view without a tag is rejected only when
        // this mapper knows its layout.
        if(localizedLayoutId > 0) {
            // Only the given view's own tag is read; the tags of its children play no part here.
            final Object tag = view.getTag();
            // A null tag fails with a plain RuntimeException before the switch runs, so every case
            // below can assume the tag is not null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares the tag with one string literal, putting the literal on the left.
            // A tag that is not a String therefore just makes equals return false. Every case
            // either returns a new binding or throws, so no case falls through into the next one.
            switch(localizedLayoutId) {
                // Index 1, activity_account_cancellation, is bound by TitledFormBindingImpl. This
                // switch alone decides which binding class goes with which index; the layout name
                // does not.
                case  1: {
                    if ("layout/activity_account_cancellation_0".equals(tag)) {
                        return new TitledFormBindingImpl(bindingComponent, view);
                    }
                    // The message names the layout and appends the received tag through string
                    // concatenation, which calls the tag's toString. For example, a tag of
                    // "layout/activity_buy_0" reaching this case gives "The tag for
                    // activity_account_cancellation is invalid. Received: layout/activity_buy_0".
                    throw new IllegalArgumentException("The tag for activity_account_cancellation is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/activity_bind_phone_0".equals(tag)) {
                        return new FormBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/activity_buy_0".equals(tag)) {
                        // Every call creates a new instance, so two calls for the same view return
                        // two distinct binding objects.
                        return new DashboardBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_buy is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/activity_buy_record_0".equals(tag)) {
                        return new RefreshListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_buy_record is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/activity_chat_0".equals(tag)) {
                        return new SearchLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/activity_creation_0".equals(tag)) {
                        return new EditListLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_creation is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/activity_creation_commit_0".equals(tag)) {
                        return new ChatSettingsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_creation_commit is invalid. Received: " + tag);
                }
                case  8: {
                    if ("layout/activity_creation_record_0".equals(tag)) {
                        return new ListWithTitleBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_creation_record is invalid. Received: " + tag);
                }
                case  9: {
                    if ("layout/activity_creation_result_0".equals(tag)) {
                        return new ProfileLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_creation_result is invalid. Received: " + tag);
                }
                case  10: {
                    if ("layout/activity_faceback_0".equals(tag)) {
                        return new FeedbackFormBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_faceback is invalid. Received: " + tag);
                }
                case  11: {
                    if ("layout/activity_forget_password_0".equals(tag)) {
                        return new SettingsFormBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
                }
                case  12: {
                    if ("layout/activity_login_0".equals(tag)) {
                        // As in every case, the constructor gets bindingComponent and view exactly
                        // as they were passed in, and nothing here checks bindingComponent.
                        return new ActivityLoginBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                }
                case  13: {
                    if ("layout/activity_main_v2_0".equals(tag)) {
                        return new ActivityMainV2BindingImpl(bindingComponent, view);
                    }
                    // This exception is reached only after the index matched, so it means the
                    // view's tag belongs to another layout. For example, a view tagged
                    // "layout/activity_login_0" passed with R.layout.activity_main_v2 ends here.
                    throw new IllegalArgumentException("The tag for activity_main_v2 is invalid. Received: " + tag);
                }
                case  14: {
                    if ("layout/activity_name_register_0".equals(tag)) {
                        return new CreationInputBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_name_register is invalid. Received: " + tag);
                }
                case  15: {
                    if ("layout/activity_search_0".equals(tag)) {
                        return new CreationResultBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
                }
                case  16: {
                    if ("layout/activity_set_0".equals(tag)) {
                        return new OrderFormBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_set is invalid. Received: " + tag);
                }
                case  17: {
                    if ("layout/activity_start_0".equals(tag)) {
                        return new SingleLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
                }
                case  18: {
                    if ("layout/activity_web_0".equals(tag)) {
                        return new WebLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
                }
                case  19: {
                    if ("layout/dialog_account_cancellation_0".equals(tag)) {
                        return new ImageTextLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_account_cancellation is invalid. Received: " + tag);
                }
                case  20: {
                    if ("layout/dialog_add_assistant_0".equals(tag)) {
                        return new EditProfileBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_add_assistant is invalid. Received: " + tag);
                }
                case  21: {
                    if ("layout/dialog_agreement_0".equals(tag)) {
                        return new ScrollFooterBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_agreement is invalid. Received: " + tag);
                }
                case  22: {
                    if ("layout/dialog_app_update_0".equals(tag)) {
                        return new CheckAppItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_app_update is invalid. Received: " + tag);
                }
                case  23: {
                    if ("layout/dialog_chat_timeout_0".equals(tag)) {
                        return new ShapeTextButtonsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_chat_timeout is invalid. Received: " + tag);
                }
                case  24: {
                    if ("layout/dialog_creation_condition_0".equals(tag)) {
                        return new ListPageBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_creation_condition is invalid. Received: " + tag);
                }
                case  25: {
                    if ("layout/dialog_delete_assistant_0".equals(tag)) {
                        return new DialogButtonsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_delete_assistant is invalid. Received: " + tag);
                }
                case  26: {
                    if ("layout/dialog_pay_tip_0".equals(tag)) {
                        return new DialogPayTipBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_pay_tip is invalid. Received: " + tag);
                }
                case  27: {
                    if ("layout/dialog_record_delete_0".equals(tag)) {
                        // Index 27 builds TwoButtonBindingImpl, the same class as index 47, so any
                        // change to that class affects both dialog_record_delete and
                        // dialog_two_button.
                        return new TwoButtonBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_record_delete is invalid. Received: " + tag);
                }
                // This case must stay in step with the put for dialog_two_button above and with
                // its tag entry in LayoutIdLookup; its position among the labels has no effect.
                case  47: {
                    if ("layout/dialog_two_button_0".equals(tag)) {
                        return new TwoButtonBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_two_button is invalid. Received: " + tag);
                }
                case  28: {
                    if ("layout/dialog_vip_0".equals(tag)) {
                        return new ImagePairBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_vip is invalid. Received: " + tag);
                }
                case  29: {
                    if ("layout/fragment_assistant_0".equals(tag)) {
                        return new ImageRecyclerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_assistant is invalid. Received: " + tag);
                }
                case  30: {
                    if ("layout/fragment_chat_0".equals(tag)) {
                        return new EditFormBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
                }
                case  31: {
                    if ("layout/fragment_creation_0".equals(tag)) {
                        return new HomeLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_creation is invalid. Received: " + tag);
                }
                case  32: {
                    if ("layout/fragment_home_0".equals(tag)) {
                        return new ListLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                }
                case  33: {
                    if ("layout/fragment_mine_0".equals(tag)) {
                        return new ProfileDetailBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
                }
                case  34: {
                    if ("layout/item_assistant_0".equals(tag)) {
                        return new AssistantItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_assistant is invalid. Received: " + tag);
                }
                case  35: {
                    if ("layout/item_buy_evaluation_0".equals(tag)) {
                        return new EvaluationItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_buy_evaluation is invalid. Received: " + tag);
                }
                case  36: {
                    if ("layout/item_buy_record_0".equals(tag)) {
                        return new BuyRecordItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_buy_record is invalid. Received: " + tag);
                }
                case  37: {
                    if ("layout/item_class_0".equals(tag)) {
                        return new AvatarItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_class is invalid. Received: " + tag);
                }
                case  38: {
                    if ("layout/item_creation_0".equals(tag)) {
                        // Index 38 is for item_creation only. item_creation_banner,
                        // item_creation_condition and item_creation_result have their own indices,
                        // 39 to 41, because the tag must match the full layout name exactly, not
                        // just a prefix.
                        return new ItemCreationBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_creation is invalid. Received: " + tag);
                }
                case  39: {
                    if ("layout/item_creation_banner_0".equals(tag)) {
                        return new IconBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_creation_banner is invalid. Received: " + tag);
                }
                case  40: {
                    if ("layout/item_creation_condition_0".equals(tag)) {
                        return new ConditionBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_creation_condition is invalid. Received: " + tag);
                }
                case  41: {
                    if ("layout/item_creation_result_0".equals(tag)) {
                        return new ResultBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_creation_result is invalid. Received: " + tag);
                }
                case  42: {
                    if ("layout/item_package_0".equals(tag)) {
                        return new PackageItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_package is invalid. Received: " + tag);
                }
                case  43: {
                    if ("layout/item_pay_roll_0".equals(tag)) {
                        return new PayRollItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_pay_roll is invalid. Received: " + tag);
                }
                case  44: {
                    if ("layout/layout_creation_footer_0".equals(tag)) {
                        return new ShapeTextLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_creation_footer is invalid. Received: " + tag);
                }
                case  45: {
                    if ("layout/layout_record_empty_0".equals(tag)) {
                        return new EmptyLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_record_empty is invalid. Received: " + tag);
                }
                // This is the last case in the switch. An index in the table with no matching
                // label would skip every case and reach the null return below.
                case  46: {
                    if ("layout/layout_title_0".equals(tag)) {
                        return new SettingItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_title is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when layoutId is unknown, since every matched case returns or throws. Null
        // here means the layout is not handled by this mapper, not that an error occurred.
        return null;
    }

    /**
     * Takes several root views for one layout and returns null on every path. For a known layout
     * it still checks that the first view has a tag, and throws if it does not.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        // A null or empty array returns null before any lookup, which also keeps views[0] below
        // from throwing ArrayIndexOutOfBoundsException.
        if(views == null || views.length == 0) {
            return null;
        }
        // The same rule as in the single-view method applies: an absent key gives 0, and an
        // unknown layoutId skips the tag check.
        int localizedLayoutId = resourceToLayoutIndex.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only views[0] is examined. A null first element throws NullPointerException here,
            // and the other elements are never read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // No path in this method builds a binding from a view array, so even a valid tag ends in
        // null.
        return null;
    }

    /**
     * Maps a tag string back to its layout resource id and returns 0 for a null or unknown tag.
     * Worked case: "layout/item_package_0" gives R.layout.item_package, while
     * "layout/item_package_1" gives 0, because the map holds only the 47 listed keys.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 before LayoutIdLookup is touched, so a null call never initializes
        // that class; the result is the same 0 an unknown tag gets.
        if (tag == null) {
            return 0;
        }
        // The first access to LayoutIdLookup.tagToResourceId runs that class's static initializer.
        // The map is therefore built once, on the first non-null call, under the JVM's
        // class-initialization lock.
        Integer tmpVal = LayoutIdLookup.tagToResourceId.get(tag);
        // get returns a boxed Integer, and the null check must come before unboxing, because
        // unboxing null would throw NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * A nested holder whose only role is to put off building the tag map until getLayoutId first
     * needs it. resourceToLayoutIndex, by contrast, is filled as soon as the outer class is
     * initialized.
     */
    private static class LayoutIdLookup {
        /**
         * The map receives 47 entries against an initial capacity of 46; HashMap resizes as
         * needed, so the number only affects its starting size. Within this class the map is only
         * read after its static block has run.
         */
        static final HashMap<String, Integer> tagToResourceId = new HashMap<String, Integer>(46);
        static {
            // Each key is "layout/" plus the layout name plus "_0", the same literal that the
            // matching case in getDataBinder compares against. Editing one without the other would
            // make getLayoutId and getDataBinder disagree about a tag.
            tagToResourceId.put("layout/activity_account_cancellation_0", R.layout.activity_account_cancellation);
            tagToResourceId.put("layout/activity_bind_phone_0", R.layout.activity_bind_phone);
            tagToResourceId.put("layout/activity_buy_0", R.layout.activity_buy);
            tagToResourceId.put("layout/activity_buy_record_0", R.layout.activity_buy_record);
            tagToResourceId.put("layout/activity_chat_0", R.layout.activity_chat);
            tagToResourceId.put("layout/activity_creation_0", R.layout.activity_creation);
            tagToResourceId.put("layout/activity_creation_commit_0", R.layout.activity_creation_commit);
            tagToResourceId.put("layout/activity_creation_record_0", R.layout.activity_creation_record);
            tagToResourceId.put("layout/activity_creation_result_0", R.layout.activity_creation_result);
            tagToResourceId.put("layout/activity_faceback_0", R.layout.activity_faceback);
            tagToResourceId.put("layout/activity_forget_password_0", R.layout.activity_forget_password);
            tagToResourceId.put("layout/activity_login_0", R.layout.activity_login);
            tagToResourceId.put("layout/activity_main_v2_0", R.layout.activity_main_v2);
            tagToResourceId.put("layout/activity_name_register_0", R.layout.activity_name_register);
            tagToResourceId.put("layout/activity_search_0", R.layout.activity_search);
            tagToResourceId.put("layout/activity_set_0", R.layout.activity_set);
            tagToResourceId.put("layout/activity_start_0", R.layout.activity_start);
            tagToResourceId.put("layout/activity_web_0", R.layout.activity_web);
            tagToResourceId.put("layout/dialog_account_cancellation_0", R.layout.dialog_account_cancellation);
            tagToResourceId.put("layout/dialog_add_assistant_0", R.layout.dialog_add_assistant);
            tagToResourceId.put("layout/dialog_agreement_0", R.layout.dialog_agreement);
            tagToResourceId.put("layout/dialog_app_update_0", R.layout.dialog_app_update);
            tagToResourceId.put("layout/dialog_chat_timeout_0", R.layout.dialog_chat_timeout);
            tagToResourceId.put("layout/dialog_creation_condition_0", R.layout.dialog_creation_condition);
            tagToResourceId.put("layout/dialog_delete_assistant_0", R.layout.dialog_delete_assistant);
            tagToResourceId.put("layout/dialog_pay_tip_0", R.layout.dialog_pay_tip);
            tagToResourceId.put("layout/dialog_record_delete_0", R.layout.dialog_record_delete);
            // dialog_two_button sits here in name order, just like its index 47 entry above, so
            // the tag table and index table line up entry by entry even though the index numbers
            // do not.
            tagToResourceId.put("layout/dialog_two_button_0", R.layout.dialog_two_button);
            tagToResourceId.put("layout/dialog_vip_0", R.layout.dialog_vip);
            tagToResourceId.put("layout/fragment_assistant_0", R.layout.fragment_assistant);
            tagToResourceId.put("layout/fragment_chat_0", R.layout.fragment_chat);
            tagToResourceId.put("layout/fragment_creation_0", R.layout.fragment_creation);
            tagToResourceId.put("layout/fragment_home_0", R.layout.fragment_home);
            tagToResourceId.put("layout/fragment_mine_0", R.layout.fragment_mine);
            tagToResourceId.put("layout/item_assistant_0", R.layout.item_assistant);
            tagToResourceId.put("layout/item_buy_evaluation_0", R.layout.item_buy_evaluation);
            tagToResourceId.put("layout/item_buy_record_0", R.layout.item_buy_record);
            tagToResourceId.put("layout/item_class_0", R.layout.item_class);
            tagToResourceId.put("layout/item_creation_0", R.layout.item_creation);
            tagToResourceId.put("layout/item_creation_banner_0", R.layout.item_creation_banner);
            tagToResourceId.put("layout/item_creation_condition_0", R.layout.item_creation_condition);
            tagToResourceId.put("layout/item_creation_result_0", R.layout.item_creation_result);
            tagToResourceId.put("layout/item_package_0", R.layout.item_package);
            tagToResourceId.put("layout/item_pay_roll_0", R.layout.item_pay_roll);
            tagToResourceId.put("layout/layout_creation_footer_0", R.layout.layout_creation_footer);
            tagToResourceId.put("layout/layout_record_empty_0", R.layout.layout_record_empty);
            // Both tables end on layout_title. Checking that the two lists have the same length,
            // 47 entries each, is a quick way to confirm that a new layout was added to both.
            tagToResourceId.put("layout/layout_title_0", R.layout.layout_title);
        }
    }
}
