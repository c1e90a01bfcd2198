package com.fendatix.changan.bean;

/**
 * Run info of a self-driving car park.
 */
public class IntelligentPICmotionBean {
}
