/*
 * Shows the menu image of one tutorial and reports a tap on it to the host activity. newInstance
 * packs the category index, image count, tutorial number and online flag into arguments, and
 * onCreate reads them back. onCreateView builds the image URI from the tutorial number and the
 * online flag and loads it into a Fresco drawee with a circular progress bar. A tap passes the
 * tutorial number, image count and online flag to the callback set in onAttach.
 */
package com.dalrelio.makeup.fragments;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalrelio.makeup.CircleProgressBarDrawable;
import com.dalrelio.makeup.R;
import com.dalrelio.makeup.adapter.CategoryFragmentClickListener;

/**
 * This fragment loads the menu photo of a tutorial and sends a callback to the activity when it is clicked
 */
public class CategoryTutorialVPFragment extends Fragment {
    private CategoryFragmentClickListener categoryFragmentClickListener;
    private View rootView;
    /**
     * Number of images in the tutorial, forwarded as tutorialImagesCount on click.
     */
    private int tutorialCount = 0;
    private int categoryNumber = 0;
    private int tutorialNumber = 0;
    private Uri uri;
    private SimpleDraweeView simpleDraweeView;
    /**
     * Chooses between a bundled asset and a remote image, and is passed on with the click.
     */
    private boolean online;

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        try {
            // Throws at attach time, with the activity's description, when the host lacks the
            // callback.
            categoryFragmentClickListener = (CategoryFragmentClickListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement CategoryFragmentClickListener");
        }
    }

    public static CategoryTutorialVPFragment newInstance(int categoryNumber, int tutorialCount, int tutorialNumber, boolean online) {
        CategoryTutorialVPFragment f = new CategoryTutorialVPFragment();
        Bundle b = new Bundle();
        b.putInt("categoryNumber", categoryNumber);
        b.putInt("tutorialCount", tutorialCount);
        b.putInt("tutorialNumber", tutorialNumber);
        b.putBoolean("online", online);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        categoryNumber = getArguments().getInt("categoryNumber");
        tutorialCount = getArguments().getInt("tutorialCount");
        tutorialNumber = getArguments().getInt("tutorialNumber");
        online = getArguments().getBoolean("online");

        // A saved value wins over the argument. When its key is absent, as this fragment saves none,
        // the value read from the argument is kept.
        if (savedInstanceState != null) {
            categoryNumber = savedInstanceState.getInt("categoryNumber", categoryNumber);
            tutorialCount = savedInstanceState.getInt("tutorialCount", tutorialCount);
            tutorialNumber = savedInstanceState.getInt("tutorialNumber", tutorialNumber);
            online = savedInstanceState.getBoolean("online", online);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.category_tutorial_vp_fragment, container, false);
        simpleDraweeView = rootView.findViewById(R.id.vpDrawView);
        if (!online) {
            uri = Uri.parse("asset:///" + tutorialNumber + "/menu.jpg");
        }
        else {
            // The remote form appends the same path to the url_prefix string resource, that is,
            // the prefix followed by 7/menu.jpg for tutorial 7.
            uri = Uri.parse(getString(R.string.url_prefix) + tutorialNumber + "/menu.jpg");
        }

        CircleProgressBarDrawable progressBarDrawable = new CircleProgressBarDrawable();
        progressBarDrawable.setColor(ResourcesCompat.getColor(getResources(), R.color.progressBar, null));

        // FIT_CENTER scales the whole image to fit the view while keeping its aspect ratio; the
        // progress drawable shows while loading.
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources())
                .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                .setProgressBarImage(progressBarDrawable)
                .build();
        simpleDraweeView.setHierarchy(hierarchy);
        // The failure image is set after the hierarchy is attached, and the view shows it when the
        // URI cannot be loaded.
        simpleDraweeView.getHierarchy().setFailureImage(getResources().getDrawable(R.drawable.dconnect500x500));
        simpleDraweeView.setImageURI(uri);

        simpleDraweeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(@NonNull View v) {
                // Reads the fields at tap time, so the values settled in onCreate are the ones
                // reported.
                categoryFragmentClickListener.categoryTutorialVPFragmentItemClicked(tutorialNumber, tutorialCount, online);
            }
        });

        return rootView;
    }
}
