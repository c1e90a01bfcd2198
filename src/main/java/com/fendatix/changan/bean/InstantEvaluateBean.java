/*
 * Holds an evaluation's degree, its chosen labels as EvaluateBean items, and a comment. Only the
 * degree has a setter; the label list stays null unless it is filled in from outside this class.
 */
package com.fendatix.changan.bean;

import java.util.List;

/**
 * The user's evaluation of an instant order: degree, chosen labels and comment.
 */
public class InstantEvaluateBean {

    private int degree;
    private List<EvaluateBean> label;
    private String comment;

    public int getDegree() {
        return degree;
    }

    public List<EvaluateBean> getLabel() {
        return label;
    }

    public String getComment() {
        return comment;
    }

    public void setDegree(int degree) {
        this.degree = degree;
    }
}
