/*
 * Request for user/allDetail with no parameters. Its Serializable Bean holds the profile in
 * UserBean plus a left_num, and offers getters and setters alongside the public fields.
 */
package com.ixbero.ixbero.http.api;

import com.hjq.http.config.IRequestApi;

import java.io.Serializable;
import java.util.List;

public final class UserAllDetailApi implements IRequestApi {

    @Override
    public String getApi() {
        return "user/allDetail";
    }


    /**
     * Bean and UserBean both implement Serializable. The object can be written with Java
     * serialization only if the List behind city is serializable too.
     */
    public static final class Bean  implements Serializable {

        public UserBean user;
        public int left_num;

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public int getLeft_num() {
            return left_num;
        }

        public void setLeft_num(int left_num) {
            this.left_num = left_num;
        }

        /**
         * Static nested class, so a UserBean can be created without a Bean instance.
         */
        public static class UserBean implements Serializable{

            public int id;
            public String account;
            public String pwd;
            public int gender;
            public String add_time;
            public String nickname;
            public String avatar;
            public String realname;
            public String medical_history;
            public String last_login_time;
            public int status;
            public String address;
            public String city_code;
            public String urgent_user;
            public String urgent_user_tel;
            public String province_code;
            public String district_code;
            public int login_num;
            /**
             * hight and weight are ints here, while UpdateUserApi sets them as strings.
             */
            public int hight;
            public int weight;
            public String birthday;
            public int is_img;
            /**
             * This left_num is separate from Bean.left_num, and nothing in this class keeps the
             * two equal.
             */
            public int left_num;
            public List<String> city;

        }
    }
}
