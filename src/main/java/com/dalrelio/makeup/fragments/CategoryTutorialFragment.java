/*
 * Pages through the tutorials of one category, one page per tutorial, with left and right arrows
 * that follow the swipe position. The 1-based category number comes from the arguments or from
 * saved state, and onCreate looks it up in the category list held by CategoryActivity to fix
 * pagesN. onActivityCreated then either pops the back stack when pagesN is zero, or wires the
 * arrows before the pager, since the page listener touches the arrow views. The inner adapter
 * builds each page from the same lookup and reports pagesN as its count.
 */
package com.dalrelio.makeup.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalrelio.makeup.CategoryActivity;
import com.dalrelio.makeup.R;
import com.dalrelio.makeup.model.CategoryModel;

/**
 * This fragment list all tutorials for chosen category.
 * CategoryTutorialVPAdapter creates a page for each tutorial of the category.
 * For invalid arg categoryNumber this fragment pops the back stack.
 */
public class CategoryTutorialFragment extends Fragment implements View.OnClickListener {
    private View rootView;
    private ViewPager viewPager;
    private ImageView leftArrow, rightArrow;
    private CategoryTutorialVPAdapter pagerAdapter;

    /**
     * Page count, fixed once in onCreate. It is 0 for an unknown category or one without
     * tutorials, and both the adapter's getCount and the arrow bounds read it.
     */
    private int pagesN;
    /**
     * 1-based, as sent by the category buttons; it stays 1 when no argument or saved value is
     * present.
     */
    private int categoryNumber = 1;
    /**
     * Last selected page, kept only in this field, so when the view is rebuilt for the same
     * instance the pager reopens on that page.
     */
    private int savedPosition = 0;

    public CategoryTutorialFragment() {
    }

    public static CategoryTutorialFragment newInstance(int categoryNumber) {
        CategoryTutorialFragment f = new CategoryTutorialFragment();
        Bundle b = new Bundle();
        b.putInt("categoryNumber", categoryNumber);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            categoryNumber = args.getInt("categoryNumber", 1);
        }
        if (savedInstanceState != null) {
            // A saved value overrides the argument, and the argument's value is kept when the key
            // is missing.
            categoryNumber = savedInstanceState.getInt("categoryNumber", categoryNumber);
        }

        CategoryModel selectedCategory = getSelectedCategory();
        pagesN = (selectedCategory == null) ? 0 : selectedCategory.getTutorialModels().size();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.category_tutorial_fragment, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Zero pages means an invalid category or one with no tutorials, so the fragment removes
        // itself instead of showing an empty pager.
        if (pagesN ==0) {
            requireActivity().getSupportFragmentManager().popBackStack();
        }
        else {
            // The arrows must exist before initViewPager runs, because it calls the page listener
            // at once and that listener sets their visibility.
            initButtonArrow();
            initViewPager();
        }
    }

    private void initViewPager() {
        viewPager = rootView.findViewById(R.id.viewPager);
        pagerAdapter = new CategoryTutorialVPAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(savedPosition);
        ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                savedPosition = position;
                // Example with pagesN 3: position 0 hides left and shows right, 1 shows both, and
                // 2 shows left and hides right. With pagesN 1, both stay hidden.
                if (position == 0) {
                    leftArrow.setVisibility(View.INVISIBLE);
                }
                else {
                    leftArrow.setVisibility(View.VISIBLE);
                }
                if (position == pagesN - 1) {
                    rightArrow.setVisibility(View.INVISIBLE);
                }
                else {
                    rightArrow.setVisibility(View.VISIBLE);
                }
            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);
        // The listener is added after the starting page is selected, so the arrows are set for that
        // page here.
        pageChangeListener.onPageSelected(savedPosition);
    }

    private void initButtonArrow() {
        leftArrow = rootView.findViewById(R.id.leftButton);
        leftArrow.setOnClickListener(this);
        rightArrow = rootView.findViewById(R.id.rightButton);
        rightArrow.setOnClickListener(this);
    }

    @Override
    public void onClick(@NonNull View v) {
        final int id = v.getId();
        if (id == R.id.leftButton) {
            onPrevPageClick();
            Log.i("testing", "left");
        }
        else if (id == R.id.rightButton) {
            onNextPageClick();
            Log.i("testing", "right");
        }
    }

    public void onPrevPageClick() {
        int currentPage = viewPager.getCurrentItem();
        if (currentPage > 0) {
            viewPager.setCurrentItem(currentPage - 1, true);
        }
    }

    public void onNextPageClick() {
        int currentPage = viewPager.getCurrentItem();
        // This upper bound matches the right arrow rule: with pagesN 3, a click on page 2 does
        // nothing.
        if (currentPage < pagesN - 1) {
            viewPager.setCurrentItem(currentPage + 1, true);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("categoryNumber", categoryNumber);
    }

    private CategoryModel getSelectedCategory() {
        // Valid numbers run from 1 to the list size and map to index number minus 1, so category 3
        // reads element 2. Anything else, or a null list, logs a warning and yields null.
        if (CategoryActivity.getCategoryModels() != null
                && categoryNumber >= 1
                && categoryNumber <= CategoryActivity.getCategoryModels().size()) {
            return CategoryActivity.getCategoryModels().get(categoryNumber - 1);
        }
        Log.w("tutorial", "Invalid category number: " + categoryNumber);
        return null;
    }

    public class CategoryTutorialVPAdapter extends FragmentPagerAdapter {

        public CategoryTutorialVPAdapter(FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            CategoryModel selectedCategory = getSelectedCategory();
            // The category is looked up again for each page. A missing category or an out-of-range
            // position yields a blank Fragment rather than failing.
            if (selectedCategory != null && position >= 0 && position < selectedCategory.getTutorialModels().size()) {
                // Passes the zero-based category index, then the image count, tutorial number and
                // online flag, in the order newInstance expects.
                return CategoryTutorialVPFragment.newInstance(categoryNumber - 1,
                        selectedCategory.getTutorialModels().get(position).getTutorialImagesCount(),
                        selectedCategory.getTutorialModels().get(position).getTutorialNumber(),
                        selectedCategory.isOnline());
            }
            return new Fragment(); // Return an empty fragment if the position is invalid
        }

        @Override
        public int getCount() {
            return pagesN;
        }
    }
}
