/* Replacement for com.hjq.http's HttpMethod (no registry serves it). */
package com.hjq.http.model;

public enum HttpMethod {

    /**
     * Only GET exists in this stub; the library's HttpMethod also has POST and other methods.
     */
    GET
}
