/*
 * A plain holder whose fields are all public and can be changed after construction.
 */
package com.meldanex.waterproprietaryapp.model;

/**
 * The signed-up user as the sign-up reply gives it.
 */
public class UserProfile {
    public String cellphone;
    public String name;
    public String pic;
    public String nationalCode;
    public String telNumber;
    public String address;
    public String email;

    /**
     * Each argument goes to the field of the same name, in this order; nothing is checked.
     */
    public UserProfile(String cellphone, String name, String pic, String nationalCode, String telNumber, String address, String email) {
        this.cellphone = cellphone;
        this.name = name;
        this.pic = pic;
        this.nationalCode = nationalCode;
        this.telNumber = telNumber;
        this.address = address;
        this.email = email;
    }
}
