package com.jalsanex.colorfillgame;

/**
 * One entry of the music list: its label, its raw resource and whether it is the chosen one.
 */
public final class SoundModel {
    public final String name;
    public final int resId;
    /**
     * Only selected can change. name and resId are fixed at construction.
     */
    public boolean selected;

    public SoundModel(String name, int resId, boolean selected) {
        this.name = name;
        this.resId = resId;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }
}
