package com.io.excavating.receiver;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {

}
