/*
 * Feedback request for the other/advice path. It carries a type, text content, and up to five
 * image files, each paired by index with an extension string. Each setter stores one value and
 * returns this so the calls can be chained, and any field never set stays null.
 */
package com.ixbero.ixbero.http.api;

import com.hjq.http.config.IRequestApi;

import java.io.File;

public final class AdviceApi implements IRequestApi {

    @Override
    public String getApi() {
        return "other/advice";
    }
    private String  type;
    private String  content;
    /**
     * The image slots 1 to 5 line up with imgext1 to imgext5. Setting imgfile3 without setImgext3,
     * for example, leaves that extension null.
     */
    private File    imgfile1;
    private File    imgfile2;
    private File    imgfile3;
    private File    imgfile4;
    private File    imgfile5;
    /**
     * Extensions are plain strings with no format check, so the caller chooses whether to include
     * a leading dot.
     */
    private String    imgext1;
    private String    imgext2;
    private String    imgext3;
    private String    imgext4;
    private String    imgext5;

    /**
     * type is a String here, unlike the int type in GetCodeApi.
     */
    public AdviceApi setType(String type) {
        this.type = type;
        return this;
    }
    public AdviceApi setContent(String content) {
        this.content = content;
        return this;
    }

    public AdviceApi setImgfile1(File imgfile1) {
        this.imgfile1 = imgfile1;
        return this;
    }

    public AdviceApi setImgfile2(File imgfile2) {
        this.imgfile2 = imgfile2;
        return this;
    }

    public AdviceApi setImgfile3(File imgfile3) {
        this.imgfile3 = imgfile3;
        return this;
    }

    public AdviceApi setImgfile4(File imgfile4) {
        this.imgfile4 = imgfile4;
        return this;
    }

    public AdviceApi setImgfile5(File imgfile5) {
        this.imgfile5 = imgfile5;
        return this;
    }

    public AdviceApi setImgext1(String imgext1) {
        this.imgext1 = imgext1;
        return this;
    }

    public AdviceApi setImgext2(String imgext2) {
        this.imgext2 = imgext2;
        return this;
    }

    public AdviceApi setImgext3(String imgext3) {
        this.imgext3 = imgext3;
        return this;
    }

    public AdviceApi setImgext4(String imgext4) {
        this.imgext4 = imgext4;
        return this;
    }

    public AdviceApi setImgext5(String imgext5) {
        this.imgext5 = imgext5;
        return this;
    }
}
