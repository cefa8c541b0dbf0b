/* Replacement for com.hjq.http's BodyType (no registry serves it). */
package com.hjq.http.model;

/**
 * Only FORM exists in this stub; the library's BodyType also has JSON.
 */
public enum BodyType {

    /** A multipart form body: plain fields as text parts, File fields as file parts. */
    FORM
}
