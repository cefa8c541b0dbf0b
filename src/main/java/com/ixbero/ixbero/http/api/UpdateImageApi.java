/*
 * Request for update/image carrying one image File set through a chainable setter. It declares no
 * Bean.
 */
package com.ixbero.ixbero.http.api;

import com.hjq.http.config.IRequestApi;

import java.io.File;

public final class UpdateImageApi implements IRequestApi {

    @Override
    public String getApi() {
        return "update/image";
    }
    private File  image;

    public UpdateImageApi setImage(File image) {
        this.image = image;
        return this;
    }

}
