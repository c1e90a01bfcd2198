/*
 * Holds a match flag and an optional ValidateInfo, which carries a display text and a flag for
 * extra validation. Neither class is Parcelable, so instances are filled through their setters.
 */
package com.fendatix.changan.bean;

import android.support.annotation.Nullable;

public class IntelligentUserPrivilegeBean {

    /**
     * 判断当前用户的标识(A/B/C/D ABCD分别代表不同类型的用户)是否符合车型的用户类型
     */
    private boolean isMatch;
    /**
     * 额外的验证信息，包括是否需要额外验证、以及具体的验证文案信息
     */
    private ValidateInfo validateInfo;

    /**
     * validateInfo stays null unless setValidateInfo was called, so callers must check it before
     * reading its fields.
     */
    @Nullable
    public ValidateInfo getValidateInfo() {
        return validateInfo;
    }

    public boolean isMatch() {
        return isMatch;
    }

    public void setMatch(boolean match) {
        isMatch = match;
    }

    public void setValidateInfo(ValidateInfo validateInfo) {
        this.validateInfo = validateInfo;
    }

    /**
     * Static nested class, so it can be created without an outer instance.
     */
    public static class ValidateInfo {

        /**
         * 用于展示的额外的验证文案信息
         */
        private String validationInfo;
        /**
         * 是否需要额外验证
         */
        private boolean isNeedValidation;

        public String getValidationInfo() {
            return validationInfo;
        }

        public boolean isNeedValidation() {
            return isNeedValidation;
        }

        public void setNeedValidation(boolean needValidation) {
            isNeedValidation = needValidation;
        }

        public void setValidationInfo(String validationInfo) {
            this.validationInfo = validationInfo;
        }
    }
}
