package com.meldanex.waterproprietaryapp.model;

/**
 * One uploaded document of a form: code is the document code (BC, NC, NB, CL, LF, CD) and value
 * the address of its picture.
 */
public class FormValue {
    public String code;
    public String value;
}
