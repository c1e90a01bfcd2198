/*
 * Holds the options of a car filter: a list of model entries, integer lists for car types and seat
 * counts, and one endurance range. Each nested type is a plain holder. Per-model selection state
 * is kept on each model entry. No method validates input, and every field stays null or zero until
 * its setter is called.
 */
package com.fendatix.changan.bean;

import java.util.List;

public class CarFilterBean {

    /**
     * Model choices; each entry carries its own selection flag, so toggling a choice mutates the
     * entry in place rather than this list.
     */
    private List<CarModelFilterBean> carModelFilter;

    /**
     * Integer codes only; this class attaches no labels or meaning to them.
     */
    private List<Integer> carTypeFilter;

    private EnduranceFilterBean enduranceFilter;

    private List<Integer> seatsFilter;

    /**
     * One selectable model in the filter; fields are filled through setters, and only isSelect is
     * changed by the view state.
     */
    public static class CarModelFilterBean {
        /**
         * Stored as double, so a whole number such as 12 arrives as 12.0; cast before using it as
         * an index or comparing it with an int id.
         */
        private double carNum;
        /**
         * Also a double; comparing ids with == relies on both sides holding exact whole values.
         */
        private double cscmId;
        private String cscmImage;
        private String cscmName;
        /**
         * Kept as a double like the other numeric fields rather than a boolean, so callers must
         * compare it against a numeric value.
         */
        private double isHot;
        private double isNew;
        /**
         * Defaults to false for each new entry; the getter is isSelect() and the setter is
         * setSelect(), not setIsSelect().
         */
        private boolean isSelect;

        public double getCarNum() {
            return carNum;
        }

        public double getCscmId() {
            return cscmId;
        }

        public String getCscmImage() {
            return cscmImage;
        }

        public String getCscmName() {
            return cscmName;
        }

        public double getIsHot() {
            return isHot;
        }

        public double getIsNew() {
            return isNew;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setCarNum(double carNum) {
            this.carNum = carNum;
        }

        public void setCscmId(double cscmId) {
            this.cscmId = cscmId;
        }

        public void setCscmImage(String cscmImage) {
            this.cscmImage = cscmImage;
        }

        public void setCscmName(String cscmName) {
            this.cscmName = cscmName;
        }

        public void setIsHot(double isHot) {
            this.isHot = isHot;
        }

        public void setIsNew(double isNew) {
            this.isNew = isNew;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }

    /**
     * A numeric range with two independent bounds; nothing checks that minEndurance is at or below
     * maxinEndurance.
     */
    public static class EnduranceFilterBean {
        private double maxinEndurance;
        private double minEndurance;

        public double getMaxinEndurance() {
            return maxinEndurance;
        }

        public double getMinEndurance() {
            return minEndurance;
        }

        public void setMaxinEndurance(double maxinEndurance) {
            this.maxinEndurance = maxinEndurance;
        }

        public void setMinEndurance(double minEndurance) {
            this.minEndurance = minEndurance;
        }
    }

    public List<CarModelFilterBean> getCarModelFilter() {
        return carModelFilter;
    }

    public List<Integer> getCarTypeFilter() {
        return carTypeFilter;
    }

    public EnduranceFilterBean getEnduranceFilter() {
        return enduranceFilter;
    }

    public List<Integer> getSeatsFilter() {
        return seatsFilter;
    }

    public void setCarModelFilter(List<CarModelFilterBean> carModelFilter) {
        this.carModelFilter = carModelFilter;
    }

    public void setCarTypeFilter(List<Integer> carTypeFilter) {
        this.carTypeFilter = carTypeFilter;
    }

    public void setEnduranceFilter(EnduranceFilterBean enduranceFilter) {
        this.enduranceFilter = enduranceFilter;
    }

    public void setSeatsFilter(List<Integer> seatsFilter) {
        this.seatsFilter = seatsFilter;
    }
}
