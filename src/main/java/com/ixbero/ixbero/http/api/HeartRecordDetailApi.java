/*
 * Describes the request for one heart record's detail and the shape of its answer. The caller sets
 * the id, and the request is sent to the path from getApi. Gson then fills Bean from the answer's
 * data: one Record plus a Report made of four parts. Gson fills private fields by name, so each
 * field name must equal its JSON key exactly, underscores included. A renamed field is not an
 * error: it just stays null, or 0 for an int.
 */
package com.ixbero.ixbero.http.api;

import com.hjq.http.config.IRequestApi;

/**
 * One heart record by id, with the doctor's report once one has been filed.
 */
public final class HeartRecordDetailApi implements IRequestApi {

    /**
     * A path relative to the server address, with no leading slash.
     */
    @Override
    public String getApi() {
        return "heartRecord/detail";
    }
    /**
     * The record to fetch. It stays null if setId is never called.
     */
    private String  id;

    /**
     * Returns this so the setter can be chained while building the request.
     */
    public HeartRecordDetailApi setId(String id) {
        this.id = id;
        return this;
    }

    /**
     * The record, and its report (null until one is filed).
     */
    public static final class Bean {
        /**
         * Filled from the data's record key. Both this and report are left null when their key is
         * absent.
         */
        private Record record;
        private Report report;

        public Record getRecord() {
            return record;
        }

        public Report getReport() {
            return report;
        }
    }

    /**
     * Status 0 to 2: no report yet (2: being interpreted); 3: reported.
     */
    public static final class Record {
        /**
         * Public, so callers read it directly; unlike the other fields, it has no getter. A
         * missing key leaves it 0.
         */
        public int status;
        /**
         * Filled by Gson from the key realname; the same naming rule holds for every field below.
         */
        private String realname;
        private String start_time;
        private String add_time;
        private String age;
        /**
         * An int, so a missing key reads as 0 rather than null. Age, by contrast, is kept as a
         * string.
         */
        private int gender;
        private String long_time;
        private String version;
        private String device_sn;
        private String device_name;
        /**
         * The recording's file address, kept as the server's text without any parsing.
         */
        private String file_site_url;

        public String getRealname() {
            return realname;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getAge() {
            return age;
        }

        public int getGender() {
            return gender;
        }

        public String getLong_time() {
            return long_time;
        }

        public String getVersion() {
            return version;
        }

        public String getDevice_sn() {
            return device_sn;
        }

        public String getDevice_name() {
            return device_name;
        }

        public String getFile_site_url() {
            return file_site_url;
        }
    }

    /**
     * A doctor's report in its four parts.
     */
    public static final class Report {
        /**
         * Each of the four parts is null when the report lacks its key, so callers check each part
         * separately.
         */
        private HeartReport heart_report;
        private HeartRate heart_rate;
        private HearRoom hear_room;
        private HearSvr hear_svr;

        public HeartReport getHeart_report() {
            return heart_report;
        }

        public HeartRate getHeart_rate() {
            return heart_rate;
        }

        public HearRoom getHear_room() {
            return hear_room;
        }

        public HearSvr getHear_svr() {
            return hear_svr;
        }
    }

    /**
     * The report's header and diagnosis; the diagnosis has literal \n line breaks.
     */
    public static final class HeartReport {
        private String report_sn;
        private String realname;
        private String start_time;
        private String add_time;
        private String age;
        private int gender;
        private String record_length;
        /**
         * The line breaks arrive as text, so a view shows them as line breaks only once the caller
         * turns them into real newlines.
         */
        private String diagnosis;
        private String hospital_name;
        private String report_time;
        /**
         * The report file's address, kept as the server's text.
         */
        private String report_site_url;

        public String getReport_sn() {
            return report_sn;
        }

        public String getRealname() {
            return realname;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getAge() {
            return age;
        }

        public int getGender() {
            return gender;
        }

        public String getRecord_length() {
            return record_length;
        }

        public String getDiagnosis() {
            return diagnosis;
        }

        public String getHospital_name() {
            return hospital_name;
        }

        public String getReport_time() {
            return report_time;
        }

        public String getReport_site_url() {
            return report_site_url;
        }
    }

    /**
     * Heart rate figures.
     */
    public static final class HeartRate {
        /**
         * Every figure is kept as the server's string: no number is parsed, so a missing value is
         * null, not 0.
         */
        private String heart_beat_total;
        private String ave_heart_rate;
        private String max_heart_rate;
        private String max_heart_rate_time;
        private String min_heart_rate;
        private String min_heart_rate_time;

        public String getHeart_beat_total() {
            return heart_beat_total;
        }

        public String getAve_heart_rate() {
            return ave_heart_rate;
        }

        public String getMax_heart_rate() {
            return max_heart_rate;
        }

        public String getMax_heart_rate_time() {
            return max_heart_rate_time;
        }

        public String getMin_heart_rate() {
            return min_heart_rate;
        }

        public String getMin_heart_rate_time() {
            return min_heart_rate_time;
        }
    }

    /**
     * Ventricular beats.
     */
    public static final class HearRoom {
        /**
         * Total ventricular beats and single ventricular beats, both as strings.
         */
        private String room_total;
        private String room_single;

        public String getRoom_total() {
            return room_total;
        }

        public String getRoom_single() {
            return room_single;
        }
    }

    /**
     * Supraventricular beats.
     */
    public static final class HearSvr {
        /**
         * Total supraventricular beats and single supraventricular beats, both as strings.
         */
        private String svr_total;
        private String svr_single;

        public String getSvr_total() {
            return svr_total;
        }

        public String getSvr_single() {
            return svr_single;
        }
    }
}
