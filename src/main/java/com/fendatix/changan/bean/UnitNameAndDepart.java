/*
 * A mutable record of a picked unit and department, filled through setters. It keeps the
 * DepartmentBean reference it is given, so later changes to that object show here, and nothing
 * checks that the department belongs to the named unit.
 */
package com.fendatix.changan.bean;

/**
 * The unit and department the user picked.
 */
public class UnitNameAndDepart {

    private String unitName;
    private String thirdKey;
    private int autoReview;
    private DepartmentBean departmentBean;

    public String getUnitName() {
        return unitName;
    }

    public String getThirdKey() {
        return thirdKey;
    }

    public int getAutoReview() {
        return autoReview;
    }

    public DepartmentBean getDepartmentBean() {
        return departmentBean;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public void setThirdKey(String thirdKey) {
        this.thirdKey = thirdKey;
    }

    public void setAutoReview(int autoReview) {
        this.autoReview = autoReview;
    }

    public void setDepartmentBean(DepartmentBean departmentBean) {
        this.departmentBean = departmentBean;
    }
}
