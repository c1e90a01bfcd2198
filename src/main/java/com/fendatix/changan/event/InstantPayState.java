/*
 * Holds a list of instant-pay packages together with a label. Both are stored exactly as passed,
 * so the list is shared with the caller rather than copied, and setters can replace either value.
 */
package com.fendatix.changan.event;

import com.fendatix.changan.bean.InstantPayDetailBean;

import java.util.List;

public class InstantPayState {
    private List<InstantPayDetailBean.InstantPayPackageBean> packages;
    private String label;

    public InstantPayState(List<InstantPayDetailBean.InstantPayPackageBean> packages, String label) {
        this.packages = packages;
        this.label = label;
    }

    public List<InstantPayDetailBean.InstantPayPackageBean> getPackages() {
        return packages;
    }

    public String getLabel() {
        return label;
    }

    public void setPackages(List<InstantPayDetailBean.InstantPayPackageBean> packages) {
        this.packages = packages;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
