/* Stands in for the request interceptor of com.hjq.http (no registry serves it): called for each
   request (downloads too) before it is sent, e.g. to add headers. */
package com.hjq.http.config;

import okhttp3.Request;

public interface IRequestInterceptor {

    void intercept(Request.Builder request);
}
