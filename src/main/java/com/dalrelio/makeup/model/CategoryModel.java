/*
 * Plain data holder for one category: its name, an online flag and its tutorials, filled by
 * XMLHandler during parsing and read back through the getters.
 */
package com.dalrelio.makeup.model;

import java.util.ArrayList;

public class CategoryModel {
    private String nameOfCategory;
    private boolean online;
    private ArrayList<TutorialModel> tutorialModels;

    /**
     * Starts with an empty list so addTutorial works before any setter is called.
     */
    public CategoryModel() {
        tutorialModels = new ArrayList<>();
    }

    public String getNameOfCategory() {
        return nameOfCategory;
    }

    public void setNameOfCategory(String nameOfCategory) {
        this.nameOfCategory = nameOfCategory;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public ArrayList<TutorialModel> getTutorialModels() {
        return tutorialModels;
    }

    public void setTutorialModels(ArrayList<TutorialModel> tutorialModels) {
        this.tutorialModels = tutorialModels;
    }

    public void addTutorial(TutorialModel tutorialModel) {
        this.tutorialModels.add(tutorialModel);
    }
}
