/*
 * Maps a score rules response nested four levels deep: data holds rulesList, each rule type holds
 * itemTypeDataList, each item type holds scoreList, and each score entry pairs a rule name with a
 * score. Every level is a plain static nested class with getters and setters. Reaching a score
 * means walking getData().getRulesList(), then getItemTypeDataList(), then getScoreList().
 */
package com.fendatix.changan.bean;

import java.util.List;

/***
 * 积分规则列表
 */

public class CreditScoreRuleBean {

    private Object code;
    private Object text;
    private boolean success;
    /**
     * A missing key at any level leaves that field null, so each step of the walk needs a null
     * check before the next getter is called.
     */
    private DataBean data;

    public Object getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public Object getText() {
        return text;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(Object code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setText(Object text) {
        this.text = text;
    }

    public static class DataBean {
        private List<RulesListBean> rulesList;

        public List<RulesListBean> getRulesList() {
            return rulesList;
        }

        public void setRulesList(List<RulesListBean> rulesList) {
            this.rulesList = rulesList;
        }

        public static class RulesListBean {

            /**
             * rulesTypeName labels the group of item types beneath it; the item names themselves
             * sit one level down as itemTypeName.
             */
            private String rulesTypeName;
            private List<ItemTypeDataListBean> itemTypeDataList;

            public List<ItemTypeDataListBean> getItemTypeDataList() {
                return itemTypeDataList;
            }

            public String getRulesTypeName() {
                return rulesTypeName;
            }

            public void setItemTypeDataList(List<ItemTypeDataListBean> itemTypeDataList) {
                this.itemTypeDataList = itemTypeDataList;
            }

            public void setRulesTypeName(String rulesTypeName) {
                this.rulesTypeName = rulesTypeName;
            }

            public static class ItemTypeDataListBean {

                private String itemTypeName;
                private List<ScoreListBean> scoreList;

                public String getItemTypeName() {
                    return itemTypeName;
                }

                public List<ScoreListBean> getScoreList() {
                    return scoreList;
                }

                public void setItemTypeName(String itemTypeName) {
                    this.itemTypeName = itemTypeName;
                }

                public void setScoreList(List<ScoreListBean> scoreList) {
                    this.scoreList = scoreList;
                }

                public static class ScoreListBean {

                    private String rulesName;
                    /**
                     * score is kept as a String exactly as received; Integer.parseInt accepts "5"
                     * or "-5" but throws NumberFormatException on "5.0".
                     */
                    private String score;

                    public String getRulesName() {
                        return rulesName;
                    }

                    public String getScore() {
                        return score;
                    }

                    public void setRulesName(String rulesName) {
                        this.rulesName = rulesName;
                    }

                    public void setScore(String score) {
                        this.score = score;
                    }
                }
            }
        }
    }
}
