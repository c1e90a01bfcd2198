/*
 * Runtime exception that carries a CommonDataBean response and uses that response's text as its
 * message, which ErrorMessages returns as-is.
 */
package com.fendatix.changan.error;

import com.fendatix.changan.bean.CommonDataBean;

/**
 * 自定接口异常
 */
public class ApiException extends RuntimeException {

    private CommonDataBean bean;


    public ApiException(CommonDataBean resultBean) {
        super(resultBean.getText());
        this.bean = resultBean;
    }

    public CommonDataBean getBean() {
        return bean;
    }

}
