package com.sytevik.ultils;

/**
 * A row for SystemsAdapter: a label and a display value.
 */
public class Systems {
    /**
     * Both values are set once in the constructor and have no setters.
     */
    private String title;
    private String values;

    public Systems(String title, String values) {
        this.title = title;
        this.values = values;
    }

    public String getTitle() {
        return title;
    }

    public String getValues() {
        return values;
    }
}
