/*
 * Shows one page image of a tutorial inside the tutorial viewer. newInstance stores the tutorial
 * number, page number and online flag as arguments, and onCreate copies them into fields.
 * onCreateView turns those fields into an image URI, loaded by a Fresco drawee with a circular
 * progress bar and a failure image.
 */
package com.dalrelio.makeup.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalrelio.makeup.CircleProgressBarDrawable;
import com.dalrelio.makeup.R;

/**
 * This fragment loads each photo of chosen tutorial.
 */
public class TutorialFragment extends Fragment {
    private Uri uri;
    /**
     * Tutorial number and page number, read from the arguments only; saved state is not consulted.
     */
    int tutorialI, pageI;
    boolean onlineI;

    public TutorialFragment() {

    }

    public static TutorialFragment newInstance(int tutorialNumber, int pageN, boolean online) {

        TutorialFragment f = new TutorialFragment();
        Bundle b = new Bundle();
        b.putInt("tutorialI", tutorialNumber);
        b.putInt("pageI", pageN);
        b.putBoolean("onlineI", online);
        f.setArguments(b);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tutorialI = getArguments().getInt("tutorialI");
        pageI = getArguments().getInt("pageI");
        onlineI = getArguments().getBoolean("onlineI");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.tutorial_fragment, null);
        SimpleDraweeView mSimpleDraweeView = v.findViewById(R.id.image);
        if (!onlineI) {
            uri = Uri.parse("asset:///" + tutorialI + "/" + pageI + ".jpg");
        }
        else {
            uri = Uri.parse(getString(R.string.url_prefix) + Integer.toString(tutorialI) + "/" + Integer.toString(pageI) + ".jpg");
        }

        CircleProgressBarDrawable progressBarDrawable = new CircleProgressBarDrawable();
        progressBarDrawable.setColor(ResourcesCompat.getColor(getResources(), R.color.tutorialProgressBar, null));

        // No scale type is set here, so the builder's default applies, unlike the FIT_CENTER menu
        // image.
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources())
                .setProgressBarImage(progressBarDrawable)
                .build();
        mSimpleDraweeView.setHierarchy(hierarchy);

        // Shown in place of the page when loading from the URI fails.
        mSimpleDraweeView.getHierarchy().setFailureImage(getResources().getDrawable(R.drawable.dconnect500x750));

        mSimpleDraweeView.setImageURI(uri);

        return v;
    }
}
