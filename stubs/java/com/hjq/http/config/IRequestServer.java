/* Stands in for the server setting of com.hjq.http (no registry serves it): gives the host that
   request paths are joined to, read again at each request. */
package com.hjq.http.config;

public interface IRequestServer {

    /** Base address, e.g. "http://127.0.0.1:8080/". */
    String getHost();
}
