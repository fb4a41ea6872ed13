package com.sytevik.ultils;

/**
 * A row for InfoAdapter: an icon resource id, a label, and a display value.
 */
public class Info {
    private String title;
    private String value;
    private int icon;

    public Info(int icon, String title, String value) {
        this.icon = icon;
        this.title = title;
        this.value = value;
    }

    /**
     * Leaves icon at 0, which means no icon resource.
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

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
