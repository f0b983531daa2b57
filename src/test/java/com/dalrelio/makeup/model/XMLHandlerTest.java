/*
 * Drives XMLHandler directly through its SAX callbacks instead of a parser, so the test controls
 * how element text is split into characters calls. text sends one element with its content in the
 * given pieces, and tutorial sends a tutorial element that carries only attributes. The test
 * checks that each category keeps its own name, online flag and only the tutorials nested inside
 * it.
 */
package com.dalrelio.makeup.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.xml.sax.helpers.AttributesImpl;

public class XMLHandlerTest {
    private final XMLHandler handler = new XMLHandler();

    /**
     * Sends start, each chunk as its own characters call, then end, since a SAX parser may split
     * text at any point.
     */
    private void text(String element, String... chunks) {
        handler.startElement("", element, element, new AttributesImpl());
        for (String chunk : chunks) {
            handler.characters(chunk.toCharArray(), 0, chunk.length());
        }
        handler.endElement("", element, element);
    }

    private void tutorial(String number, String isNew) {
        AttributesImpl attributes = new AttributesImpl();
        // Each attribute uses the empty namespace, with the same local and qualified name.
        attributes.addAttribute("", "tutorialnum", "tutorialnum", "CDATA", number);
        attributes.addAttribute("", "images", "images", "CDATA", "4");
        // Null leaves the new attribute out entirely, so its default is tested.
        if (isNew != null) {
            attributes.addAttribute("", "new", "new", "CDATA", isNew);
        }
        handler.startElement("", "tutorial", "tutorial", attributes);
        handler.endElement("", "tutorial", "tutorial");
    }

    @Test
    public void buildsCategoriesWithTheirOwnTutorials() {
        handler.startElement("", "tutorials", "tutorials", new AttributesImpl());
        handler.startElement("", "category", "category", new AttributesImpl());
        // The name arrives in two chunks with outer spaces, so the handler must join them and trim
        // to Face.
        text("name", " Fa", "ce ");
        text("online", "true");
        tutorial("1", "true");
        tutorial("2", null);
        handler.endElement("", "category", "category");
        handler.startElement("", "category", "category", new AttributesImpl());
        text("name", "Lips");
        tutorial("3", "false");
        handler.endElement("", "category", "category");

        CategoryModel face = handler.getCategoryList().get(0);
        CategoryModel lips = handler.getCategoryList().get(1);
        assertEquals("Face", face.getNameOfCategory());
        assertTrue(face.isOnline());
        assertEquals(2, face.getTutorialModels().size());
        assertTrue(face.getTutorialModels().get(0).isNewT());
        assertFalse(face.getTutorialModels().get(1).isNewT());
        // The images attribute, always 4 here, must come back as the integer image count.
        assertEquals(4, face.getTutorialModels().get(1).getTutorialImagesCount());
        assertEquals("Lips", lips.getNameOfCategory());
        // Lips has no online element, which must leave it offline.
        assertFalse(lips.isOnline());
        assertEquals(1, lips.getTutorialModels().size());
        assertEquals(3, lips.getTutorialModels().get(0).getTutorialNumber());
    }
}
