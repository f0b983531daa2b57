/*
 * Callback contract the host activity implements so category buttons and tutorial menu pages can
 * report clicks to it.
 */
package com.dalrelio.makeup.adapter;

public interface CategoryFragmentClickListener {
    void categoryFragmentItemClicked(int position);
    void categoryTutorialVPFragmentItemClicked(int tutorialNumber, int tutorialImagesCount, boolean online);
}
