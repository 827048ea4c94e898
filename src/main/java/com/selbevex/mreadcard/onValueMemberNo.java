package com.selbevex.mreadcard;

public interface onValueMemberNo {
    void returnMemberNo(String No);
}
//return 0 获取卡参数成功，-1 未获取到卡参数，-2为非法会员卡，-3为IO错误
