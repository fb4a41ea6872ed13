package com.sytevik.ultils;

/**
 * A row for InfoAdapter: an icon resource id held in demo, a label, and a display value.
 */
public class Info {
    private String title;
    private String value;
    private int demo;

    public Info(int demo, String title, String value) {
        this.demo = demo;
        this.title = title;
        this.value = value;
    }

    /**
     * Leaves demo at 0, which means no icon resource.
     */
    public Info(String title, String value) {
        this.title = title;
        this.value = value;
    }



    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public int getDemo() {
        return demo;
    }

    public void setDemo(int demo) {
        this.demo = demo;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
