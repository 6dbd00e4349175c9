/*
 * Holds forty-one views of a layout as final fields, set once by the constructor from arguments in
 * the same order; the 0 passed to ViewDataBinding registers no observable fields. Besides single
 * views such as a ProgressBar and two RecyclerViews, most fields come in numbered sets: readBtn,
 * readIcon, readItem and readText fields numbered 1 to 6, and signItem fields numbered 1 to 7. No
 * array gathers a set, so code that works on them by index must name each field.
 */
package com.welveno.novel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeTextView;

public abstract class FragmentRewardBinding extends ViewDataBinding {
    @NonNull
    public final TextView newTaskLayout;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * The six readBtn fields are ShapeTextViews, unlike the plain TextViews in readText1 to
     * readText6.
     */
    @NonNull
    public final ShapeTextView readBtn1;
    @NonNull
    public final ShapeTextView readBtn2;
    @NonNull
    public final ShapeTextView readBtn3;
    @NonNull
    public final ShapeTextView readBtn4;
    @NonNull
    public final ShapeTextView readBtn5;
    @NonNull
    public final ShapeTextView readBtn6;
    @NonNull
    public final ImageView readIcon1;
    @NonNull
    public final ImageView readIcon2;
    @NonNull
    public final ImageView readIcon3;
    @NonNull
    public final ImageView readIcon4;
    @NonNull
    public final ImageView readIcon5;
    @NonNull
    public final ImageView readIcon6;
    /**
     * readItem1 to readItem6 are LinearLayoutCompat, while signItem1 to signItem7 are plain
     * LinearLayout; the two sets are not interchangeable at compile time.
     */
    @NonNull
    public final LinearLayoutCompat readItem1;
    @NonNull
    public final LinearLayoutCompat readItem2;
    @NonNull
    public final LinearLayoutCompat readItem3;
    @NonNull
    public final LinearLayoutCompat readItem4;
    @NonNull
    public final LinearLayoutCompat readItem5;
    @NonNull
    public final LinearLayoutCompat readItem6;
    @NonNull
    public final TextView readText1;
    @NonNull
    public final TextView readText2;
    @NonNull
    public final TextView readText3;
    @NonNull
    public final TextView readText4;
    @NonNull
    public final TextView readText5;
    @NonNull
    public final TextView readText6;
    @NonNull
    public final RecyclerView rvDailyTasks;
    @NonNull
    public final RecyclerView rvNewTasks;
    /**
     * Seven fields here against six in each readBtn, readIcon, readItem and readText set, so one
     * index range does not fit both.
     */
    @NonNull
    public final LinearLayout signItem1;
    @NonNull
    public final LinearLayout signItem2;
    @NonNull
    public final LinearLayout signItem3;
    @NonNull
    public final LinearLayout signItem4;
    @NonNull
    public final LinearLayout signItem5;
    @NonNull
    public final LinearLayout signItem6;
    @NonNull
    public final LinearLayout signItem7;
    /**
     * tipLayout, like newTaskLayout, is declared as a TextView, so only TextView methods are
     * available on it without a cast.
     */
    @NonNull
    public final TextView tipLayout;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final TextView tvGold;
    @NonNull
    public final TextView tvReward;
    @NonNull
    public final TextView tvSignDesc;
    @NonNull
    public final ShapeTextView tvToRead;

    /**
     * Parameters are in alphabetical field-name order, which places same-typed sets side by side;
     * for example readText1 to readText6 are six TextViews in a row, so a swapped pair compiles
     * and binds the wrong views.
     */
    public FragmentRewardBinding(Object _bindingComponent, View _root,
        TextView newTaskLayout, ProgressBar progressBar, ShapeTextView readBtn1, ShapeTextView readBtn2,
        ShapeTextView readBtn3, ShapeTextView readBtn4, ShapeTextView readBtn5, ShapeTextView readBtn6,
        ImageView readIcon1, ImageView readIcon2, ImageView readIcon3, ImageView readIcon4,
        ImageView readIcon5, ImageView readIcon6, LinearLayoutCompat readItem1, LinearLayoutCompat readItem2,
        LinearLayoutCompat readItem3, LinearLayoutCompat readItem4, LinearLayoutCompat readItem5,
        LinearLayoutCompat readItem6, TextView readText1, TextView readText2, TextView readText3,
        TextView readText4, TextView readText5, TextView readText6, RecyclerView rvDailyTasks,
        RecyclerView rvNewTasks, LinearLayout signItem1, LinearLayout signItem2, LinearLayout signItem3,
        LinearLayout signItem4, LinearLayout signItem5, LinearLayout signItem6, LinearLayout signItem7,
        TextView tipLayout, RelativeLayout titleLayout, TextView tvGold, TextView tvReward,
        TextView tvSignDesc, ShapeTextView tvToRead) {
        // Zero local field slots, so nothing in this binding is watched for changes.
        super(_bindingComponent, _root, 0);
        // Each field takes the argument at its own position; adding a view means adding a field, a
        // parameter and an assignment, and updating every caller's argument list.
        this.newTaskLayout = newTaskLayout;
        this.progressBar = progressBar;
        this.readBtn1 = readBtn1;
        this.readBtn2 = readBtn2;
        this.readBtn3 = readBtn3;
        this.readBtn4 = readBtn4;
        this.readBtn5 = readBtn5;
        this.readBtn6 = readBtn6;
        this.readIcon1 = readIcon1;
        this.readIcon2 = readIcon2;
        this.readIcon3 = readIcon3;
        this.readIcon4 = readIcon4;
        this.readIcon5 = readIcon5;
        this.readIcon6 = readIcon6;
        this.readItem1 = readItem1;
        this.readItem2 = readItem2;
        this.readItem3 = readItem3;
        this.readItem4 = readItem4;
        this.readItem5 = readItem5;
        this.readItem6 = readItem6;
        this.readText1 = readText1;
        this.readText2 = readText2;
        this.readText3 = readText3;
        this.readText4 = readText4;
        this.readText5 = readText5;
        this.readText6 = readText6;
        this.rvDailyTasks = rvDailyTasks;
        this.rvNewTasks = rvNewTasks;
        this.signItem1 = signItem1;
        this.signItem2 = signItem2;
        this.signItem3 = signItem3;
        this.signItem4 = signItem4;
        this.signItem5 = signItem5;
        this.signItem6 = signItem6;
        this.signItem7 = signItem7;
        this.tipLayout = tipLayout;
        this.titleLayout = titleLayout;
        this.tvGold = tvGold;
        this.tvReward = tvReward;
        this.tvSignDesc = tvSignDesc;
        this.tvToRead = tvToRead;
    }

}
