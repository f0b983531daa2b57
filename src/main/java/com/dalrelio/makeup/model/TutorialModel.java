/*
 * Plain data holder for one tutorial: its number, its image count and a new flag, all set by
 * XMLHandler from tag attributes.
 */
package com.dalrelio.makeup.model;

public class TutorialModel {
    private int tutorialNumber;
    private int tutorialImagesCount;
    /**
     * Defaults to true, but XMLHandler overwrites it, giving false when the attribute is absent.
     */
    private boolean newT = true;

    public int getTutorialNumber() {
        return tutorialNumber;
    }

    public void setTutorialNumber(int tutorialNumber) {
        this.tutorialNumber = tutorialNumber;
    }

    public int getTutorialImagesCount() {
        return tutorialImagesCount;
    }

    public void setTutorialImagesCount(int tutorialImagesCount) {
        this.tutorialImagesCount = tutorialImagesCount;
    }

    public boolean isNewT() {
        return newT;
    }

    public void setNewT(boolean newT) {
        this.newT = newT;
    }
}
