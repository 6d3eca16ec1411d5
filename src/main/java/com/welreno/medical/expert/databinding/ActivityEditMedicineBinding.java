/*
 * Gives typed access to the views of the activity_edit_medicine layout. Both inflate overloads
 * build the view tree and hand its root to bind, which looks up eighteen child views by id and
 * passes them, with the root, to the private constructor. Every field is final, so each one points
 * at the same view for the binding's lifetime. bind is the only place lookups happen, and it fails
 * fast on the first id it cannot find, so a binding never exists with a null field.
 */
package com.welreno.medical.expert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welreno.medical.expert.R;
import com.welreno.medical.expert.view.AmountView;

public final class ActivityEditMedicineBinding implements ViewBinding {
    /**
     * Holds the view handed to bind, typed as ConstraintLayout so getRoot needs no cast; bind's
     * cast throws ClassCastException if the layout's root is some other type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The generic findViewById result is cast to AmountView at the assignment in bind, so a view
     * of another class under this id throws ClassCastException there instead of reaching the null
     * check.
     */
    @NonNull
    public final AmountView etMedicineCount;

    @NonNull
    public final AmountView etPrescribeMedicineCount;

    @NonNull
    public final EditText etTips;

    @NonNull
    public final LinearLayout llMedicineWay;

    @NonNull
    public final TextView tvAfterMeal;

    @NonNull
    public final TextView tvBedtime;

    @NonNull
    public final TextView tvBeforeMeal;

    @NonNull
    public final TextView tvMedicineFrequency;

    @NonNull
    public final TextView tvMedicineName;

    @NonNull
    public final TextView tvMedicineSpec;

    @NonNull
    public final TextView tvMedicineUnit;

    @NonNull
    public final TextView tvMedicineWay;

    @NonNull
    public final TextView tvMorning;

    @NonNull
    public final TextView tvNight;

    @NonNull
    public final TextView tvNoon;

    @NonNull
    public final TextView tvServeWithMeal;

    @NonNull
    public final TextView tvSure;

    @NonNull
    public final TextView tvTextLength;

    /**
     * Private, so bind is the only way in; it stores each argument as is and checks nothing,
     * because bind has already rejected nulls.
     */
    private ActivityEditMedicineBinding(@NonNull ConstraintLayout rootView,
            @NonNull AmountView etMedicineCount, @NonNull AmountView etPrescribeMedicineCount,
            @NonNull EditText etTips, @NonNull LinearLayout llMedicineWay,
            @NonNull TextView tvAfterMeal, @NonNull TextView tvBedtime,
            @NonNull TextView tvBeforeMeal, @NonNull TextView tvMedicineFrequency,
            @NonNull TextView tvMedicineName, @NonNull TextView tvMedicineSpec,
            @NonNull TextView tvMedicineUnit, @NonNull TextView tvMedicineWay,
            @NonNull TextView tvMorning, @NonNull TextView tvNight, @NonNull TextView tvNoon,
            @NonNull TextView tvServeWithMeal, @NonNull TextView tvSure,
            @NonNull TextView tvTextLength) {
        this.rootView = rootView;
        this.etMedicineCount = etMedicineCount;
        this.etPrescribeMedicineCount = etPrescribeMedicineCount;
        this.etTips = etTips;
        this.llMedicineWay = llMedicineWay;
        this.tvAfterMeal = tvAfterMeal;
        this.tvBedtime = tvBedtime;
        this.tvBeforeMeal = tvBeforeMeal;
        this.tvMedicineFrequency = tvMedicineFrequency;
        this.tvMedicineName = tvMedicineName;
        this.tvMedicineSpec = tvMedicineSpec;
        this.tvMedicineUnit = tvMedicineUnit;
        this.tvMedicineWay = tvMedicineWay;
        this.tvMorning = tvMorning;
        this.tvNight = tvNight;
        this.tvNoon = tvNoon;
        this.tvServeWithMeal = tvServeWithMeal;
        this.tvSure = tvSure;
        this.tvTextLength = tvTextLength;
    }

    /**
     * Returns the same root on every call; with the one-argument inflate, this is the view the
     * caller must attach, for example through setContentView.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes are not resolved against any
     * container and nothing is attached.
     */
    @NonNull
    public static ActivityEditMedicineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to the inflater only so the root's layout params are built for it;
     * attachToRoot stays false so the returned view is the layout's own root, which is what bind
     * needs. A true attachToParent needs a non-null parent, because addView is called on it.
     */
    @NonNull
    public static ActivityEditMedicineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_edit_medicine, parent, false);
        if (attachToParent) {
            // Adds the root as the last child of parent, keeping the layout params the inflater
            // built for it.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step sets id before its lookup, so when a findViewById returns null, the labeled break
     * leaves id holding that failing id for the message. Lookups run in the listed order and stop
     * at the first miss: if et_tips and tv_sure are both absent, only et_tips is reported.
     */
    @NonNull
    public static ActivityEditMedicineBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so it can still be read after a break.
        int id;
        missingId: {
            id = R.id.et_medicine_count;
            AmountView etMedicineCount = rootView.findViewById(id);
            if (etMedicineCount == null) {
                break missingId;
            }

            id = R.id.et_prescribe_medicine_count;
            AmountView etPrescribeMedicineCount = rootView.findViewById(id);
            if (etPrescribeMedicineCount == null) {
                break missingId;
            }

            id = R.id.et_tips;
            EditText etTips = rootView.findViewById(id);
            if (etTips == null) {
                break missingId;
            }

            id = R.id.ll_medicine_way;
            LinearLayout llMedicineWay = rootView.findViewById(id);
            if (llMedicineWay == null) {
                break missingId;
            }

            id = R.id.tv_after_meal;
            TextView tvAfterMeal = rootView.findViewById(id);
            if (tvAfterMeal == null) {
                break missingId;
            }

            id = R.id.tv_bedtime;
            TextView tvBedtime = rootView.findViewById(id);
            if (tvBedtime == null) {
                break missingId;
            }

            id = R.id.tv_before_meal;
            TextView tvBeforeMeal = rootView.findViewById(id);
            if (tvBeforeMeal == null) {
                break missingId;
            }

            id = R.id.tv_medicine_frequency;
            TextView tvMedicineFrequency = rootView.findViewById(id);
            if (tvMedicineFrequency == null) {
                break missingId;
            }

            id = R.id.tv_medicine_name;
            TextView tvMedicineName = rootView.findViewById(id);
            if (tvMedicineName == null) {
                break missingId;
            }

            id = R.id.tv_medicine_spec;
            TextView tvMedicineSpec = rootView.findViewById(id);
            if (tvMedicineSpec == null) {
                break missingId;
            }

            id = R.id.tv_medicine_unit;
            TextView tvMedicineUnit = rootView.findViewById(id);
            if (tvMedicineUnit == null) {
                break missingId;
            }

            id = R.id.tv_medicine_way;
            TextView tvMedicineWay = rootView.findViewById(id);
            if (tvMedicineWay == null) {
                break missingId;
            }

            id = R.id.tv_morning;
            TextView tvMorning = rootView.findViewById(id);
            if (tvMorning == null) {
                break missingId;
            }

            id = R.id.tv_night;
            TextView tvNight = rootView.findViewById(id);
            if (tvNight == null) {
                break missingId;
            }

            id = R.id.tv_noon;
            TextView tvNoon = rootView.findViewById(id);
            if (tvNoon == null) {
                break missingId;
            }

            id = R.id.tv_serve_with_meal;
            TextView tvServeWithMeal = rootView.findViewById(id);
            if (tvServeWithMeal == null) {
                break missingId;
            }

            id = R.id.tv_sure;
            TextView tvSure = rootView.findViewById(id);
            if (tvSure == null) {
                break missingId;
            }

            id = R.id.tv_text_length;
            TextView tvTextLength = rootView.findViewById(id);
            if (tvTextLength == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups succeeded; the cast assumes the layout's top
            // element is a ConstraintLayout.
            return new ActivityEditMedicineBinding((ConstraintLayout) rootView, etMedicineCount,
                    etPrescribeMedicineCount, etTips, llMedicineWay, tvAfterMeal, tvBedtime,
                    tvBeforeMeal, tvMedicineFrequency, tvMedicineName, tvMedicineSpec,
                    tvMedicineUnit, tvMedicineWay, tvMorning, tvNight, tvNoon, tvServeWithMeal,
                    tvSure, tvTextLength);
        }
        // getResourceName gives "package:type/entry". If only tv_sure is absent, the message is
        // "Missing required view with ID: com.welreno.medical.expert:id/tv_sure".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
