/*
 * SAX callbacks that turn a tutorials document into a list of CategoryModel objects, each holding
 * its TutorialModel entries. startElement creates the list, categories and tutorials, characters
 * gathers text, and endElement stores that text in the current category and appends the finished
 * category. Each object being built is kept in a field, so tutorial and text tags must sit inside
 * a category. getCategoryList returns null until a tutorials tag has started.
 */
package com.dalrelio.makeup.model;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class XMLHandler extends DefaultHandler {

    private ArrayList<CategoryModel> categoryModels;
    private CategoryModel categoryModel;
    private TutorialModel tutorialModel;
    /**
     * Text gathered since the last end tag. It also picks up whitespace before a nested start tag,
     * which is why values are trimmed: "\n  Eyes" becomes "Eyes".
     */
    private String currentValue = "";
    private boolean currentElement = false;

    public ArrayList<CategoryModel> getCategoryList() {
        return categoryModels;
    }


    //Called when tag starts
    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        currentElement = true;
        switch (qName) {
            case "tutorials":
                categoryModels = new ArrayList<>();
                break;
            case "category":
                categoryModel = new CategoryModel();
                break;
            case "tutorial":
                tutorialModel = new TutorialModel();
                // Integer.parseInt throws NumberFormatException when tutorialnum or images is
                // missing.
                tutorialModel.setTutorialNumber(Integer.parseInt(attributes.getValue("tutorialnum")));
                tutorialModel.setNewT(Boolean.parseBoolean(attributes.getValue("new")));
                tutorialModel.setTutorialImagesCount(Integer.parseInt(attributes.getValue("images")));
                categoryModel.addTutorial(tutorialModel);
                break;
        }
    }

    //Called when tag closing
    @Override
    public void endElement(String uri, String localName, String qName) {

        currentElement = false;
        switch (qName) {
            case "name":
                categoryModel.setNameOfCategory(currentValue.trim());
                break;
            case "online":
                categoryModel.setOnline(Boolean.parseBoolean(currentValue.trim()));
                break;
            case "category":
                categoryModels.add(categoryModel);
                break;
        }

        currentValue = "";

    }

    //Called to get tag characters
    @Override
    public void characters(char[] ch, int start, int length) {
        if (currentElement) {
            currentValue = currentValue + new String(ch, start, length);
        }
    }

}
