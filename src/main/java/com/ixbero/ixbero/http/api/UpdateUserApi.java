/*
 * Request for user/updateUser carrying profile values: an avatar as a data string with its
 * extension, a nickname, gender, real name, height, weight, an emergency contact with phone, and a
 * birthday. Every value is a String with a chainable setter, so numbers such as height and weight
 * are passed as text, and fields never set stay null.
 */
package com.ixbero.ixbero.http.api;

import com.hjq.http.config.IRequestApi;

public final class UpdateUserApi implements IRequestApi {

    @Override
    public String getApi() {
        return "user/updateUser";
    }
    //头像图片
    private String  imgdata;
    //头像后缀
    private String  imgext;
    //昵称
    private String  nickname;
    //性别
    private String  gender;
    //真实姓名
    private String  realname;
    //身高
    private String  hight;
    //体重
    private String  weight;
    //紧急联系人
    private String  urgent_user;
    //紧急联系人电话
    private String  urgent_user_tel;
    //出生年月
    private String  birthday;

    /**
     * imgdata is a String, not a File, so the image has to be turned into text before it is set.
     * Its extension goes in separately through setImgext.
     */
    public UpdateUserApi setImgdata(String imgdata) {
        this.imgdata = imgdata;
        return this;
    }

    public UpdateUserApi setNickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    /**
     * gender is a String here, while UserAllDetailApi reads it back as an int.
     */
    public UpdateUserApi setGender(String gender) {
        this.gender = gender;
        return this;
    }

    public UpdateUserApi setRealname(String realname) {
        this.realname = realname;
        return this;
    }

    public UpdateUserApi setHight(String hight) {
        this.hight = hight;
        return this;
    }

    public UpdateUserApi setWeight(String weight) {
        this.weight = weight;
        return this;
    }

    public UpdateUserApi setUrgent_user(String urgent_user) {
        this.urgent_user = urgent_user;
        return this;
    }

    public UpdateUserApi setUrgent_user_tel(String urgent_user_tel) {
        this.urgent_user_tel = urgent_user_tel;
        return this;
    }

    public UpdateUserApi setBirthday(String birthday) {
        this.birthday = birthday;
        return this;
    }

    public UpdateUserApi setImgext(String imgext) {
        this.imgext = imgext;
        return this;
    }
}
