/*
 * Uploads one record file to heartRecord/shortUploadFile/ together with the device name and serial
 * number, a serial, a version, a duration, start and end times, and a user id. getType returns
 * BodyType.FORM, which tells the request library to send a form body rather than JSON, as a file
 * upload needs. Every value except the file is a String set through a chainable setter.
 */
package com.ixbero.ixbero.http.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

import java.io.File;

public final class ShortUploadFileApi implements IRequestApi, IRequestType {

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }

    @Override
    public String getApi() {
        // The path keeps its trailing slash, so the final request URL also ends with a slash.
        return "heartRecord/shortUploadFile/";
    }

    private String  device_name;
    private String  device_sn;
    private String  serial;
    private String  version;
    private String  time_long;
    /**
     * start_unix and end_unix are strings, so numeric timestamps have to be converted to text
     * before they are set.
     */
    private String  start_unix;
    private String  end_unix;
    private String  user_id;
    /**
     * The only File field, and it is what makes this a multipart upload. It stays null if
     * setRecord_file is never called.
     */
    private File    record_file;

    public ShortUploadFileApi setDevice_name(String device_name) {
        this.device_name = device_name;
        return this;
    }

    public ShortUploadFileApi setDevice_sn(String device_sn) {
        this.device_sn = device_sn;
        return this;
    }

    public ShortUploadFileApi setSerial(String serial) {
        this.serial = serial;
        return this;
    }

    public ShortUploadFileApi setVersion(String version) {
        this.version = version;
        return this;
    }

    public ShortUploadFileApi setTime_long(String time_long) {
        this.time_long = time_long;
        return this;
    }

    public ShortUploadFileApi setStart_unix(String start_unix) {
        this.start_unix = start_unix;
        return this;
    }

    public ShortUploadFileApi setEnd_unix(String end_unix) {
        this.end_unix = end_unix;
        return this;
    }

    public ShortUploadFileApi setUser_id(String user_id) {
        this.user_id = user_id;
        return this;
    }

    public ShortUploadFileApi setRecord_file(File record_file) {
        this.record_file = record_file;
        return this;
    }
}
