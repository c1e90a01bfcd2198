package com.fendatix.changan.receiver;

import cn.jpush.android.service.JCommonService;

/**
 * 极光传输服务
 */

public class MyJcCommonService extends JCommonService{
}
