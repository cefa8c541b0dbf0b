/* Replacement for com.hjq.http's IRequestApi (no registry serves it): a request whose non-static
   fields are its parameters. */
package com.hjq.http.config;

public interface IRequestApi {

    /** The path of the request, relative to the server host. */
    String getApi();
}
