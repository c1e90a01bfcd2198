/*
 * Checks how three beans read data, without running any screen. PayResult parses the key={value}
 * segments of an Alipay result string. MemberInfoBean maps check-state numbers to labels and
 * action texts. Gson fills the generic BaseResult and BaseDataForBaseListBean wrapper from a paged
 * list answer. Each test builds its input inline and asserts only on getters.
 */
package com.fendatix.changan.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

/**
 * Rules the screens rest on: the Alipay result string, the texts of a member's check states, and
 * the JSON shape of a paged list answer.
 */
public class BeanRulesTest {

    @Test
    public void alipayResultStringGivesStatusAndResult() {
        // Each value sits between braces after its key; an empty pair, like result={} here, yields
        // an empty string rather than null.
        PayResult cancelled = new PayResult("resultStatus={6001};memo={用户中途取消};result={}");
        assertEquals("6001", cancelled.getResultStatus());
        assertEquals("", cancelled.getResult());

        PayResult paid = new PayResult("resultStatus={9000};memo={};result={out_trade_no=\"42\"}");
        assertEquals("9000", paid.getResultStatus());
        // Quotes inside the braces are kept as they are.
        assertEquals("out_trade_no=\"42\"", paid.getResult());
    }

    @Test
    public void checkStatesReadAsTextsAndActions() {
        // An empty JSON object is enough, because the text getters take the state as an argument
        // and read no member fields.
        MemberInfoBean member = new Gson().fromJson("{}", MemberInfoBean.class);
        assertEquals("未认证", member.getVStatusText(0));
        assertEquals("已认证", member.getVStatusText(1));
        assertEquals("审核中", member.getVStatusText(2));
        assertEquals("认证失败", member.getVStatusText(3));
        assertEquals("去认证", member.getStatusText(0));
        assertEquals("查看", member.getStatusText(2));
        assertEquals("重新认证", member.getStatusText(3));
    }

    @Test
    public void pagedOrderListIsReadFromTheBackendShape() {
        String json = "{\"success\":true,\"code\":\"0\",\"text\":\"\",\"data\":{"
                + "\"list\":[{\"orderId\":7,\"status\":1,\"statusText\":\"用车中\",\"overtime\":1700000000000}],"
                + "\"page\":{\"count\":1,\"hasNextPage\":false,\"index\":1,\"size\":10,\"total\":1}}}";
        // The anonymous TypeToken subclass keeps the nested generic types, so Gson builds
        // OrderBean items instead of plain maps.
        BaseResult<BaseDataForBaseListBean<OrderBean>> result = new Gson().fromJson(json,
                new TypeToken<BaseResult<BaseDataForBaseListBean<OrderBean>>>() {
                }.getType());
        assertTrue(result.getSuccess());
        OrderBean order = result.getData().getList().get(0);
        assertEquals(7L, order.getOrderId());
        assertEquals(1, order.getStatus());
        assertEquals("用车中", order.getStatusText());
        // The overtime value is larger than the int range allows, so the bean has to hold it as a
        // long for this to parse.
        assertEquals(1700000000000L, order.getOvertime());
        assertEquals(1, result.getData().getPage().getTotal());
        assertFalse(result.getData().getPage().isHasNextPage());
    }
}
