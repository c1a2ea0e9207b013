package user;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tianhuaedu.app.common.bean.LoginData;
import com.zx.zxjy.MyAppliaction;

import util.SpUtils;

/**
 * The logged-in user's data, stored as JSON under sp_key_login_data; an empty LoginData when
 * nobody is logged in.
 */
public class UserManager {
    public static LoginData getLoginData() {
        String json = SpUtils.get(MyAppliaction.getInstance(), "sp_key_login_data", "");
        return TextUtils.isEmpty(json) ? new LoginData() : JSON.parseObject(json, LoginData.class);
    }
}
