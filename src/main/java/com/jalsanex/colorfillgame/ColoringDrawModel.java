/*
 * Serializable data holder for one drawing entry with an id, a url and two Long fields, read and
 * written through plain getters and setters.
 */
package com.jalsanex.colorfillgame;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class ColoringDrawModel implements Serializable {
    private String id;
    private Long isads = 1L;
    private String url;
    private Long order = 1L;

    /**
     * Strings start empty and both Long fields start at 1, so no field is null unless a setter is
     * given null.
     */
    public ColoringDrawModel() {
        this.id = "";
        this.url = "";
    }

    public String getId() {
        return this.id;
    }

    public Long getIsads() {
        return this.isads;
    }

    public Long getOrder() {
        return this.order;
    }

    public String getUrl() {
        return this.url;
    }

    public void setId(String str) {
        this.id = str;
    }

    public void setIsads(Long l) {
        this.isads = l;
    }

    public void setOrder(Long l) {
        this.order = l;
    }

    public void setUrl(String str) {
        this.url = str;
    }
}
