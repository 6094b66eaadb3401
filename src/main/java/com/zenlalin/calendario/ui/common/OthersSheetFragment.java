/*
 * Shows a bottom sheet with two lines of text, a name and its type. newInstance stores both
 * strings in the fragment's arguments. onCreateView inflates the sheet layout, and onViewCreated
 * reads the two arguments into the name and type views. The sheet relies on newInstance: a
 * fragment built with the plain constructor has no arguments, and getArguments() then returns null
 * in onViewCreated.
 */
package com.zenlalin.calendario.ui.common;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenlalin.calendario.R;

/**
 * Bottom sheet for a holiday, commemorative date or season: its name and its type.
 */
public class OthersSheetFragment extends BottomSheetDialogFragment {

    /**
     * Bundle keys; newInstance writes them and onViewCreated reads them back, so the two must use
     * the same constants.
     */
    private static final String NAME_PARAM = "NAME_PARAM";
    private static final String TYPE_PARAM = "TYPE_PARAM";

    /**
     * Both texts go in the arguments, so they are still there when the system recreates the sheet.
     */
    @NonNull
    public static OthersSheetFragment newInstance(String name, String type) {
        OthersSheetFragment fragment = new OthersSheetFragment();
        Bundle args = new Bundle();
        args.putString(NAME_PARAM, name);
        args.putString(TYPE_PARAM, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the dialog attaches the returned view itself.
        return inflater.inflate(R.layout.sheet_others, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((TextView) view.findViewById(R.id.name)).setText(getArguments().getString(NAME_PARAM));
        ((TextView) view.findViewById(R.id.type)).setText(getArguments().getString(TYPE_PARAM));
    }
}
