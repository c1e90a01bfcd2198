/*
 * Models fee data as a three-level tree: one day string, then a list of typed groups, then under
 * each group a list of time and fee pairs. The nested static classes hold no link back to their
 * parent, so each level can be built and set in any order. Getters hand back the stored list
 * objects themselves, and a list never set stays null.
 */
package com.fendatix.changan.bean;

import java.util.List;

public class PointServerFeeBean{

    private String day;

    private List<TypeInfoBean> typeInfo;

    public String getDay(){
        return day;
    }

    public void setDay(String day){
        this.day = day;
    }

    public List<TypeInfoBean> getTypeInfo(){
        return typeInfo;
    }

    public void setTypeInfo(List<TypeInfoBean> typeInfo){
        this.typeInfo = typeInfo;
    }

    /**
     * One group within the day: a type string plus its list of time and fee entries.
     */
    public static class TypeInfoBean{
        private String type;

        private List<ValuesBean> values;

        public String getType(){
            return type;
        }

        public void setType(String type){
            this.type = type;
        }

        public List<ValuesBean> getValues(){
            return values;
        }

        public void setValues(List<ValuesBean> values){
            this.values = values;
        }

        public static class ValuesBean{
            private String time;
            /**
             * A double, so adding up several fees can show binary rounding, as in 0.1 + 0.2.
             */
            private double fee;

            public String getTime(){
                return time;
            }

            public void setTime(String time){
                this.time = time;
            }

            public double getFee(){
                return fee;
            }

            public void setFee(double fee){
                this.fee = fee;
            }
        }
    }
}
