/*
 * Serializable data holder for one background entry: ten fields with plain getters and setters and
 * no logic, so it can be placed in a Bundle or Intent extra. @Keep stops shrinking tools from
 * removing or renaming it.
 */
package com.jalsanex.colorfillgame.utils;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class BackgroundModel implements Serializable {
    /**
     * These defaults apply to any object built with the no-argument constructor: empty strings,
     * isedit and isads 1, color and mode 2, png 0.
     */
    private String id = "";
    private String url = "";
    private String turl = "";
    private String align = "";
    private String size = "";
    /**
     * isedit, isads and color are boxed Long, so their setters accept null and the getters then
     * return null; mode and png are primitive long and cannot be null.
     */
    private Long isedit = 1L;
    private Long isads = 1L;
    private Long color = 2L;
    private long mode = 2L;
    private long png = 0L;

    public String getAlign() {
        return this.align;
    }

    public Long getColor() {
        return this.color;
    }

    public String getId() {
        return this.id;
    }

    public Long getIsads() {
        return this.isads;
    }

    public Long getIsedit() {
        return this.isedit;
    }

    public long getMode() {
        return this.mode;
    }

    public long getPng() {
        return this.png;
    }

    public String getSize() {
        return this.size;
    }

    public String getTurl() {
        return this.turl;
    }

    public String getUrl() {
        return this.url;
    }

    public void setAlign(String align) {
        this.align = align;
    }

    public void setColor(Long color) {
        this.color = color;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsads(Long isads) {
        this.isads = isads;
    }

    public void setIsedit(Long isedit) {
        this.isedit = isedit;
    }

    public void setMode(long mode) {
        this.mode = mode;
    }

    public void setPng(long png) {
        this.png = png;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setTurl(String turl) {
        this.turl = turl;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
