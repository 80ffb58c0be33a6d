/*
 * Immutable holder of one row's drawable resource id, its title and its id string.
 */
package tech.jaltario.apollo;

/**
 * One entry of a list: its icon, its title and the id that Main3Activity turns into a video.
 */
public class ExampleItem {
    private int imageResource;
    private String text;
    /**
     * The id is kept as a string, but ExampleAdapter parses it with Integer.parseInt, so it must
     * be a decimal integer.
     */
    private String id;

    public ExampleItem(int imageResource, String text, String id) {
        this.imageResource = imageResource;
        this.text = text;
        this.id = id;
    }

    public int getImageResource() {
        return imageResource;
    }

    public String getText() {
        return text;
    }

    public String getId() {
        return id;
    }
}
