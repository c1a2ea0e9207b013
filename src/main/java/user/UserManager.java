package user;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tianhuaedu.app.common.bean.LoginData;
import com.zx.zxjy.MyAppliaction;

import util.SpUtils;

/**
 * The logged-in user's data, stored as JSON under sp_key_login_data; when nobody is logged in, a
 * guest's LoginData: empty, its id "" (callers read the id as a string that is there).
 */
public class UserManager {
    public static LoginData getLoginData() {
        String json = SpUtils.get(MyAppliaction.getInstance(), "sp_key_login_data", "");
        if (!TextUtils.isEmpty(json)) return JSON.parseObject(json, LoginData.class);
        LoginData guest = new LoginData();
        guest.setId("");
        return guest;
    }
}
