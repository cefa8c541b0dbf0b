/* Replacement for com.hjq.http's IRequestType (no registry serves it): lets a request choose how
   its body is sent. */
package com.hjq.http.config;

import com.hjq.http.model.BodyType;

public interface IRequestType {

    BodyType getType();
}
