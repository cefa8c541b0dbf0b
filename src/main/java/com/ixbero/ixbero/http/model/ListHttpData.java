package com.ixbero.ixbero.http.model;

import java.util.List;

/**
 * An answer envelope whose data is a list.
 */
public class ListHttpData<T> extends HttpData<List<T>> {
}
