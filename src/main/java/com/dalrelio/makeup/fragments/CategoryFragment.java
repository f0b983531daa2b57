/*
 * Shows four category buttons and forwards a click on any of them to the host activity as a
 * category number from 1 to 4. onAttach casts the activity to the callback interface before any
 * view exists. onCreateView then wires every button to this fragment's onClick, which maps the
 * pressed view's id to its number.
 */
package com.dalrelio.makeup.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dalrelio.makeup.R;
import com.dalrelio.makeup.adapter.CategoryFragmentClickListener;

/**
 * This fragment contains buttons for each category.
 */
public class CategoryFragment extends Fragment implements View.OnClickListener {
    /**
     * Set in onAttach to the host activity cast to the callback, so onClick depends on attach
     * having run first.
     */
    private CategoryFragmentClickListener categoryFragmentClickListener;
    private View rootView;

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        try {
            // A host without the interface fails at attach time, with a message naming it, rather
            // than later on the first click.
            categoryFragmentClickListener = (CategoryFragmentClickListener)activity;
        }
        catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement CategoryFragmentClickListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.category_fragment, container, false);
        rootView.findViewById(R.id.ctgButton1).setOnClickListener(this);
        rootView.findViewById(R.id.ctgButton2).setOnClickListener(this);
        rootView.findViewById(R.id.ctgButton3).setOnClickListener(this);
        rootView.findViewById(R.id.ctgButton4).setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onClick(@NonNull View v) {
        final int id = v.getId();
        if (id == R.id.ctgButton1) {
            categoryFragmentClickListener.categoryFragmentItemClicked(1);
        }
        else if (id == R.id.ctgButton2) {
            categoryFragmentClickListener.categoryFragmentItemClicked(2);
        }
        else if (id == R.id.ctgButton3) {
            categoryFragmentClickListener.categoryFragmentItemClicked(3);
        }
        else if (id == R.id.ctgButton4) {
            categoryFragmentClickListener.categoryFragmentItemClicked(4);
        }
        else {
            // Any other id falls back to category 1, so a click always yields a number in 1..4.
            categoryFragmentClickListener.categoryFragmentItemClicked(1);
        }
    }
}
