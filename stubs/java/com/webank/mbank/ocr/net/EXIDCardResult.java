package com.webank.mbank.ocr.net;

import java.io.Serializable;

/**
 * Stand-in for the OCR SDK's EXIDCardResult: what a scan read off both sides of an ID card, and
 * where the two card images were saved.
 */
public class EXIDCardResult implements Serializable {
    public String orderNo;
    public String cardNum;
    public String name;
    public String sex;
    public String nation;
    public String birth;
    public String address;
    public String office;
    public String validDate;
    public String frontFullImageSrc;
    public String backFullImageSrc;
}
